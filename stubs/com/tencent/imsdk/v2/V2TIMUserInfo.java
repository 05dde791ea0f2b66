/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMUserInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). Identifies the sender of a
 * message that the in-process IM stand-in delivers.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {

    private final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    /**
     * The only field here; the SDK's class also gives nickname and face URL.
     */
    public String getUserID() {
        return userID;
    }
}
