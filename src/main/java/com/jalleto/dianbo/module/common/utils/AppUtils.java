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
        return !EmptyUtil.isEmpty(newVersion) && !newVersion.equals(ignoredVersion);
    }
}
