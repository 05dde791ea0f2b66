/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.model;

/** One object request: bucket, key and the local file. */
public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;
    public final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }
}
