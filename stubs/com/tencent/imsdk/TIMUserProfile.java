/*
 * Stand-in for com.tencent.imsdk.TIMUserProfile of the Tencent IM SDK's older API
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * A user's profile as TIMFriendshipManager hands it out.
 */
package com.tencent.imsdk;

public class TIMUserProfile {

    private final String identifier;
    private final int level;

    TIMUserProfile(String identifier, int level) {
        this.identifier = identifier;
        this.level = level;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getLevel() {
        return level;
    }
}
