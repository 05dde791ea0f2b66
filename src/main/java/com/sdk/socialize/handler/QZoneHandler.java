/*
 * Shares images, web links and text to Qzone through the Tencent SDK. share stores the listener
 * and a new QZoneShareListener, then builds a Bundle per media type. sendMessage starts
 * ProxyShareCallbackActivity with TYPE_QZONE_SHARE, and doShare hands a bundle to
 * Tencent.shareToQzone. Unlike the QQ path, images go in an imageUrl string list, and the
 * callbacks from handleResult reach the listener of the latest share.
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
import java.util.ArrayList;
import java.util.List;

public class QZoneHandler implements SSOHandler {

	/**
	 * Each constructor reassigns this, so it refers to the last QZoneHandler built.
	 */
	public static QZoneHandler mInstance;

	private SoftReference<Activity> activity;
	private Tencent mTencent;
	public QZoneHandler(Activity activity,String appId) {
		mInstance = this;
		this.activity = new SoftReference<>(activity);
		mTencent = Tencent.createInstance(appId, activity.getApplicationContext());
	}

	private ShareCallBackListener mListener;
	private QZoneShareListener shareListener;

	@Override
	public boolean share(SHARE_PLATFORM share_platform, ShareContent content,ShareCallBackListener mListener) {
		this.mListener = mListener;
		shareListener = new QZoneShareListener();
		// Other media types return false without sending anything or calling the listener.
		if (content.mediaObject instanceof MediaImage) {
			return shareImage((MediaImage)content.mediaObject,mListener);
		} else if (content.mediaObject instanceof MediaWeb) {
			return shareWeb((MediaWeb) content.mediaObject,mListener);
		} else if (content.mediaObject instanceof MediaText) {
			return shareText((MediaText) content.mediaObject,mListener);
		}
		return false;
	}

	/****
	 * 图片分享，图片路径放入 imageUrl 列表
	 * @param image
	 * @return
	 */
	private boolean shareImage(MediaImage image,ShareCallBackListener listener) {
		Bundle bundle = new Bundle();
		// Image shares carry a title, summary and target URL as well as the image list.
		bundle.putInt("req_type", 1);
		bundle.putString("title", image.getTitle());
		bundle.putString("summary", image.getDescription());
		bundle.putString("targetUrl",image.getTargetUrl());
		ArrayList<String> imageUrl = new ArrayList<String>();

		// The list gets one entry for a String or a File, and stays empty for any other object
		// type.
		if(image.object instanceof String) {
			imageUrl.add((String)image.object);
		} else if(image.object instanceof File) {
			imageUrl.add(((File)image.object).getAbsolutePath());
		}
		bundle.putStringArrayList("imageUrl", imageUrl);
		sendMessage(bundle);
		// false is returned even after sending; results come only through the listener.
		return false;
	}

	/**
	 * 组合图文
	 * @param web
	 * @return
	 */
	private boolean shareWeb(MediaWeb web,ShareCallBackListener listener) {
		Bundle bundle = new Bundle();
		ArrayList<String> imageUrl= new ArrayList<String>();
		// Here an Integer thumbnail is also accepted and converted by asUrlImage, while a File
		// thumbnail goes through asFileImage rather than a cast.
		if(web.getThumbImage().object instanceof String) {
			imageUrl.add((String)web.getThumbImage().object);
		}
		else if(web.getThumbImage().object instanceof File) {
			imageUrl.add(web.getThumbImage().asFileImage().getAbsolutePath());
		}
		else if(web.getThumbImage().object instanceof Integer) {
			imageUrl.add(web.getThumbImage().asUrlImage());
		}
		bundle.putInt("req_type", 1);
		bundle.putString("title", web.getTitle());
		bundle.putString("summary", web.getDescription());
		bundle.putString("targetUrl",web.getmUrl());
		bundle.putStringArrayList("imageUrl", imageUrl);
		sendMessage(bundle);
		return false;
	}


	/**
	 * 纯文本
	 * @param text
	 * @return
	 */
	private boolean shareText(MediaText text,ShareCallBackListener listener) {
		Bundle bundle = new Bundle();
		bundle.putString("summary", text.getDescription());
		bundle.putString("targetUrl", text.getTargetUrl());
		bundle.putString("title", text.getTitle());
		sendMessage(bundle);
		return false;
	}

	/**
	 * share must have run first, since it creates the shareListener passed here.
	 */
	public void handleResult(Intent data) {
		Tencent.handleResultData(data, shareListener);
	}

	private void sendMessage(Bundle bundle) {
		activity.get().startActivity(ProxyShareCallbackActivity.newInstance(activity.get(), ProxyShareCallbackActivity.TYPE_QZONE_SHARE, bundle));
	}

	/**
	 * Starts the Qzone share on the activity given, which is not necessarily the one held softly.
	 */
	public void doShare(Activity activity, Bundle bundle) {
		mTencent.shareToQzone(activity, bundle, shareListener);
	}

	@Override
	public boolean isInstall(Context context) {
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (PackageInfo info : packages) {
			// Checks for the QQ package name, the same test QQHandler uses; no separate Qzone
			// package is looked for.
			if (TextUtils.equals(info.packageName.toLowerCase(),"com.tencent.mobileqq")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void recycle() {
		// Setting the field to null makes later recycle calls do nothing.
		if (mTencent != null) {
			mTencent.releaseResource();
			mTencent = null;
		}
	};
	/**
	 * This class is non-static, so each callback reads the outer mListener as set by the latest
	 * share. onComplete ignores the response object, and onError forwards only the error message.
	 */
	public class QZoneShareListener implements IUiListener {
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
			String errorMessage = arg0.errorMessage;
			mListener.onError(new Throwable(errorMessage));
		}
	};


}
