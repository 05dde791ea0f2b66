/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupListener of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Told on the main thread when a group is dismissed.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
