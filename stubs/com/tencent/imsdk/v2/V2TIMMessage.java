/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A one-to-one (C2C) custom
 * message as carried by the in-process V2TIMManager stand-in.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final String msgID;
    private final String sender;
    private final String userID;
    private final long timestamp;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String msgID, String sender, String userID, long timestamp, byte[] customData) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.timestamp = timestamp;
        this.customElem = new V2TIMCustomElem(customData);
    }

    public String getMsgID() {
        return msgID;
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
        return V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
