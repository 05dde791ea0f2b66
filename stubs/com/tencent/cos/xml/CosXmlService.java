/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. The service keeps the region and the
 * credential provider; TransferManager's upload task PUTs the file to the bucket's object URL,
 * signed with the temporary key (HMAC-SHA1 over method, path and key time) and carrying the
 * session token, and reports progress as it writes and the result of the answer. The bucket's
 * host is <bucket>.cos.<region>.myqcloud.com; the system property cos.endpoint (read where the
 * object URL is made) points it elsewhere: <cos.endpoint><bucket>/<key>.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The object's URL: on the bucket's host, or under cos.endpoint when it is set. */
    public String getObjectUrl(String bucket, String key) {
        String endpoint = System.getProperty("cos.endpoint");
        if (endpoint != null && !endpoint.isEmpty()) {
            return (endpoint.endsWith("/") ? endpoint : endpoint + "/") + bucket + "/" + key;
        }
        return (config.isHttps() ? "https" : "http") + "://" + bucket + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
    }
}
