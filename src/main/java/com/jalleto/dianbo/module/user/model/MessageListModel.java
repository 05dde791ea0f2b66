package com.jalleto.dianbo.module.user.model;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/**
 * One row of the message list: either a server notice group (parsed from notice/list, with its
 * type, icon, title, subtitle, unread number and optional eventAt link) or an IM chat, which
 * carries its SDK conversation, is flagged hasIm and gets type -1.
 */
public class MessageListModel implements Serializable {

    //通知类型，IM会话为-1
    private int type;
    //图标
    private String icon;
    //标题
    private String title;
    //副标题
    private String subTitle;
    //未读数
    private int number;
    //活动链接
    private String eventAt;
    //用户等级；资料未取到时按 1 级显示（列表按数字解析它）
    private String level = "1";
    //是否IM会话
    private boolean hasIm;
    //是否已读
    private boolean isRead;
    /**
     * Set only for chat rows; not part of the notice JSON and not Serializable, so it is transient.
     */
    private transient V2TIMConversation timConversation;

    public int getType() {
        return type;
    }

    /**
     * Chat rows are set to -1 here; notice rows keep the type from notice/list.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Overwrites the unread count, e.g. to 0 once the row is read.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Null when the notice has no link.
     */
    public String getEventAt() {
        return eventAt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Set together with type -1 for chat rows; notice rows leave it false.
     */
    public boolean isHasIm() {
        return hasIm;
    }

    public void setHasIm(boolean hasIm) {
        this.hasIm = hasIm;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Null for notice rows, and for every row after Java deserialization, since the field is
     * transient.
     */
    public V2TIMConversation getTimConversation() {
        return timConversation;
    }

    public void setTimConversation(V2TIMConversation timConversation) {
        this.timConversation = timConversation;
    }
}
