package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.UserInfoCache;

import java.util.Map;
import java.util.TreeMap;

/**
 * 公共工具：登录状态、设备标识、渠道、签名数据
 */
public class CommonUtil {

    public static boolean isLogin(Context context) {
        return UserInfoCache.getInstance().isLogin();
    }

    /**
     * 退出登录：清除本地保存的用户信息
     */
    public static void loginOut(Context context) {
        UserInfoCache.getInstance().clearCache(context);
    }

    public static String getUUID() {
        return UUID.instance().getUUID(BaseApplication.getAppInstance());
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 渠道号：清单 meta-data UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /**
     * 签名数据：url 中除 sign 外的参数按参数名排序后拼接为 key=value&key=value
     */
    public static String getSignData(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> sorted = new TreeMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!"sign".equals(name)) {
                sorted.put(name, EmptyUtil.isEmpty(uri.getQueryParameter(name)) ? "" : uri.getQueryParameter(name));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
