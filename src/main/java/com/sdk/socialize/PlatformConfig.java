/*
 * A global registry of app credentials for each share/login platform, held in one static map. Each
 * setter builds a Platform from its two strings and stores it under one or two SHARE_PLATFORM
 * keys. Calling a setter again replaces the earlier entries.
 */
package com.sdk.socialize;

import com.sdk.socialize.bean.SHARE_PLATFORM;

import java.util.HashMap;
import java.util.Map;

/**
 * 各分享/授权平台的应用配置（appId、appSecret），在 Application 中设置一次
 */
public class PlatformConfig {

    /**
     * Shared static state: any code that reads a platform's credentials looks it up here by
     * SHARE_PLATFORM key.
     */
    public static Map<SHARE_PLATFORM, Platform> configs = new HashMap<>();

    /**
     * 微信：会话和朋友圈共用一个应用
     */
    public static void setWeixin(String appId, String appSecret) {
        Platform platform = new Platform(appId, appSecret);
        // Both keys point to the same Platform instance, so both entries carry the same appId and
        // secret.
        configs.put(SHARE_PLATFORM.WEIXIN, platform);
        configs.put(SHARE_PLATFORM.WEIXIN_CIRCLE, platform);
    }

    /**
     * QQ：QQ 和 QQ 空间共用一个应用
     */
    public static void setQQZone(String appId, String appKey) {
        Platform platform = new Platform(appId, appKey);
        configs.put(SHARE_PLATFORM.QQ, platform);
        configs.put(SHARE_PLATFORM.QZONE, platform);
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        configs.put(SHARE_PLATFORM.SINA, new Platform(appKey, appSecret));
    }

    public static class Platform {
        private final String appid;
        private final String appSecret;

        Platform(String appid, String appSecret) {
            this.appid = appid;
            this.appSecret = appSecret;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
