/*
 * Stand-in for Tencent UGCKit's ToastUtil (vendor source module, not served): shows a long toast
 * with the kit's application context (UGCKit.init), on the main thread.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.ugckit.UGCKit;

public class ToastUtil {

    public static void toastLongMessage(final String message) {
        final Context context = UGCKit.getAppContext();
        if (context == null || message == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
