// Stand-in for this project's copy of UGCKit's upload listener (vendor source module, not served).
package com.tencent.qcloud.ugckit.module.upload;

public interface LoadListener {
    void success(String fileId, String videoUrl, String coverUrl);

    void onPublishProgress(long uploadBytes, long totalBytes);

    void error(String errorMsg);
}
