/*
 * Entry point for third-party sign-in. A process-wide AuthAPI picks a handler for the requested
 * platform, checks that the platform's app is installed, and then hands the listener to that
 * handler's auth. get must be called with a Context before doAuth, so that ContextUtil receives
 * the application context. Each doAuth call builds a new handler. Failures found before auth are
 * reported straight to the listener's onError.
 */
package com.sdk.socialize.auth;

import android.app.Activity;
import android.content.Context;

import com.sdk.socialize.PlatformConfig;
import com.sdk.socialize.auth.handler.AuthHandler;
import com.sdk.socialize.auth.handler.QQAuthHandler;
import com.sdk.socialize.auth.handler.SinaAuthHandler;
import com.sdk.socialize.auth.handler.WXAuthHandler;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.common.SocializeConstants;
import com.sdk.socialize.utils.ContextUtil;

import java.lang.ref.WeakReference;

/**
 * 第三方授权调用
 */

public class AuthAPI {

    /**
     * Created lazily by get; later calls reuse it and ignore their Context argument.
     */
    private static AuthAPI sAuthAPI;

    private AuthAPI(Context context) {
        // The application context is stored rather than the passed one, so the singleton keeps no
        // reference to an Activity.
        ContextUtil.setContext(context.getApplicationContext());
    }

    public static AuthAPI get(Context context) {
        if (sAuthAPI == null) {
            sAuthAPI = new AuthAPI(context);
        }
        return sAuthAPI;
    }

    public void doAuth(final Activity activity, final SHARE_PLATFORM platform, AuthCallbackListener authListener) {

        WeakReference<Activity> context = new WeakReference<>(activity);

        // If the activity is null or finishing, the call returns and the listener gets no callback
        // at all.
        if (context.get() == null || context.get().isFinishing()) {
            return;
        }

        AuthHandler authHandler = getShareInstance(activity, platform);

        // Only WEIXIN, QQ and SINA map to a handler; any other platform gets INIT_ERROR.
        if (authHandler == null) {
            authListener.onError(platform, new Throwable(SocializeConstants.INIT_ERROR));
            return;
        }

        if (!authHandler.isInstall(activity)) {
            switch (platform) {
                case WEIXIN:
                    authListener.onError(platform, new Throwable(SocializeConstants.WEIXIN_NOT_INSTALL));
                    break;
                // Every platform except WEIXIN gets the QQ message. SinaAuthHandler.isInstall
                // returns false, so a SINA request also ends here.
                default:
                    authListener.onError(platform, new Throwable(SocializeConstants.QQ_NOT_INSTALL));
                    break;
            }
            return;
        }

        authHandler.auth(platform, authListener);
    }

    private static AuthHandler getShareInstance(Activity activity, SHARE_PLATFORM platform) {
        if (platform == SHARE_PLATFORM.WEIXIN) {
            return new WXAuthHandler(activity, PlatformConfig.configs.get(platform).getAppid());
        } else if (platform == SHARE_PLATFORM.QQ) {
            return new QQAuthHandler(activity, PlatformConfig.configs.get(platform).getAppid());
        } else if (platform == SHARE_PLATFORM.SINA) {
            return new SinaAuthHandler(activity, PlatformConfig.configs.get(platform).getAppid());
        }
        return null;
    }

}
