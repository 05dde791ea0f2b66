/*
 * Stand-in for com.tencent.imsdk.TIMUserProfile of the Tencent IM SDK's older API
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * A user's profile as TIMFriendshipManager hands it out.
 */
package com.tencent.imsdk;

public class TIMUserProfile {

    private final int level;

    TIMUserProfile(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
