/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMFriendInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A user on a friend or black
 * list.
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private final String userID;

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
