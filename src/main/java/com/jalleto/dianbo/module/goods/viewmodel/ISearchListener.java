/*
 * Callbacks reporting a search's result: content, failure, or empty.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

public interface ISearchListener {

    void searchSucc(String content);
    void searchFail();
    void searchEmpty();
}
