/*
 * Single entry point that turns a ShareAction into a call on a platform handler. get creates one
 * instance on first use and stores the application context in ContextUtil, which the default
 * listener reads for its toast. doShare picks a handler for the action's platform. It reports
 * through the listener when no handler exists or the target app isn't installed, and otherwise
 * passes the content and listener on to the handler's share.
 */
package com.sdk.socialize;

import android.app.Activity;
import android.content.Context;

import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.common.SocializeConstants;
import com.sdk.socialize.handler.QQHandler;
import com.sdk.socialize.handler.QZoneHandler;
import com.sdk.socialize.handler.SSOHandler;
import com.sdk.socialize.handler.SinaHanlder;
import com.sdk.socialize.handler.WXHandler;
import com.sdk.socialize.utils.ContextUtil;

import java.lang.ref.WeakReference;

public class ShareAPI {

    private static ShareAPI sShareAPI;

    private ShareAPI(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static ShareAPI get(Context context) {
        if (sShareAPI == null) sShareAPI = new ShareAPI(context);
        return sShareAPI;
    }

    public void doShare(Activity activity, ShareAction shareAction, ShareCallBackListener sl) {
        // A null listener becomes ImpShareCallBackListener, so the failures below still show a
        // toast.
        if (sl == null) sl = new ImpShareCallBackListener();
        WeakReference<Activity> reference = new WeakReference<>(activity);
        // A null or finishing activity ends the call with no callback at all.
        if (reference.get() != null && !reference.get().isFinishing()) {
            SSOHandler shareInstance = getShareInstance(activity, shareAction.getPlatform());
            if (shareInstance == null) {
                // Reached for a platform with no handler below, including a null platform.
                sl.onError(new Throwable(SocializeConstants.INIT_ERROR));
                return;
            }
            if (!shareInstance.isInstall(activity)) {
                if (shareAction.getPlatform() == SHARE_PLATFORM.WEIXIN || shareAction.getPlatform() == SHARE_PLATFORM.WEIXIN_CIRCLE) {
                    sl.onError(new Throwable(SocializeConstants.WEIXIN_NOT_INSTALL));
                } else if (shareAction.getPlatform() == SHARE_PLATFORM.QQ) {
                    sl.onError(new Throwable(SocializeConstants.QQ_NOT_INSTALL));
                } else if (shareAction.getPlatform() == SHARE_PLATFORM.QZONE) {
                    sl.onError(new Throwable(SocializeConstants.QZONE_NOT_INSTALL));
                } else {
                    sl.onError(new Throwable(SocializeConstants.APP_NOT_INSTALL));
                }
                return;
            }

            shareInstance.share(shareAction.getPlatform(), shareAction.getShareContent(), sl);
        }
    }

    /**
     * Builds a new handler on each call with the app id stored in PlatformConfig.configs for that
     * platform; both WeChat targets use WXHandler, and any other platform returns null.
     */
    private static SSOHandler getShareInstance(Activity activity, SHARE_PLATFORM medium) {
        if (medium == SHARE_PLATFORM.WEIXIN || medium == SHARE_PLATFORM.WEIXIN_CIRCLE) {
            return new WXHandler(activity, PlatformConfig.configs.get(medium).getAppid());
        } else if (medium == SHARE_PLATFORM.QQ) {
            return new QQHandler(activity, PlatformConfig.configs.get(medium).getAppid());
        } else if (medium == SHARE_PLATFORM.QZONE) {
            return new QZoneHandler(activity, PlatformConfig.configs.get(medium).getAppid());
        } else if (medium == SHARE_PLATFORM.SINA) {
            return new SinaHanlder(activity, PlatformConfig.configs.get(medium).getAppid());
        }
        return null;
    }
}
