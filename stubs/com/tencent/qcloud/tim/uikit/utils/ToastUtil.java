/*
 * Stand-in for TUIKit's ToastUtil (Tencent's IM UI kit, not served): shows a short or long toast on
 * the main thread with the application context. TUIKit keeps the context its init is given; the app
 * never initialises TUIKit, so this uses the application the app hands UGCKit at start.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.ugckit.UGCKit;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        final Context context = UGCKit.getAppContext();
        if (context == null || message == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
