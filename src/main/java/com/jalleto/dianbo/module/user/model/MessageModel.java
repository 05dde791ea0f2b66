/*
 * Wraps the notice list from notice/list. The getter returns the field as is, so it can be null.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

public class MessageModel implements Serializable {

    private List<MessageListModel> data;

    public List<MessageListModel> getData() {
        return data;
    }

    public void setData(List<MessageListModel> data) {
        this.data = data;
    }
}
