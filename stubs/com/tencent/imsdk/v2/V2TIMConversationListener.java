/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversationListener of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Told on the main thread when a conversation of the logged-in user starts or changes.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
