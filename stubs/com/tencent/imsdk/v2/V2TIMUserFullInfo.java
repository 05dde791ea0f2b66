/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMUserFullInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A user's IM profile: the
 * avatar and nickname that V2TIMManager.setSelfInfo keeps for the logged-in user.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    private String faceUrl;
    private String nickName;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
