/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversationResult of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * One page of the logged-in user's conversations.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {

    private final long nextSeq;
    private final boolean finished;
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(long nextSeq, boolean finished, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.finished = finished;
        this.conversationList = conversationList;
    }

    /** Where the next page starts. */
    public long getNextSeq() {
        return nextSeq;
    }

    /** True when this page holds the last conversation. */
    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
