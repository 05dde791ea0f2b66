/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Read state of the logged-in user's C2C messages, kept by the in-process V2TIMManager.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private V2TIMMessageManager() {
    }

    /** Marks every message from userID read: the conversation's unread count drops to 0. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markC2CMessageAsRead(userID, callback);
    }

    /** Up to count of the logged-in user's messages with userID before lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<java.util.List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().getC2CHistoryMessageList(userID, count, lastMsg, callback);
    }
}
