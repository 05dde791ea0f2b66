/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMSimpleMsgListener of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Told on the main thread of each C2C custom or text message that reaches the logged-in user.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    /** Told on the main thread of each group custom message that reaches the logged-in user. */
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
