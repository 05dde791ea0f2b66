/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * The logged-in user's C2C conversations as the in-process V2TIMManager keeps them.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {

    /** A C2C conversation's id is this prefix and the other side's user id. */
    static final String C2C_PREFIX = "c2c_";

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private V2TIMConversationManager() {
    }

    /** Replaces the listener told of new and changed conversations. */
    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().setConversationListener(listener);
    }

    /** count conversations from index nextSeq on, newest message first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().getConversationList(nextSeq, count, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.getInstance().deleteConversation(conversationID, callback);
    }
}
