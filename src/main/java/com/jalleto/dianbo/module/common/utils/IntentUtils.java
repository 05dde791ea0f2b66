/*
 * Starts other screens and apps: system notification settings, phone calls, mail, external
 * browsers and scheme links, plus resolving an ARouter path to its activity class. The mail,
 * scheme and browser helpers catch a missing handler and only log it.
 */
package com.jalleto.dianbo.module.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;

/**
 * 页面跳转工具
 */
public class IntentUtils {

    /**
     * 打开本应用的通知设置页面
     */
    public static void openPush(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Added so the settings page can be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 直接拨打电话（调用方已申请 CALL_PHONE 权限）
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context requires a new task; an Activity keeps
        // its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * ARouter 路径对应的页面类
     */
    public static Class<?> getTargetClassByPath(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        // completion fills the postcard from ARouter's route table, and that is what sets the
        // destination class.
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    /**
     * 用邮件应用给 email 写信
     */
    public static void sendEmail(Activity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("dianbo: no mail app for " + email);
        }
    }

    /**
     * 用能处理该链接的应用打开（alipays://、intent:// 等）；没有这样的应用时不做处理
     */
    public static void jumpOtherAppToScheme(Activity activity, String url) {
        try {
            Intent intent = url.startsWith("intent://")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The BROWSABLE category and the cleared component restrict the launch to activities
            // that accept links, whatever component the link names.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            activity.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            Logger.e("dianbo: cannot open " + url + ": " + e.getMessage());
        }
    }

    /**
     * 用系统浏览器打开网址；没有能打开它的应用时不做处理
     */
    public static void startExternalBrowser(Activity activity, String url) {
        // A null activity or an empty url returns without doing anything.
        if (activity == null || EmptyUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("dianbo: no browser for " + url);
        }
    }
}
