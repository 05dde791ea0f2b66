/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.qcloud.core.auth;

/** Credentials valid for a time window ("start;end" in seconds). */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    String getKeyTime();

    boolean isValid();
}
