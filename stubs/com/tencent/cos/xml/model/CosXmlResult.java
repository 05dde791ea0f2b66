/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.model;

/** The service's answer to a successful request: status, ETag and the object's URL. */
public class CosXmlResult {
    public final int httpCode;
    public final String eTag;
    public final String accessUrl;

    public CosXmlResult(int httpCode, String eTag, String accessUrl) {
        this.httpCode = httpCode;
        this.eTag = eTag;
        this.accessUrl = accessUrl;
    }

    public void printResult() {
        System.out.println("COS " + httpCode + " " + accessUrl + " ETag " + eTag);
    }
}
