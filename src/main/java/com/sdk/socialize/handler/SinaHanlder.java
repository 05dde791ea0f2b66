/*
 * Implements SSOHandler with no behaviour. Its constructor ignores the context and app key, share
 * and isInstall return false, and recycle and handleResult do nothing.
 */
package com.sdk.socialize.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.ShareContent;
import com.sdk.socialize.bean.SHARE_PLATFORM;

public class SinaHanlder implements SSOHandler {
    public SinaHanlder(Context context,String appkey) {

    }

    @Override
    public void recycle() {

    }

    @Override
    public boolean share(SHARE_PLATFORM share_platform,
                         ShareContent shareContent, ShareCallBackListener shareCallBackListener) {
        // share makes no listener call, so a caller relying on the ShareCallBackListener gets no
        // result from this handler.
        return false;
    }

    @Override
    public void handleResult(Intent intent) {

    }

    @Override
    public boolean isInstall(Context context) {
        return false;
    }
}
