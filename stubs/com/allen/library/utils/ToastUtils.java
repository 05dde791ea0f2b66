// Stand-in for RxHttpUtils (com.allen.library), which is not served: one app-wide Toast, shown on the
// main thread with RxHttpUtils.getContext().
package com.allen.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The toast on screen, so a new one replaces it and cancel() can remove it; main thread only. */
    private static Toast sToast;

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int stringRes) {
        show(RxHttpUtils.getContext().getString(stringRes));
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
            }
        });
    }

    private static void show(final String msg) {
        if (msg == null) {
            return;
        }
        final Context context = RxHttpUtils.getContext();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
