/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.exception;

/** A failure on this side: the file can't be read, the connection failed, the task was cancelled. */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
