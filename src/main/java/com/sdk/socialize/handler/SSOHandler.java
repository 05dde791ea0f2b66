/*
 * Contract that the platform handlers here implement. share sends content and reports through the
 * listener, handleResult takes the Intent a platform returns, isInstall checks for the client app,
 * and recycle frees resources.
 */
package com.sdk.socialize.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.ShareContent;
import com.sdk.socialize.bean.SHARE_PLATFORM;

public interface SSOHandler {
	void recycle();

	boolean share(SHARE_PLATFORM share_platform, ShareContent shareContent,
				  ShareCallBackListener shareCallBackListener);

	void handleResult(Intent intent);

	boolean isInstall(Context context);
}
