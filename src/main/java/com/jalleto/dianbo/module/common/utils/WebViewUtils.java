/*
 * Prepares URLs and WebView settings for in-app H5 pages. addCommonParameters appends the user id
 * (unless already present) along with the common HTTP parameters, user token and location.
 * setWebViewSetting turns on JavaScript, zoom, file access, DOM storage, database and a 4 MB app
 * cache in a webCache folder under the image loader's cache directory.
 */
package com.jalleto.dianbo.module.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.http.HttpHelper;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.plugin.imageloader.utils.PlugImgLoadUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.Map;

public class WebViewUtils {
    private static final String STAITC_WEB_PAGE_SIGN = ".html";
    private static final String NEW_FRAME_H5_SIGN = "tjjh5";
    /**
     * 4 * 1024 * 1024 = 4194304 bytes for the WebView app cache.
     */
    private static final int MAX_CACHE_SIZE = 4 * 1024 * 1024;

    /**
     * 添加公共的参数
     */
    public static String addCommonParameters(String url) {
        if (!containUserIdParams(url)) {
            // Logged-out users get the literal text "null" as user_id.
            String userId = UserInfoCache.getInstance().isLogin() ? UserInfoCache.getInstance().getUserId() : "null";
            // The separator depends on the existing query. For example, "a/b" becomes
            // "a/b?user_id=5", "a/b?x=1" becomes "a/b?x=1&user_id=5", and "a/b?" just gets
            // "user_id=5".
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + "user_id=" + userId;
            } else if (url.contains("?")) {
                url = url + "&user_id=" + userId;
            } else {
                url = url + "?user_id=" + userId;
            }
        }
        // Every common parameter is written with a leading "&", which is valid here because the
        // user_id step or the caller's own query has already added a "?".
        StringBuilder builder = new StringBuilder();
        Map<String, String> params = HttpHelper.getCommonParameters(BaseApplication.getAppInstance());
        for (String key : params.keySet()) {
            builder.append("&" + key + "=");
            builder.append(params.get(key));
        }
        builder.append("&user_token=").append(UserInfoCache.getInstance().getToken());
        builder.append("&lon=").append(LocationHelper.getInstance().getLongitude());
        builder.append("&lat=").append(LocationHelper.getInstance().getLatitude());
        return url + builder;
    }
    private static boolean containUserIdParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches user_id only as a whole parameter name after "?" or "&".
        return url.contains("?user_id=") || url.contains("&user_id=");
    }

    public static boolean isStaticWebPage(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // True when ".html" appears anywhere in the URL, not only at its end.
        return url.contains(STAITC_WEB_PAGE_SIGN);
    }

    private static boolean isNewFrameH5(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(NEW_FRAME_H5_SIGN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 支持，与js的交互
        settings.setBuiltInZoomControls(true);// 显示放大缩小
        settings.setSupportZoom(true);// 可以缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);// 关键点,设置为true调整到适应webview大的屏幕
        settings.setSupportMultipleWindows(true);// 多窗口
        // Mixed-content modes exist from API 21, so older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            // 兼容模式：https 页面仅可加载部分 http 内容（如图片），不加载 http 脚本
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);// 启用 DOM Storage
        settings.setAppCacheEnabled(true);// 利用WebView缓存H5页面
        settings.setDatabaseEnabled(true);// 数据库缓存
        settings.setAppCacheMaxSize(MAX_CACHE_SIZE);
        settings.setAppCachePath(appCachePath(webView.getContext()));
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 支持插件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 加载优先级较高
        // This later call overrides the earlier setSupportMultipleWindows(true), so multiple
        // windows end up off.
        settings.setSupportMultipleWindows(false);// 是否支持多窗口
    }

    // 获取app缓存路径
    private static String appCachePath(Context context) {
        // The cache lives in a webCache subfolder of the image loader's cache directory, and the
        // path used is the one returned by makeDirs.
        File appCacheDir = new File(PlugImgLoadUtils.getCacheFile(context), "webCache");
        return PlugImgLoadUtils.makeDirs(appCacheDir).getAbsolutePath();
    }
}
