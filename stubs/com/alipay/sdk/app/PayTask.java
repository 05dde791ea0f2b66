/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK can't
 * run here: without the Alipay app it opens its H5 cashier and waits on the paying thread for a
 * page nobody can show, and it talks to the vendor's gateway. This is billing: nothing here can
 * pay. pay() answers, in the SDK's result form (resultStatus={..};memo={..};result={..}), 4000
 * for an order string without the app-payment fields, else 6001: the cashier was left without
 * paying. Only a test's own call (payWith) changes the answer of the next pay().
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

public class PayTask {

    private static String sNextResult;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** For a test only: the answer of the next pay(), e.g. a resultStatus a test plays. */
    public static synchronized void payWith(String result) {
        sNextResult = result;
    }

    private static synchronized String takeNextResult() {
        String result = sNextResult;
        sNextResult = null;
        return result;
    }

    /** Blocks like the SDK (call it off the main thread) and answers the payment's result. */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask.pay must not run on the main thread");
        }
        if (mActivity == null || orderInfo == null || !orderInfo.contains("biz_content=")
                || !orderInfo.contains("method=") || !orderInfo.contains("sign=")) {
            return result("4000", "订单信息错误");
        }
        String played = takeNextResult();
        if (played != null) {
            return played;
        }
        return result("6001", "用户中途取消");
    }

    private static String result(String status, String memo) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
