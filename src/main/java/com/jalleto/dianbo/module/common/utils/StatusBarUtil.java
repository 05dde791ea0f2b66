/*
 * Adjusts an activity window's status bar: a solid color, the icon shade, or a transparent bar
 * with content beneath it. setDarkMode combines setColor with light icons, while setLightMode
 * changes only the icon bit and leaves the color as it was.
 */
package com.jalleto.dianbo.module.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、亮/暗色图标、透明（内容延伸到状态栏下）
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Window.setStatusBarColor has no visible effect while FLAG_TRANSLUCENT_STATUS is set or
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is missing, so both flags are adjusted first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 深色状态栏：设置颜色，状态栏图标为浅色
     */
    public static void setDarkMode(Activity activity, int color) {
        setColor(activity, color);
        setLightStatusBarIcons(activity, false);
    }

    /**
     * 浅色状态栏：状态栏图标为深色
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBarIcons(activity, true);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；needOffsetView 不为空时下移一个状态栏高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing visibility flags are kept; LAYOUT_FULLSCREEN lets the layout extend under the
        // status bar and LAYOUT_STABLE keeps the insets steady when the bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The margin is added to, not set, so each call on the same view shifts it down by
            // another status bar height; when no height resource is found it adds 0.
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    private static void setLightStatusBarIcons(Activity activity, boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so below that the call does nothing and
        // the icons stay as the system draws them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
