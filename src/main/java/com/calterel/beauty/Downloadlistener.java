package com.calterel.beauty;

/**
 * 素材下载回调; called off the main thread.
 */
public interface Downloadlistener {
    /**
     * Runs on the caller's thread for an empty URL, and otherwise on the download thread.
     */
    void onDownloadFail(String errorMsg);

    void onDownloadProgress(int progress);

    void onDownloadSuccess(String path);
}
