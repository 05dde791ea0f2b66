/*
 * Picks the service base addresses once, when the class is first used, from
 * BaseApplication.SERVICES_STATE, and lets the api.host system property override the main host. It
 * also builds the query fragment of common device and user parameters that gets appended to
 * requests. Values read through getHost and SERVE_USER_URL do not change after the static
 * initializer runs.
 */
package com.jalleto.dianbo.module.common.net;

import android.content.Context;
import android.text.TextUtils;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.SystemUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;

/**
 * 类描述：数据管理类 <br/>
 */
public abstract class APIManager {
    /**
     * Set only in the static block. States 0 and 2 pick the production host and state 1 picks the
     * test host. Any other state leaves it null unless api.host is given.
     */
    private static String sHOST;
    private static final String HOST_PROD = "";
    private static final String HOST_TEST = "";
    // 拉流接口
    private static final String PULL_LIVE_HOST_PROD = "";
    private static final String PULL_LIVE_HOST_TEST = "";
    // 获取服务器时间接口
    private static final String SERVE_TIME_HOST_PROD = "";
    private static final String SERVE_TIME_HOST_TEST = "";
    // 用户中心服务地址
    public static String SERVE_USER_URL;
    public static final String SERVE_USER_URL_DEV = "";
    public static final String SERVE_USER_URL_PROD = "";
    // 高德定位的请求链接
    public static final String HOST_GAODE = "https://restapi.amap.com/v3/ip?key=";

    static {
        if (BaseApplication.SERVICES_STATE == 0 || BaseApplication.SERVICES_STATE == 2) {
            sHOST = HOST_PROD; //生产地址
            SERVE_USER_URL = SERVE_USER_URL_PROD; // 用户中心
        } else if (BaseApplication.SERVICES_STATE == 1) {
            sHOST = HOST_TEST; //开发环境地址
            SERVE_USER_URL = SERVE_USER_URL_DEV; // 用户中心
        }
        // 服务器地址可由系统属性 api.host 指定（如本机的服务端）
        sHOST = System.getProperty("api.host", sHOST);

    }


    /**
     * Returns the value fixed at class load, so setting api.host after APIManager is first touched
     * has no effect.
     */
    public static String getHost() {
        return sHOST;
    }


    public static String getPullLiveHost() {
        return "";
    }

    public static String getTimeUrl() {
        return "";
    }

    /**
     * 功能说明：添加头部公共参数 <br/>
     *
     * @param context  的上下文
     * @param isFormal 是否是正式的URL
     */
    public static String addCommonParams(Context context, boolean isFormal) {
        // Every parameter starts with &, so the result is meant to follow an existing query
        // string. For example, with isFormal true and no token it begins &os=android&uuid=. Only
        // the system model passes through StringUtils.replaceSpecialStr; the other values are
        // appended as returned.
        StringBuilder sb = new StringBuilder();
        sb.append("&os=android");
        if (!isFormal) {
            sb.append("&user_id=");
            sb.append(UserInfoCache.getInstance().getUserId());
        }
        String token = UserInfoCache.getInstance().getToken();
        // TextUtils.isEmpty also covers null, so a missing or empty token drops the token
        // parameter entirely.
        if (!TextUtils.isEmpty(token)) {
            sb.append("&token=");
            sb.append(token);
        }
        sb.append("&uuid=");
        sb.append(CommonUtil.getUUID());
        sb.append("&imei=");
        sb.append(CommonUtil.getDeviceId(context));
        sb.append("&channel=");
        sb.append(CommonUtil.getChannel(context));
        sb.append("&res=");
        sb.append(UIUtil.getResolution());
        sb.append("&version=");
        sb.append(AppUtils.getAppVersion());
        sb.append("&system_version=");
        sb.append(SystemUtils.getSystemVersion());
        sb.append("&system_model=");
        sb.append(StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));
        sb.append("&app_type=");
        sb.append("1");
        sb.append("&trace_id=");
        sb.append(    "");
        return sb.toString();
    }


}
