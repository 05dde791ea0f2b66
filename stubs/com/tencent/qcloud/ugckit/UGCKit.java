/*
 * Stand-in for Tencent's UGCKit (short-video editing kit, a vendor source module that isn't served):
 * init keeps the application context for the kit's other parts.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;

public class UGCKit {
    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public static Context getAppContext() {
        return sAppContext;
    }
}
