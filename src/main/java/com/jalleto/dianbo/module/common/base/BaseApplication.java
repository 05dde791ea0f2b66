package com.jalleto.dianbo.module.common.base;

import android.app.Application;

/**
 * 基础Application：保存全局实例，初始化各公共组件
 */
public class BaseApplication extends Application {
    /**
     * 服务器环境：0/2 正式，1 测试（APIManager 据此选择地址）
     */
    public static int SERVICES_STATE = 0;

    private static BaseApplication sInstance;

    private String mOrderNo;

    public static BaseApplication getAppInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }
}
