/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A one-to-one (C2C) custom
 * message as carried by the in-process V2TIMManager stand-in: a custom or a text message (the
 * group-tips element is always null).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private final String msgID;
    private final long seq;
    private final String sender;
    private final String userID;
    private final long timestamp;
    private final V2TIMCustomElem customElem;
    private V2TIMTextElem textElem;
    /** The group a group message went to; null for a C2C message. */
    private String groupID;

    V2TIMMessage(String msgID, long seq, String sender, String userID, long timestamp, byte[] customData) {
        this.msgID = msgID;
        this.seq = seq;
        this.sender = sender;
        this.userID = userID;
        this.timestamp = timestamp;
        this.customElem = customData == null ? null : new V2TIMCustomElem(customData);
    }

    public String getMsgID() {
        return msgID;
    }

    /** Send order within the process. */
    long getSeq() {
        return seq;
    }

    /** User id of the sender. */
    public String getSender() {
        return sender;
    }

    /** User id of the receiver (the C2C peer). */
    public String getUserID() {
        return userID;
    }

    /** Send time, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        // Only text or custom here, custom even when the message has no element; the SDK's class
        // also reports image, sound and other element types.
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** The text of a text message; null for a custom message. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** The tips of a group tips message; null here, as the stand-in carries C2C messages only. */
    public V2TIMGroupTipsElem getGroupTipsElem() {
        return null;
    }

    /** A C2C text message (its custom element is null). */
    V2TIMMessage(String msgID, long seq, String sender, String userID, long timestamp, String text) {
        this(msgID, seq, sender, userID, timestamp, (byte[]) null);
        this.textElem = new V2TIMTextElem(text);
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** A group message: sent by sender to the members of groupID. */
    V2TIMMessage(String msgID, long seq, String sender, String groupID, long timestamp, byte[] customData, boolean group) {
        this(msgID, seq, sender, (String) null, timestamp, customData);
        this.groupID = groupID;
    }

    /** The group of a group message, null for a C2C message. */
    public String getGroupID() {
        return groupID;
    }
}
