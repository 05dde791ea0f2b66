/*
 * Read-only answer on whether the user may send a private message; with no setters, values come
 * only from the parsed response.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * 私信发送权限：type 为限制类型，tips 为提示语，black 表示已被拉黑
 */
public class CanSendMsgModel implements Serializable {
    private int type;
    private String tips;
    private boolean black;

    public int getType() {
        return type;
    }

    public String getTips() {
        return tips;
    }

    public boolean isBlack() {
        return black;
    }
}
