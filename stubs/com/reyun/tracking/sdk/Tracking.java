// Stand-in for the Reyun Tracking SDK (com.reyun.tracking.sdk), which is not served. The real SDK
// sends its events to Reyun's servers; here they are kept in the process. Members called by the
// app only: setLoginSuccessBusiness(String), getDeviceId(), exitSdk().
package com.reyun.tracking.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Tracking {

    private static String sDeviceId;
    private static final List<String> sLoginSuccessAccounts = new ArrayList<>();

    /** Reports a successful login of the given account. */
    public static synchronized void setLoginSuccessBusiness(String accountId) {
        sLoginSuccessAccounts.add(accountId);
    }

    /** The SDK's id for this device, made once per process. */
    public static synchronized String getDeviceId() {
        if (sDeviceId == null) {
            sDeviceId = UUID.randomUUID().toString();
        }
        return sDeviceId;
    }

    /** Ends the SDK session: events not yet sent are dropped. */
    public static synchronized void exitSdk() {
        sLoginSuccessAccounts.clear();
    }
}
