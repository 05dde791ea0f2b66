/*
 * Caches the display density in a static field, where -1 means the value has not been read yet.
 */
package com.jalleto.dianbo.plugin.imageloader.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Dpi工具类
 */
public class DpiUtils {
    /** 获取到的dpi */
    private static int desityDpi = -1;

    /**
     * 获取已缓存的dpi，未获取过时返回0
     */
    public static int getDesityDpi() {
        // Never queries the system and returns 0 until a call with a Context has cached a value.
        return desityDpi != -1? desityDpi: 0;
    }

    /**
     * 获取dpi
     */
    public static int getDesityDpi(Context context) {
        return desityDpi != -1? desityDpi: getSystemDesityDpi(context);
    }

    /**
     * 从系统获取dpi并缓存，失败时返回0
     */
    private static int getSystemDesityDpi(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            desityDpi = dm.densityDpi;
            return desityDpi;
        } catch (Exception exp) {
            // A failure returns 0 without caching, so the next call with a Context tries the
            // lookup again.
            return 0;
        }
    }
}
