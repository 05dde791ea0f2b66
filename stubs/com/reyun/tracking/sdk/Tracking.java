/*
 * Stand-in for com.reyun.tracking.sdk.Tracking of the Reyun (热云) tracking SDK, which is not
 * served. The real SDK reports registrations and logins to the vendor's analytics backend. This
 * one writes the reported events to the log; exitSdk stops reporting.
 */
package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.UUID;

public class Tracking {

    private static final String TAG = "Tracking";

    private static String sDeviceId;
    private static boolean sExited;

    private Tracking() {
    }

    /** An id for this install; the same for every call in the process. */
    public static synchronized String getDeviceId() {
        if (sDeviceId == null) {
            sDeviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return sDeviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("register", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("loggedin", accountId);
    }

    /** Stops reporting; events after this are dropped. */
    public static synchronized void exitSdk() {
        sExited = true;
        Log.i(TAG, "exitSdk");
    }

    private static synchronized void record(String event, String accountId) {
        if (sExited) {
            return;
        }
        Log.i(TAG, event + " " + accountId);
    }
}
