/*
 * Shares images, web links and text to QQ through the Tencent SDK in two steps. share records the
 * caller's listener, creates a fresh QQShareListener and builds a Bundle of share keys by media
 * type. sendMessage then starts ProxyShareCallbackActivity with that bundle and TYPE_QQ_SHARE.
 * doShare passes a bundle to Tencent.shareToQQ, and handleResult feeds the returned Intent back to
 * the same QQShareListener.
 */
package com.sdk.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.socialize.ProxyShareCallbackActivity;
import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.ShareContent;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.sdk.socialize.media.MediaText;
import com.sdk.socialize.media.MediaWeb;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

public class QQHandler implements SSOHandler {

	private Tencent mTencent;

	/**
	 * Each constructor call overwrites this, so it points at the most recently built handler.
	 */
	public static QQHandler mInstance;

	private SoftReference<Activity> activity;

	/**
	 * The Tencent instance is created from the application context; the activity is held only
	 * softly, for starting the proxy activity.
	 */
	public QQHandler(Activity activity,String appId) {
		mInstance = this;
		this.activity = new SoftReference<>(activity);
		mTencent = Tencent.createInstance(appId, activity.getApplicationContext());
	}

	private QQShareListener shareListener;
	private ShareCallBackListener mListener;

	@Override
	public boolean share(final SHARE_PLATFORM share_platform, ShareContent content,ShareCallBackListener mListener) {
		// Both fields are replaced on every share. Any QQShareListener reads mListener when its
		// callback fires, so callbacks reach the listener of the latest share.
		this.mListener = mListener;
		shareListener = new QQShareListener();

		if (content.mediaObject instanceof MediaImage) {
			return shareImage((MediaImage) content.mediaObject,mListener);
		} else if (content.mediaObject instanceof MediaWeb) {
			return shareWeb((MediaWeb) content.mediaObject,mListener);
		} else if (content.mediaObject instanceof MediaText) {
			return shareText((MediaText) content.mediaObject,mListener);
		}
		// Media of any other type is not sent, and no listener call is made.
		return false;
	}


	/****
	 * 纯图片    imageUrl   或 imageLocalUrl
	 * @param image
	 * @return
	 */
	private boolean shareImage(MediaImage image,ShareCallBackListener mListener) {
		Bundle bundle = new Bundle();

		// 分享类型
		bundle.putInt("req_type", 5);
		bundle.putInt("cflag", 2);
		// A String is sent as imageUrl and a File as its absolute path under imageLocalUrl. Any
		// other object type sends neither key.
		if(image.object instanceof String) {
			bundle.putString("imageUrl", (String) image.object);
		} else if(image.object instanceof File) {
			bundle.putString("imageLocalUrl", ((File)image.object).getAbsolutePath());
		}
		sendMessage(bundle);
		// false comes back even after the bundle is sent; the outcome reaches the caller only
		// through the listener.
		return false;
	}

	/**
	 * 组合图文
	 * @param web
	 * @return
	 */
	private boolean shareWeb(MediaWeb web,ShareCallBackListener mListener) {
		Bundle bundle = new Bundle();
		bundle.putString("summary", web.getDescription());
		bundle.putString("targetUrl", web.getmUrl());
		bundle.putString("title", web.getTitle());

		if(web.getThumbImage().object instanceof String) {
			bundle.putString("imageUrl", (String) web.getThumbImage().object);
		} else if(web.getThumbImage().object instanceof File) {
			bundle.putString("imageLocalUrl", ((File)web.getThumbImage().object).getAbsolutePath());
		}
		sendMessage(bundle);
		return false;
	}

	/**
	 * 纯文本
	 * @param text
	 * @return
	 */
	private boolean shareText(MediaText text,ShareCallBackListener mListener) {
		Bundle bundle = new Bundle();
		bundle.putString("summary", text.getDescription());
		bundle.putString("targetUrl", text.getTargetUrl());
		bundle.putString("title", text.getTitle());
		sendMessage(bundle);
		return false;
	}

	/**
	 * This uses the listener created by the most recent share, so share must run before it.
	 */
	public void handleResult(Intent data) {
		Tencent.handleResultData(data, shareListener);
	}

	private void sendMessage(Bundle bundle) {
		activity.get().startActivity(ProxyShareCallbackActivity.newInstance(activity.get(), ProxyShareCallbackActivity.TYPE_QQ_SHARE, bundle));
	}

	/**
	 * Starts the Tencent share on the activity passed in, which can differ from the one held in
	 * the soft reference.
	 */
	public void doShare(Activity activity, Bundle bundle) {
		mTencent.shareToQQ(activity, bundle, shareListener);
	}
	@Override
	public boolean isInstall(Context context) {
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (PackageInfo info : packages) {
			if (TextUtils.equals(info.packageName.toLowerCase(),"com.tencent.mobileqq")) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void recycle() {
		if (mTencent != null) {
			mTencent.releaseResource();
			mTencent = null;
		}
	}
	/**
	 * This is an inner (non-static) class, so each callback reads the outer handler's current
	 * mListener.
	 */
	public class QQShareListener implements IUiListener {
		@Override
		public void onCancel() {
			mListener.onCancel();
		}

		@Override
		public void onComplete(Object arg0) {
			mListener.onResult();
		}

		@Override
		public void onError(UiError arg0) {
			// The SDK's error message becomes the Throwable message; the error code is not passed
			// on.
			String errorMessage = arg0.errorMessage;
			mListener.onError(new Throwable(errorMessage));
		}
	};
}
