// Stand-in for UGCKit's UGCKitResult (vendor source module, not served): the outcome of a kit step.
package com.tencent.qcloud.ugckit.basic;

public class UGCKitResult {
    /** 0 on success. */
    public int errorCode;
    public String descMsg;
    public String outputPath;
}
