/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.transfer;

/**
 * Copy and upload thresholds (bytes). This stand-in sends every file in one PUT; the slice sizes
 * are kept only.
 */
public class TransferConfig {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        divisionForCopy = builder.divisionForCopy;
        sliceSizeForCopy = builder.sliceSizeForCopy;
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForCopy = 5L * 1024 * 1024;
        private long sliceSizeForCopy = 5L * 1024 * 1024;
        private long divisionForUpload = 2L * 1024 * 1024;
        private long sliceSizeForUpload = 1024 * 1024;

        public Builder setDividsionForCopy(long size) {
            divisionForCopy = size;
            return this;
        }

        public Builder setSliceSizeForCopy(long size) {
            sliceSizeForCopy = size;
            return this;
        }

        public Builder setDivisionForUpload(long size) {
            divisionForUpload = size;
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            sliceSizeForUpload = size;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
