/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.exception;

/** The COS service refused the request: its HTTP status and answer. */
public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
