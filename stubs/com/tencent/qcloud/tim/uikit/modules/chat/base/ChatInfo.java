/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo of TUIKit (Tencent's IM UI
 * kit, not served): which chat a chat screen opens, handed between screens as a Serializable extra.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;
    private String id;

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    /** The other side's IM user id (for C2C). */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }
}
