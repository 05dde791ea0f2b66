/*
 * Keeps one process-wide application context in a static field. getContext returns null until
 * setContext has been called.
 */
package com.sdk.socialize.utils;

import android.content.Context;

/**
 * 保存应用Context，供分享与授权模块使用
 */
public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
