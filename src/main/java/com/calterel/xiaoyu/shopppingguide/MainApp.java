/*
 * After the base application's setup runs, it initialises UGCKitInit with this application.
 */
package com.calterel.xiaoyu.shopppingguide;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.goods.UGCKitInit;

/**
 * 自定义Application
 */
public class MainApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        UGCKitInit.init(this);

    }
}
