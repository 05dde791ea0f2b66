/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo of the Tencent IM SDK
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * The sender of a group message as the in-process V2TIMManager stand-in hands it out: his id and
 * the nickname and avatar of his profile.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {

    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMGroupMemberInfo(String userID, V2TIMUserFullInfo profile) {
        this.userID = userID;
        this.nickName = profile == null ? null : profile.getNickName();
        this.faceUrl = profile == null ? null : profile.getFaceUrl();
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
