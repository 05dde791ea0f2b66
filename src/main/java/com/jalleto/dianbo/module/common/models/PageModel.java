/*
 * Wraps one page of results of any type T together with the page number to request next.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

public class PageModel<T> implements Serializable {
    private T data;
    private int nextPage;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
