/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMFriendshipListener of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Told on the main thread when the logged-in user's blacklist changes.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {

    public void onBlackListAdd(List<V2TIMFriendInfo> infoList) {
    }

    public void onBlackListDeleted(List<String> userIDList) {
    }
}
