/*
 * Static helpers shared across modules. Login state and logout delegate to UserInfoCache, and the
 * device and channel lookups read system settings and manifest meta-data. getSignData builds the
 * sorted query string used for request signing. The level helpers map scores, grades and user
 * levels to stars, icons and rounded, tinted backgrounds. Drawables are built from the application
 * instance, so BaseApplication must be set up before any of these are called.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.UserInfoCache;

import java.util.Map;
import java.util.TreeMap;

/**
 * 公共工具：登录状态、设备标识、渠道、签名数据
 */
public class CommonUtil {

    /**
     * 用户等级分段颜色：1-9、10-19、20-29、30-39、40 级以上
     */
    private static final int[] USER_LEVEL_COLORS = {0xFF7DC1FF, 0xFF5BD68E, 0xFFFFB400, 0xFFFF7A45, 0xFFF5455C};

    /**
     * The context argument is unused; the answer comes from the UserInfoCache singleton.
     */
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
        // ANDROID_ID can be null, and that is returned as an empty string.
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
            // A meta-data value of any type is turned into text; a missing key or a failed package
            // lookup yields "".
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
        // TreeMap orders names by String.compareTo, so uppercase names sort before lowercase ones;
        // each name appears once and takes its first value, as decoded by Uri.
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
        // Example: ?b=2&sign=x&a=1&c= yields "a=1&b=2&c=", and a missing value counts as empty.
        return sb.toString();
    }

    /**
     * 等级星级：分数为百分制，每 20 分一颗星，按半颗星取整（0~5）
     */
    public static float getLevelScore(float score) {
        // Rounds to the nearest half star: 73 gives 3.65 stars, 7.3 halves, rounded to 7, so 3.5.
        // The result is then clamped, so 120 gives 5 and negative scores give 0.
        float stars = Math.round(score / 20f * 2f) / 2f;
        return Math.max(0f, Math.min(5f, stars));
    }

    /**
     * 等级图标：1 青铜、2 白银、3 黄金、4 钻石、5 及以上 王者，其他按青铜
     */
    public static Drawable getLevelImage(int grade) {
        int res;
        // Grade 0 and negative grades fall through to the last branch, the same as grade 1.
        if (grade >= 5) {
            res = R.drawable.icon_wangzhe;
        } else if (grade == 4) {
            res = R.drawable.icon_zuanshi;
        } else if (grade == 3) {
            res = R.drawable.icon_huangjin;
        } else if (grade == 2) {
            res = R.drawable.icon_baiyin;
        } else {
            res = R.drawable.icon_qingtong;
        }
        return BaseApplication.getAppInstance().getDrawable(res);
    }

    /**
     * 等级背景：等级色的浅色圆角底
     */
    public static Drawable getLevelBg(int grade) {
        int color;
        if (grade >= 5) {
            color = 0x338E44AD;
        } else if (grade == 4) {
            color = 0x334A90E2;
        } else if (grade == 3) {
            color = 0x33E6B422;
        } else if (grade == 2) {
            color = 0x33A8A9AD;
        } else {
            color = 0x33B87333;
        }
        // A new GradientDrawable is built on each call, so a caller can change it without
        // affecting any other caller.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(UIUtil.dip2px(12));
        return drawable;
    }

    /**
     * 用户等级标签背景：按等级分段着色的圆角底
     */
    public static Drawable getUserLevelBg(int level) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(userLevelColor(level));
        drawable.setCornerRadius(UIUtil.dip2px(8));
        return drawable;
    }

    /**
     * 用户等级标签左侧图标（新对象，调用方设置 bounds）
     */
    public static Drawable getUserLevelLeft(int level) {
        Drawable icon = ContextCompat.getDrawable(BaseApplication.getAppInstance(), R.drawable.user_level_star);
        // mutate() gives this icon its own state, so the tint does not spread to other uses of the
        // same resource; wrap() makes it tintable through DrawableCompat.
        Drawable drawable = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(drawable, level >= 40 ? 0xFFFFE58F : 0xFFFFFFFF);
        return drawable;
    }

    private static int userLevelColor(int level) {
        // Ten levels per tier, clamped to the array: 25 gives index 2 (the third color), 57 gives
        // 5 and is clamped to 4, and levels 0 to 9 or negative levels give 0.
        int tier = Math.max(0, Math.min(USER_LEVEL_COLORS.length - 1, level / 10));
        return USER_LEVEL_COLORS[tier];
    }

    /** 直播间 id of a shopping guide: the IM id that created his room ("2_" + his user id). */
    public static String getLiveId(String userId) {
        return "2_" + userId;
    }

    /** 拉流地址 of a shopping guide's room, on the pull host. */
    public static String getLiveUrl(String userId) {
        // Example: user id 15 gives <pull host>/live/2_15.flv.
        return com.jalleto.dianbo.module.common.net.APIManager.getPullLiveHost() + "/live/" + getLiveId(userId) + ".flv";
    }
}
