/*
 * Implements SSOHandler with no behaviour. share and isInstall always return false, and recycle
 * and handleResult do nothing.
 */
package com.sdk.socialize.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.ShareContent;
import com.sdk.socialize.bean.SHARE_PLATFORM;

public class FeiliaoHandler implements SSOHandler {

	@Override
	public void recycle() {

	}

	@Override
	public boolean share(SHARE_PLATFORM share_platform,
						 ShareContent shareContent, ShareCallBackListener shareCallBackListener) {
		// No listener callback fires here, so a caller waiting on the ShareCallBackListener hears
		// nothing back.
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
