/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMUserFullInfo of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). A user's profile as the
 * in-process V2TIMManager keeps it: nickname, avatar and level.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    private String userID;
    private String nickName;
    private String faceUrl;
    private int level;

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** The user's level; 0 when none was given. */
    public int getLevel() {
        // No setter here, so this stays 0; the SDK's class has setLevel.
        return level;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo(userID);
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.level = level;
        return copy;
    }

    /** Takes the fields of info that are set. */
    void merge(V2TIMUserFullInfo info) {
        if (info.nickName != null) {
            nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            faceUrl = info.faceUrl;
        }
    }
}
