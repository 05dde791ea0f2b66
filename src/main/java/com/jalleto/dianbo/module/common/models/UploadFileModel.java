/*
 * Upload credentials as the server returns them: the region and bucket to upload into, a nested
 * Credentials with temporary id, key and session token, and the window in which they hold. Only
 * getters exist, so values come solely from the parsed answer.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * 腾讯云COS上传凭证
 */
public class UploadFileModel implements Serializable {
    private String region;
    private String bucket;
    private Credentials credentials;
    /**
     * startTime and expiredTime are passed on unchanged; no unit conversion or expiry check
     * happens here.
     */
    private long startTime;
    private long expiredTime;

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /**
     * Nested to match the credentials object inside the answer; all three strings are read
     * together when signing an upload.
     */
    public static class Credentials implements Serializable {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
