// Stand-in for the Tencent X5 (TBS) WebChromeClient, which is not served: the chrome events of
// com.tencent.smtt.sdk.WebView, called by the system engine through that view. Defaults are the
// engine's own: alerts shown by the engine, cache quota left as it is, no file chooser.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** Returning false lets the engine show the alert itself. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(quota);
    }

    /** Returning false cancels the page's file request. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /** File request of older engines; the default answers "no file". */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** What the page asked a file chooser for; wraps the system engine's parameters. */
    public static class FileChooserParams {
        private final android.webkit.WebChromeClient.FileChooserParams mParams;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            mParams = params;
        }
    }
}
