/*
 * Reads the app's own version name and code from the package manager, compares a server version
 * with an ignored one, and checks whether the app's process is in the foreground.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalleto.dianbo.module.common.base.BaseApplication;

/**
 * 应用版本信息
 */
public class AppUtils {

    private static PackageInfo getPackageInfo() {
        BaseApplication app = BaseApplication.getAppInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this case is treated as impossible and
            // turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion() {
        return getPackageInfo().versionName;
    }

    public static int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    /**
     * 新版本号与忽略的版本号不同（即有未被忽略的新版本）时返回true
     */
    public static boolean isUpdateVersion(String newVersion, String ignoredVersion) {
        // A null or empty newVersion means no update. Example: new "2.1" with ignored "2.0" gives
        // true, with ignored "2.1" false; only equality is compared, not order.
        return !EmptyUtil.isEmpty(newVersion) && !newVersion.equals(ignoredVersion);
    }

    /** Whether the app's process is in the foreground (one of its activities is visible). */
    public static boolean isAppForeground(android.content.Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Either the manager or the process list may be null; both mean not foreground.
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process named after the package; the app counts as foreground only if
            // that process has foreground importance.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
