/*
 * Stand-in for the Tencent LiteAV UGC SDK's TXUGCBase (the SDK loads native libraries and checks its
 * licence with the vendor's server, neither of which can run here). It keeps the licence settings it
 * is given; no licence is ever granted.
 */
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();
    private String mLicenceUrl;
    private String mKey;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        mLicenceUrl = url;
        mKey = key;
    }

    /**
     * Whether the UGC licence has been verified. The vendor's licence server can't be reached, so
     * no licence is ever verified: always false.
     */
    public boolean isLicenceValid() {
        return false;
    }
}
