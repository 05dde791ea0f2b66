/*
 * Sets up process-wide services at startup and keeps the instance in a static field for code
 * without a Context. onCreate stores the instance first, so getAppInstance works for everything
 * started after it. It then restores the server environment from saved preferences, registers the
 * sharing platform keys, gates logging on the build flag, initialises routing, installs the
 * default EventBus with generated indexes from three modules, and finally initialises HTTP.
 */
package com.jalleto.dianbo.module.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.BuildConfig;
import com.jalleto.dianbo.module.common.MyEventBusIndex;
import com.jalleto.dianbo.module.common.http.HttpHelper;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.sdk.socialize.PlatformConfig;
import com.sdk.socialize.utils.ContextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 基础Application：保存全局实例，初始化各公共组件
 */
public class BaseApplication extends Application {
    /**
     * 服务器环境：0/2 正式，1 测试（APIManager 据此选择地址；切换服务器时保存在 SP 的 SERVICES_STATE 中）
     */
    public static int SERVICES_STATE = BuildConfig.SERVICES_STATE;

    private static final String WX_APP_ID = "";
    private static final String WX_APP_SECRET = "";
    private static final String QQ_APP_ID = "";
    private static final String QQ_APP_KEY = "";
    private static final String SINA_APP_KEY = "";
    private static final String SINA_APP_SECRET = "";

    /**
     * Null until onCreate runs, and set once there.
     */
    private static BaseApplication sInstance;

    /**
     * An order number held only in memory for the life of the process and lost if the process
     * dies.
     */
    private String mOrderNo;

    public static BaseApplication getAppInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // A saved server choice overrides the build default, so a server switch survives restarts.
        SERVICES_STATE = (int) SPUtil.getData("SERVICES_STATE", BuildConfig.SERVICES_STATE);
        ContextUtil.setContext(this);
        // 分享/授权平台的应用 id（与微信支付一样未填写）
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET);
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Each log call is kept or dropped by the build flag alone, whatever its priority
                // or tag.
                return BuildConfig.LOG_DEBUG;
            }
        });
        // Debug logging and debug mode are switched on before init, the only point at which they
        // take effect.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        try {
            EventBus.builder()
                    .addIndex(new MyEventBusIndex())
                    .addIndex(new com.calterel.xiaoyu.shoppingguide.MyEventBusIndex())
                    .addIndex(new com.jalleto.dianbo.module.user.MyEventBusIndex())
                    .installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // 默认 EventBus 只能安装一次（进程内再次创建 Application 时）
        }
        HttpHelper.initRxHttp(this);
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }
}
