/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversation of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A plain snapshot of one
 * conversation as the in-process IM stand-in would hand it out: who it is with, how it is shown,
 * its unread count and its last message.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    /** Conversation type of a one-to-one chat. */
    public static final int V2TIM_C2C = 1;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String conversationID, int type, String userID, String showName, String faceUrl,
                      int unreadCount, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    /** User id of the other side of a C2C conversation. */
    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The newest message, or null when the conversation has none. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
