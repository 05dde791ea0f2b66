/*
 * Implements AuthHandler with no behaviour: the constructor ignores its arguments, every method
 * body is empty, and auth and isInstall both return false.
 */
package com.sdk.socialize.auth.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.bean.SHARE_PLATFORM;

public class SinaAuthHandler implements AuthHandler {


    public SinaAuthHandler(Context context, String appid) {

    }

    @Override
    public boolean auth(SHARE_PLATFORM platform, AuthCallbackListener authBaseListener) {

        return false;
    }

    @Override
    public void handleResult(Intent data) {

    }

    @Override
    public boolean isInstall(Context context) {
        // Returning false means AuthAPI.doAuth reports its not-installed error for SINA before
        // auth is ever called.
        return false;
    }

    @Override
    public void recycle() {

    }

    @Override
    public void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken token) {

    }
}
