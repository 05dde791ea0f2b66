/*
 * Device and app-level helpers: they read the build brand, model and release, check whether
 * notifications are enabled and prompt for them, switch the server environment and restart the
 * app, detect EMUI from build.prop, act on a stored WeChat-pay success flag, read and clear the
 * clipboard, and compare dotted version strings. Shared state lives in SPUtil keys and the
 * BaseApplication instance rather than in this class. changeServer has a required order: store the
 * new flag, pause, log out, schedule the relaunch, then end the process.
 */
package com.jalleto.dianbo.module.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class SystemUtils {

    private final static String OPPO = "OPPO";
    private final static String OPPO_R9 = "OPPOR9s";

    /**
     * OPPOR 9S机型
     */
    public static boolean isOppoR9() {
        // The model is stripped of spaces and punctuation by replaceSpecialStr, so a model
        // reported as "OPPO R9s" still equals the constant; the comparison is case-sensitive.
        boolean isOppoR9 = false;
        if (EmptyUtil.isNotEmpty(getSystemModel())) {
            String model = StringUtils.replaceSpecialStr(getSystemModel());
            isOppoR9 = model.equals(OPPO_R9);
        }
        return isOppoR9;
    }

    /**
     * 当前版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否是 OPPO
     */
    public static boolean isOPPO() {
        // The brand comparison ignores case.
        return getDeviceBrand().equalsIgnoreCase(OPPO);
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static boolean isOpenNotify() {
        // Checked through the application context, so it reports this app's notification setting
        // as a whole.
        NotificationManagerCompat manager = NotificationManagerCompat.from(BaseApplication.getAppInstance());
        return manager.areNotificationsEnabled();
    }

    private static final long DELAYED_TIME = 1000;
    private static final long SLEEP_TIME = 3 * 1000;

    public static void checkOpenPush(Context context, int type) {
        // Type 31 prompts only when SPUtil reports that this is not the first open and
        // notifications are off, and saveFirstApp runs either way; types other than 31 and 47 do
        // nothing.
        if (type == 31) {
            if (!SPUtil.isFirstOpen(context) && !isOpenNotify()) {
                PopUtils.openPushDialog(context);
            }
            SPUtil.saveFirstApp(context);
        } else if (type == 47) {
            // 距上次打开超过一天且未开启通知时提示
            if (TimeUtils.getTimeSpan(System.currentTimeMillis(), SPUtil.dayFirstOpenServiceTime(context), TimeConstants.DAY) > 1) {
                if (!isOpenNotify()) {
                    PopUtils.openPushDialog(context);
                }
            }
            // Runs on every type-47 call, whether or not the dialog was shown.
            SPUtil.saveDayFirstOpenService(context);
        }
    }

    /**
     * 切换服务器
     */
    public static void changeServer(Context context) {
        // The stored flag flips between 1 and 2; an unset value reads as 1, so the first switch
        // stores 2.
        int type = (int) SPUtil.getData("SERVICES_STATE", 1);
        SPUtil.setData("SERVICES_STATE", type == 1 ? 2 : 1);
        ToastUtils.showToast(R.string.change_server_success);
        // The restart runs off the calling thread: after a three-second pause it logs out, sets an
        // RTC alarm one second ahead to open the home screen, reports the kill to analytics, and
        // then ends the process. The alarm must be set before killProcess, or nothing would
        // relaunch the app.
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(SLEEP_TIME);
                CommonUtil.loginOut(context.getApplicationContext());
                Intent intent = new Intent(context.getApplicationContext(), IntentUtils.getTargetClassByPath("/main/home"));
                PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + DELAYED_TIME, restartIntent);
                }
                MobclickAgent.onKillProcess(BaseApplication.getAppInstance().getApplicationContext());
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });
    }

    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";
    public static final String SYS_EMUI = "sys_emui";

    /**
     * 判断是否是华为系统
     */
    public static String getSystem() {
        // Loads the system partition's build.prop and tries three EMUI keys in order; if any one
        // is present the result is SYS_EMUI, while none present or a read failure gives "".
        String SYS = "";
        try {
            Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment
                    .getRootDirectory(), "build.prop")));
            String uiName = prop.getProperty(KEY_EMUI_API_LEVEL, null);
            if (uiName == null) {
                uiName = prop.getProperty(KEY_EMUI_VERSION, null);
            }
            if (uiName == null) {
                uiName = prop.getProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, null);
            }
            if (uiName != null) {
                SYS = SYS_EMUI;
            }
        } catch (IOException e) {
            Logger.e("dianbo:" + e.getMessage());
        }
        return SYS;
    }

    /**
     * 判断微信支付是否成功
     */
    public static void checkOPPOWxPaySuccess(Context context) {
        try {
            // The flag is cleared before navigating, so each stored flag triggers the success page
            // and event once. Navigation needs a non-empty order number, but the event is sent
            // either way, and any exception, including a failed cast, is only logged.
            if ((boolean) SPUtil.getData("oppo_wx_pay_success", false)) {
                String orderNo = BaseApplication.getAppInstance().getOrderNo();
                SPUtil.setData("oppo_wx_pay_success", false);
                if (EmptyUtil.isNotEmpty(orderNo)) {
                    ARouter.getInstance().build("/main/payComplete")
                            .withString("pay_no", orderNo)
                            .navigation();
                }
                EventBusUtils.sendEvent(new Event<>(65570));
            }
        } catch (Exception e) {
            Log.d("jump", e.getMessage());
        }
    }

    /**
     * 获取系统粘贴板内容
     */
    public static String getClipContent() {
        ClipboardManager cmb = (ClipboardManager) BaseApplication.getAppInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item's text only when a primary clip exists and holds at least one
        // item; otherwise it returns "".
        if (cmb != null && cmb.getPrimaryClip() != null && cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
            String text = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    /**
     * 清空系统粘贴板内容
     */
    public static void clearClipboard() {
        ClipboardManager cmb = (ClipboardManager) BaseApplication.getAppInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 判断是否需要升级
     * 比较版本号大小
     *
     * @param oldVer  当前版本    1.1.2
     * @param newVer  新版本     2.1.1
     * @return 当前版本和新版本 返回较大者，无法比较或相同时返回空串
     */
    public static String maxVersion(String oldVer, String newVer) {

        // Splits on a literal dot, then parses each part; a non-numeric part such as "1.2b" throws
        // NumberFormatException out of this method.
        String[] oldList = oldVer.split("\\.");
        String[] newList = newVer.split("\\.");

        int[] oldi = StringUtils.strArrConvertIntArr(oldList);
        int[] newi = StringUtils.strArrConvertIntArr(newList);

        if (EmptyUtil.isEmpty(newi) || EmptyUtil.isEmpty(oldi)){
            return "" ;
        }

        // The loop length follows newVer: the first differing part decides, and newVer wins if
        // oldVer runs out of parts, so ("1.2", "1.2.1") gives "1.2.1" and ("1.1.2", "2.1.1") gives
        // "2.1.1". Extra trailing parts in oldVer are never compared.
        for (int i = 0; i < newi.length; i++) {

            if (oldi.length <= i){
                return newVer;
            }

            int p0 = newi[i];
            int p1 = oldi[i];
            if (p0 > p1) {
                return newVer;
            }else if (p0 < p1){
                return oldVer;
            }
        }
        // Reached when every part of newVer equals the matching part of oldVer.
        return "";
    }
}
