/*
 * Shares a ShareInfoModel to a WeChat friend or to Moments through the social SDK's ShareAction.
 * The two public entry points differ only in platform, and share picks web, image or text media
 * from which fields are non-empty, then sends it with no callback. ShareActionListener is the
 * callback form for shares started from an H5 page, reporting each outcome back through
 * CustomWebView.loadShareResultUrl.
 */
package com.jalleto.dianbo.module.common.share;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.webview.CustomWebView;
import com.orhanobut.logger.Logger;
import com.sdk.socialize.ShareAction;
import com.sdk.socialize.ShareCallBackListener;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.sdk.socialize.media.MediaText;
import com.sdk.socialize.media.MediaWeb;

/**
 * 分享到微信好友/朋友圈：有链接分享网页，否则有图片分享图片，否则分享文字
 */
public class ShareUtil {

    /**
     * H5 分享结果：成功
     */
    public static final String SHARE_RESULT_SUCCESS = "1";
    /**
     * H5 分享结果：失败或取消
     */
    public static final String SHARE_RESULT_FAILURE = "0";

    public static void shareWechatFriend(Activity activity, ShareInfoModel shareInfo) {
        share(activity, SHARE_PLATFORM.WEIXIN, shareInfo);
    }

    public static void shareWechatFriendCircle(Activity activity, ShareInfoModel shareInfo) {
        share(activity, SHARE_PLATFORM.WEIXIN_CIRCLE, shareInfo);
    }

    /**
     * 没有监听：出错时由分享模块提示错误
     */
    private static void share(Activity activity, SHARE_PLATFORM platform, ShareInfoModel shareInfo) {
        // A null activity or model makes the call a silent no-op.
        if (activity == null || shareInfo == null) {
            return;
        }
        ShareAction action = new ShareAction(activity).setPlatform(platform);
        // A link wins over an image: with both set, the image becomes only the thumbnail of the
        // web card.
        if (EmptyUtil.isNotEmpty(shareInfo.getLinkUrl())) {
            // 没有图片时用默认分享图作缩略图
            MediaImage thumb = EmptyUtil.isNotEmpty(shareInfo.getImgUrl())
                    ? new MediaImage(activity, shareInfo.getImgUrl())
                    : new MediaImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_share));
            action.withMedia(new MediaWeb(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getLinkUrl(), thumb));
        } else if (EmptyUtil.isNotEmpty(shareInfo.getImgUrl())) {
            MediaImage image = new MediaImage(activity, shareInfo.getImgUrl());
            // Image shares carry the title and content as metadata on the image itself.
            image.setTitle(shareInfo.getTitle());
            image.setDescription(shareInfo.getContent());
            action.withMedia(image);
        } else {
            // Reached when both link and image are empty, even if title and content are empty too.
            action.withMedia(new MediaText(shareInfo.getTitle(), shareInfo.getContent(), null));
        }
        // Nothing is sent until share runs, so all media must be attached before it.
        action.share();
    }

    /**
     * H5 发起的分享：结果提示给用户并通过 shareResult 回传给页面
     */
    public static class ShareActionListener implements ShareCallBackListener {
        /**
         * Used only in the error log, to tell which share failed.
         */
        private final String mShareType;
        /**
         * Must be non-null: every result callback calls it without a check.
         */
        private final CustomWebView mWebView;

        public ShareActionListener(String shareType, CustomWebView webView) {
            mShareType = shareType;
            mWebView = webView;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResult() {
            // Success reports SHARE_RESULT_SUCCESS, while error and cancel both report
            // SHARE_RESULT_FAILURE, so the page cannot tell those two apart.
            mWebView.loadShareResultUrl(SHARE_RESULT_SUCCESS);
        }

        @Override
        public void onError(Throwable e) {
            Logger.e("share " + mShareType + ": " + e.getMessage());
            ToastUtils.showToast(e.getMessage());
            mWebView.loadShareResultUrl(SHARE_RESULT_FAILURE);
        }

        @Override
        public void onCancel() {
            mWebView.loadShareResultUrl(SHARE_RESULT_FAILURE);
        }
    }
}
