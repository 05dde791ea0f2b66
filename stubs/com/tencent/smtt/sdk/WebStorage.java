// Stand-in for the Tencent X5 (TBS) WebStorage, which is not served: only the quota callback type.
package com.tencent.smtt.sdk;

public class WebStorage {

    /** Answers the engine's request for more application-cache space. */
    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
