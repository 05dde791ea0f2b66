/*
 * Per-platform contract used by AuthAPI: isInstall is checked first, then auth starts the flow,
 * and results go to the listener passed to auth.
 */
package com.sdk.socialize.auth.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.bean.SHARE_PLATFORM;

/**
 * desc : 授权分享平台
 */
public interface AuthHandler {

    boolean auth(SHARE_PLATFORM platform,AuthCallbackListener authBaseListener);

    /**
     * Takes the Intent returned to the app and resolves the pending auth with it.
     */
    void handleResult(Intent data);

    boolean isInstall(Context context);

    void recycle();

    void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken token);
}
