/*
 * Fluent builder that collects one platform, one media item and an optional listener, then hands
 * itself to ShareAPI when share is called.
 */
package com.sdk.socialize;

import android.app.Activity;

import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.sdk.socialize.media.MediaMini;
import com.sdk.socialize.media.MediaText;
import com.sdk.socialize.media.MediaWeb;

import java.lang.ref.WeakReference;

public class ShareAction {

    /**
     * Null when the constructor received null.
     */
    private Activity mActivity;
    private SHARE_PLATFORM mPlatform;
    private ShareCallBackListener mShareListener = null;//回调监听
    /**
     * Created with the action, so getShareContent never returns null; only its mediaObject
     * changes.
     */
    private ShareContent mShareContent = new ShareContent();

    public ShareAction(Activity activity) {
        if (activity != null) {
            WeakReference<Activity> reference = new WeakReference<>(activity);
            mActivity = reference.get();
        }
    }

    /**
     * Each withMedia overload replaces mediaObject, so when several are chained only the last one
     * is shared.
     */
    public ShareAction withMedia(MediaImage mediaImage) {
        mShareContent.mediaObject = mediaImage;
        return this;
    }

    public ShareAction withMedia(MediaText mediaText) {
        mShareContent.mediaObject = mediaText;
        return this;
    }

    public ShareAction withMedia(MediaWeb mediaWeb) {
        mShareContent.mediaObject = mediaWeb;
        return this;
    }

    public ShareAction withMedia(MediaMini mediaMini) {
        mShareContent.mediaObject = mediaMini;
        return this;
    }

    public ShareAction setPlatform(SHARE_PLATFORM platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction setShareCallBackListener(ShareCallBackListener shareCallBackListener) {
        this.mShareListener = shareCallBackListener;
        return this;
    }

    /**
     * The stored activity serves both to fetch the ShareAPI instance and as the share host; a null
     * listener is replaced by the toast-based default inside doShare.
     */
    public void share() {
        ShareAPI.get(mActivity).doShare(mActivity, this, mShareListener);
    }

    /**
     * Null until setPlatform is called, in which case doShare reports the init error.
     */
    public SHARE_PLATFORM getPlatform() {
        return mPlatform;
    }

    public ShareContent getShareContent() {
        return mShareContent;
    }
}
