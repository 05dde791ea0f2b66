/*
 * Sets up the app's OkHttp client and hands it to RxHttpUtils. At class load, a static block opens
 * two asset streams for initRxHttp's SSL setup. initRxHttp builds the common-parameter interceptor
 * from two parameter maps and chains it with a dynamic-parameter interceptor and body logging. It
 * then configures timeouts, cookies and the event listener and sets the base URL. The interceptor
 * stays in a static field so updateCommonParameter and AbstractCommonObserver can reach it later;
 * until initRxHttp runs, both see null.
 */
package com.jalleto.dianbo.module.common.http;

import android.app.Application;
import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.config.OkHttpConfig;
import com.allen.library.cookie.store.SPCookieStore;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.http.interceptor.CommonParameterInterceptor;
import com.jalleto.dianbo.module.common.http.interceptor.DynamicParameterInterceptor;
import com.jalleto.dianbo.module.common.net.APIManager;
import com.jalleto.dianbo.module.common.pay.Keys;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.SystemUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Http 辅助类
 *
 */
public class HttpHelper {

    /**
     * Null until initRxHttp runs; read through getsCommonParameterInterceptor.
     */
    private static CommonParameterInterceptor sCommonParameterInterceptor;

    /**
     * Opened once when the class loads. If opening fails, the IOException is only logged and the
     * stream stays null.
     */
    private static InputStream sBksInputStream;
    private static InputStream sCerInputStream;

    static {
        try {
            // BaseApplication.getAppInstance() must already be set when this class is first used.
            sBksInputStream = BaseApplication.getAppInstance().getResources().getAssets().open("client.p12");
            sCerInputStream = BaseApplication.getAppInstance().getResources().getAssets().open("client1.truststore");
        } catch (IOException e) {
            Logger.e("IOException=" + e.toString());
        }
    }

    static CommonParameterInterceptor getsCommonParameterInterceptor() {
        return sCommonParameterInterceptor;
    }

    /**
     * 初始化 RxHttpUtils
     *
     * @param application Application
     */
    public static void initRxHttp(Application application) {
        // Both parameter maps come from BaseApplication's instance, not the application argument.
        sCommonParameterInterceptor = new CommonParameterInterceptor(getCommonParameters(BaseApplication.getAppInstance()),getGoCommonParameters(BaseApplication.getAppInstance()));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order given: dynamic parameters, then common parameters, then
        // logging. Cache is off, cookies are kept in SPCookieStore, and read, write and connect
        // timeouts are 20 seconds each.
        OkHttpClient okHttpClient = new OkHttpConfig.Builder(application)
                //配置公共参数
                .setAddInterceptor(new DynamicParameterInterceptor(), sCommonParameterInterceptor, loggingInterceptor)
                .setCache(false)
                //配置cookie
                .setCookieType(new SPCookieStore(application))
                .setSslSocketFactory(sBksInputStream, Keys.MKF_CA_CODE, Keys.SERVER_MKF_CA_CODE, sCerInputStream)
                //配置读取超时时间，单位秒
                .setReadTimeout(20)
                //配置写入超时时间，单位秒
                .setWriteTimeout(20)
                .setConnectTimeout(20)
                //配置debug
                .setDebug(true)
                .eventListenerFactory(HttpEventListener.FACTORY)
                .retryOnConnectionFailure(true)
                .build();
        //构建HTTP请求工具
        RxHttpUtils.getInstance()
                //RxHttpUtils必须初始化
                .init(application)
                .config()
                .setBaseUrl(APIManager.getHost())//设置请求baseUrl
                .setOkClient(okHttpClient);  //必须设置
    }

    /**
     * No-op before initRxHttp or while the map is empty. Otherwise put replaces the value, or adds
     * the key if it is new.
     */
    public static void updateCommonParameter(String key, String val) {
        if (sCommonParameterInterceptor == null) return;
        if (sCommonParameterInterceptor.getParameterMaps().isEmpty()) return;
        sCommonParameterInterceptor.getParameterMaps().put(key, val);
    }

    /**
     * Ten entries. version_code is turned into a string, and the device model goes through
     * replaceSpecialStr first.
     */
    public static Map<String, String> getCommonParameters(Context context) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("os", "android");
        parameters.put("uuid", CommonUtil.getUUID());
        parameters.put("imei", CommonUtil.getDeviceId(context));
        parameters.put("channel", CommonUtil.getChannel(context));
        parameters.put("res", UIUtil.getResolution());
        parameters.put("version", AppUtils.getAppVersion());
        parameters.put("version_code", AppUtils.getAppVersionCode() + "");
        parameters.put("system_version", SystemUtils.getSystemVersion());
        parameters.put("system_model", StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));
        parameters.put("app_type", "2");
        return parameters;
    }

    /**
     * A smaller set than getCommonParameters: no resolution, version_code or system fields, plus
     * package_id "1".
     */
    public static Map<String, String> getGoCommonParameters(Context context) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put("os", "android");
        parameters.put("uuid", CommonUtil.getUUID());
        parameters.put("imei", CommonUtil.getDeviceId(context));
        parameters.put("channel", CommonUtil.getChannel(context));
        parameters.put("version", AppUtils.getAppVersion());
        parameters.put("package_id", "1");

        return parameters;
    }

    /**
     * Dots become underscores after "Api"; for example, version "2.5.1" gives "Api2_5_1".
     */
    public static String getVersionParam(){
        String versionParam = "Api";
        String version = AppUtils.getAppVersion();
        version = version.replace('.','_');
        versionParam = versionParam + version;
        return versionParam;
    }

}
