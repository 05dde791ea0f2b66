// Stand-in for QQ Connect (com.tencent.tauth.Tencent), which is not served. QQ Connect hands a login
// or share to the QQ app and reads its answer back. Neither the SDK nor the QQ app can be had here, so
// every request is answered at once through the caller's listener with an error saying QQ is not
// available; nothing is ever reported as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** QQ Connect's code for "the QQ app is not installed". */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_NOT_AVAILABLE = "QQ未安装";

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        notAvailable(listener, "login " + scope);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener, "shareToQzone");
    }

    /**
     * The answer of the QQ app, from an activity result. With no QQ app none carries a result: an
     * empty one means the request was left (cancel), any other is not a QQ answer (error).
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, QQ_NOT_AVAILABLE, "no QQ answer in the result"));
        }
        return true;
    }

    public void releaseResource() {
    }

    private void notAvailable(IUiListener listener, String request) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, QQ_NOT_AVAILABLE,
                    request + " (appId " + mAppId + "): the QQ app is not available"));
        }
    }
}
