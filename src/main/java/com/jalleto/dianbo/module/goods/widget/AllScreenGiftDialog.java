/*
 * Shows one full-screen SVGA gift animation in a dialog sized to the whole screen. showAnimation
 * marks the dialog busy, decodes the animation URL, and calls show() only once decoding succeeds.
 * Playback end, a decode error or a malformed URL each reset the status to idle and call the
 * listener. Unlike AllGiftView it keeps no queue, so the caller chooses the next gift from the
 * listener callback.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;

import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAllScreenGiftBinding;
import com.jalleto.dianbo.module.goods.model.GiftModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class AllScreenGiftDialog extends BaseDialog<GoodsDialogAllScreenGiftBinding> {
    public static final int GIFT_ITEM_DEFAULT = 0;
    public static final int GIFT_ITEM_SHOW = 1;
    public int mShowStatus;
    /**
     * Called without a null check on every finish and failure path, so the constructor argument
     * must be non-null.
     */
    private OnAllScreenGiftFinishListener mOnAllScreenGiftFinishListener;
    /**
     * Field initializers run after the super constructor returns, so getContext() already holds
     * the dialog's context here.
     */
    private SVGAParser mSVGAParser = new SVGAParser(getContext());

    public AllScreenGiftDialog(Context context, OnAllScreenGiftFinishListener listener) {
        super(context);
        mOnAllScreenGiftFinishListener = listener;
        initBaseData();
    }

    @Override
    protected boolean getCancelOutside() {
        // Returns false for the base dialog's outside-cancel setting.
        return false;
    }

    @Override
    protected int getHeight() {
        return UIUtil.getScreenHeight();
    }

    @Override
    protected int getWidth() {
        return UIUtil.getScreenWidth();
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_all_screen_gift;
    }

    /**
     * 开始动画
     */
    public void showAnimation(GiftModel model) {
        // Marked busy at once; a decode error resets it and reports the finish callback.
        mShowStatus = GIFT_ITEM_SHOW;
        try {
            mSVGAParser.decodeFromURL(new URL(model.getAnimation()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    getBinding().giftAnimationIv.setImageDrawable(drawable);
                    getBinding().giftAnimationIv.startAnimation();
                    getBinding().giftAnimationIv.setCallback(new AllScreenSvgCallBack());
                    // The dialog becomes visible only after the animation has decoded and started,
                    // so a failed gift never shows an empty dialog.
                    show();
                }

                @Override
                public void onError() {
                    mShowStatus = GIFT_ITEM_DEFAULT;
                    mOnAllScreenGiftFinishListener.OnAllScreenGiftFinish();
                }
            });
        } catch (
                MalformedURLException e) {
            e.printStackTrace();
            Logger.e(e.toString());
            mShowStatus = GIFT_ITEM_DEFAULT;
            mOnAllScreenGiftFinishListener.OnAllScreenGiftFinish();
        }
    }

    public int getShowStatus() {
        return mShowStatus;
    }

    public interface OnAllScreenGiftFinishListener {
        void OnAllScreenGiftFinish();
    }

    class AllScreenSvgCallBack implements SVGACallback {

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            mShowStatus = GIFT_ITEM_DEFAULT;
            // Completion is reported after the status is freed, so the listener may call
            // showAnimation for the next gift right away.
            mOnAllScreenGiftFinishListener.OnAllScreenGiftFinish();
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    }
}
