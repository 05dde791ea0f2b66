/*
 * Sets the short-video SDK licence from the two constants, then initializes UGCKit with the same
 * application; the licence call comes first.
 */
package com.jalleto.dianbo.module.goods;

import android.app.Application;

import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.ugc.TXUGCBase;

/**
 * 短视频（UGC）初始化：设置 licence 并初始化 UGCKit
 */
public class UGCKitInit {
    // UGC licence 地址与 key，需替换为实际值
    private static final String UGC_LICENCE_URL = "";
    private static final String UGC_KEY = "";

    public static void init(Application application) {
        TXUGCBase.getInstance().setLicence(application, UGC_LICENCE_URL, UGC_KEY);
        UGCKit.init(application);
    }
}
