/*
 * Stand-in for com.tencent.imsdk.TIMConversationType of the Tencent IM SDK's older API
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * The kind of a conversation; the app opens one-to-one chats only.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
