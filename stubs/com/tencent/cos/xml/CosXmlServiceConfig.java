/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml;

/** Region and scheme of the COS endpoint. */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
