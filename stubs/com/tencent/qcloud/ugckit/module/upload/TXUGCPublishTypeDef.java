// Stand-in for UGCKit's TXUGCPublishTypeDef (vendor source module, not served): what to publish.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {
    public static class TXPublishParam {
        /** The upload signature the app's server gave. */
        public String signature;
        public String videoPath;
        public String coverPath;
    }
}
