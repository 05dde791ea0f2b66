/*
 * Plays full-screen SVGA gift animations one at a time inside a frame that inflates its own bound
 * layout. Gifts enter through loadAllScreenGift into a FIFO queue. showAllScreenGift pops the head
 * only while mShowStatus is idle, and showAnimation marks the view busy, decodes the animation URL
 * and plays it. When playback finishes or decoding fails, the status returns to idle and
 * showAllScreenGift runs again, so the queue drains one gift after another.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemAllScreenGiftBinding;
import com.jalleto.dianbo.module.goods.model.GiftModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public class AllGiftView extends FrameLayout {

    public static final int GIFT_ITEM_DEFAULT = 0;
    public static final int GIFT_ITEM_SHOW = 1;
    /**
     * Either GIFT_ITEM_DEFAULT (idle, so the next gift may start) or GIFT_ITEM_SHOW (a gift is
     * decoding or playing); it is the only guard against overlapping playback.
     */
    public int mShowStatus;
    /**
     * Pending full-screen gifts, oldest first; the head is removed when its playback starts, not
     * when it ends.
     */
    private final LinkedList<GiftModel> mAllScreenGiftList = new LinkedList<>();
    private GoodsItemAllScreenGiftBinding mBinding;
    private SVGAParser mSVGAParser;

    public AllGiftView(Context context) {
        super(context);
        init(context, null);
    }

    public AllGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AllGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // The inflated layout is bound and added as this frame's only child, so every gift reuses
        // the same animation image view.
        mBinding = DataBindingUtil.bind(View.inflate(context, R.layout.goods_item_all_screen_gift, null));
        addView(mBinding.getRoot());
        mSVGAParser = new SVGAParser(getContext());
    }

    /**
     * 开始动画
     */
    public void showAnimation(GiftModel model) {
        // Set before the asynchronous decode, so a gift loaded in the meantime is queued instead
        // of started in parallel.
        mShowStatus = GIFT_ITEM_SHOW;
        try {
            mSVGAParser.decodeFromURL(new URL(model.getAnimation()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.giftAnimationIv.setImageDrawable(drawable);
                    mBinding.giftAnimationIv.startAnimation();
                    // The callback resets the status and pulls the next gift when this playback
                    // finishes.
                    mBinding.giftAnimationIv.setCallback(new AllScreenSvgCallBack());
                }

                @Override
                public void onError() {
                    mShowStatus = GIFT_ITEM_DEFAULT;
                    //开始展示全屏礼物
                    showAllScreenGift();
                }
            });
        } catch (
                MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL also frees the view and moves on to the next queued gift.
            mShowStatus = GIFT_ITEM_DEFAULT;
            Logger.e(e.toString());
            showAllScreenGift();
        }
    }

    /**
     * 加载全屏礼物 List
     */
    public void loadAllScreenGift(GiftModel model) {
        // Gifts without the full-screen flag are dropped here, not queued.
        if (model.isAllScreenAnima()) {
            // Only an empty queue triggers a show attempt; otherwise the new gift waits for a
            // running playback to pull it. Example: with A playing and B queued, adding C only
            // appends it, and C starts after B ends.
            if (mAllScreenGiftList.size() == 0) {
                mAllScreenGiftList.add(model);
                showAllScreenGift();
            } else {
                mAllScreenGiftList.add(model);
            }
        }
    }

    /**
     * 展示全屏礼物
     */
    public void showAllScreenGift() {
        if (isAllScreenGiftEmpty()) {
            return;
        }
        // While busy, the gift stays queued; AllScreenSvgCallBack.onFinished or the error path
        // calls this again later.
        if (getShowStatus() == GIFT_ITEM_DEFAULT) {
            showAnimation(getAllScreenGift());
        }
    }

    /**
     * 获取全屏礼物 model
     */
    public GiftModel getAllScreenGift() {
        // Returns null on an empty queue; showAllScreenGift checks for emptiness first, so it
        // never passes null to showAnimation.
        GiftModel itemGiftModel = null;
        if (mAllScreenGiftList.size() != 0) {
            itemGiftModel = mAllScreenGiftList.getFirst();
            mAllScreenGiftList.removeFirst();
        }
        return itemGiftModel;
    }

    /**
     * 检测全屏礼物 List 是否是空
     */
    public boolean isAllScreenGiftEmpty() {
        return mAllScreenGiftList == null || mAllScreenGiftList.size() == 0;
    }

    public int getShowStatus() {
        return mShowStatus;
    }

    class AllScreenSvgCallBack implements
            SVGACallback {

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            // The status must be freed before the call, because showAllScreenGift does nothing
            // while it is GIFT_ITEM_SHOW.
            mShowStatus = GIFT_ITEM_DEFAULT;
            //开始展示全屏礼物
            showAllScreenGift();
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    }
}
