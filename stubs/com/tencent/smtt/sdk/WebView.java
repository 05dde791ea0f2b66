// Stand-in for the Tencent X5 (TBS) WebView, com.tencent.smtt.sdk.WebView, which is not served.
// Like X5 it is a FrameLayout holding the page view; here the page view is the system
// android.webkit.WebView, and every call is handed on to it. The X5 clients set on this view are
// called by the system engine through adapters, with this view as their WebView argument.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebView extends FrameLayout {

    private final android.webkit.WebView mSystemWebView;
    private WebSettings mSettings;
    /** The title the engine reported for the page on screen (null until it reports one). */
    private String mReceivedTitle;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSystemWebView = new android.webkit.WebView(context);
        addView(mSystemWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps the page title even when no X5 chrome client is set.
        mSystemWebView.setWebChromeClient(new ChromeClientAdapter(null));
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public WebSettings getSettings() {
        if (mSettings == null) {
            mSettings = new WebSettings(mSystemWebView.getSettings());
        }
        return mSettings;
    }

    public void addJavascriptInterface(Object object, String name) {
        mSystemWebView.addJavascriptInterface(object, name);
    }

    public void setWebViewClient(WebViewClient client) {
        mSystemWebView.setWebViewClient(client == null ? null : new ViewClientAdapter(client));
    }

    public void setWebChromeClient(WebChromeClient client) {
        mSystemWebView.setWebChromeClient(new ChromeClientAdapter(client));
    }

    public void loadUrl(String url) {
        mSystemWebView.loadUrl(url);
    }

    public void reload() {
        mSystemWebView.reload();
    }

    public boolean canGoBack() {
        return mSystemWebView.canGoBack();
    }

    public void goBack() {
        mSystemWebView.goBack();
    }

    /** The document title the engine reported for the current page, else what the engine has. */
    public String getTitle() {
        return mReceivedTitle != null ? mReceivedTitle : mSystemWebView.getTitle();
    }

    public String getUrl() {
        return mSystemWebView.getUrl();
    }

    public void destroy() {
        mSystemWebView.destroy();
    }

    /** Passes the system engine's page events on to the X5 client. */
    private class ViewClientAdapter extends android.webkit.WebViewClient {
        private final WebViewClient mClient;

        ViewClientAdapter(WebViewClient client) {
            mClient = client;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return mClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            mReceivedTitle = null;
            mClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            mClient.onPageFinished(WebView.this, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            mClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    android.webkit.WebResourceError error) {
            // The system client's default hands main-frame errors to the deprecated overload above.
            super.onReceivedError(view, request, error);
            mClient.onReceivedError(WebView.this, new Request(request), new Error(error));
        }

        @Override
        @SuppressWarnings("deprecation")
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
            return toSystem(mClient.shouldInterceptRequest(WebView.this, url));
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                        android.webkit.WebResourceRequest request) {
            WebResourceResponse response = mClient.shouldInterceptRequest(WebView.this, new Request(request));
            if (response == null) {
                // As the system client does by default: ask the url-only overload.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
            return toSystem(response);
        }

        private android.webkit.WebResourceResponse toSystem(WebResourceResponse response) {
            return response == null ? null : new android.webkit.WebResourceResponse(
                    response.getMimeType(), response.getEncoding(), response.getData());
        }
    }

    /** Passes the system engine's chrome events on to the X5 client and keeps the page title. */
    private class ChromeClientAdapter extends android.webkit.WebChromeClient {
        private final WebChromeClient mClient;

        ChromeClientAdapter(WebChromeClient client) {
            mClient = client;
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                 final android.webkit.JsResult result) {
            if (mClient == null) {
                return false;
            }
            return mClient.onJsAlert(WebView.this, url, message, new JsResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (mClient != null) {
                mClient.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            mReceivedTitle = title;
            if (mClient != null) {
                mClient.onReceivedTitle(WebView.this, title);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                             final android.webkit.WebStorage.QuotaUpdater quotaUpdater) {
            if (mClient == null) {
                quotaUpdater.updateQuota(quota);
                return;
            }
            mClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater::updateQuota);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            if (mClient == null) {
                return false;
            }
            return mClient.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue,
                    new WebChromeClient.FileChooserParams(fileChooserParams));
        }

        @Override
        public void openFileChooser(final android.webkit.ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            if (mClient == null) {
                uploadFile.onReceiveValue(null);
                return;
            }
            mClient.openFileChooser(uploadFile::onReceiveValue, acceptType, capture);
        }
    }

    private static class Request implements WebResourceRequest {
        private final android.webkit.WebResourceRequest mRequest;

        Request(android.webkit.WebResourceRequest request) {
            mRequest = request;
        }

        @Override
        public Uri getUrl() {
            return mRequest.getUrl();
        }
    }

    private static class Error extends WebResourceError {
        private final android.webkit.WebResourceError mError;

        Error(android.webkit.WebResourceError error) {
            mError = error;
        }

        @Override
        public int getErrorCode() {
            return mError.getErrorCode();
        }

        @Override
        public CharSequence getDescription() {
            return mError.getDescription();
        }
    }
}
