/*
 * One gift row that plays a three-stage sequence: the head image slides in, the gift count pops
 * in, and the row then waits SHOW_TIME. Both animations report to this class's onAnimationEnd,
 * which chains them. The final wait is a delayed handler message that marks the row idle and
 * passes its index to the GiftAnimListener. From startAnimation() to the callback takes about 200
 * + 200 + 3000 = 3400 ms.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemGiftBinding;
import com.jalleto.dianbo.module.goods.model.GiftModel;

public class GiftItemLayout extends LinearLayout implements Animation.AnimationListener {

    public static final int ANIMATION_DURATION = 200;//毫秒
    public static final int SHOW_TIME = 3 * 1000;//毫秒
    public static final int MESSAGE_WHAT = 0;

    public final static int GIFT_ITEM_DEFAULT = 0;
    public final static int GIFT_ITEM_SHOW = 1;
    /**
     * Set to GIFT_ITEM_SHOW by startAnimation() and reset only by the delayed message, so the row
     * stays busy through all three stages.
     */
    public int showState = GIFT_ITEM_DEFAULT;

    private GoodsItemGiftBinding mBinding;
    private Animation mTranslateAnim;
    private Animation mNumAnim;
    /**
     * Slot number passed to giftAnimEnd; it is read from the gift_index attribute and stays 0 when
     * the view is built without attributes.
     */
    public int mIndex;

    private GiftAnimListener mAnimListener;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so messages
     * arrive on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                // Drops any other pending message, so one show cycle ends with one callback.
                mHandler.removeCallbacksAndMessages(null);
                showState = GIFT_ITEM_DEFAULT;
                if (mAnimListener != null) {
                    mAnimListener.giftAnimEnd(mIndex);
                }
            }
        }
    };

    public GiftItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GiftItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mBinding = DataBindingUtil.bind(View.inflate(context, R.layout.goods_item_gift, null));
        //上view
        addView(mBinding.getRoot());
        initTranslateAnim();
        initNumAnim();
        // Views built in code have no attributes, so only the defaults apply.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GiftItemLayout, 0, 0);
        if (a == null) {
            return;
        }
        mIndex = a.getInteger(R.styleable.GiftItemLayout_gift_index, 0);
        a.recycle();
    }

    public void setData(GiftModel itemGiftModel) {
        mBinding.setModel(itemGiftModel);
        // Applies the binding at once, so the new gift is displayed before the entrance animations
        // run.
        mBinding.executePendingBindings();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        //头像view动画
        mBinding.crvheadimage.startAnimation(mTranslateAnim);
        // This no-argument method is separate from View.startAnimation(Animation); GiftRootLayout
        // calls the View version for the whole row and this one for the inner sequence.
        showState = GIFT_ITEM_SHOW;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both animations share this listener, so the instance check tells which stage ended;
        // otherwise the count animation has just ended.
        if (animation == mTranslateAnim) {
            // Clearing the fill-after translation puts the head back at its laid-out position,
            // which equals the slide's end point (delta 0).
            mBinding.crvheadimage.clearAnimation();
            //数字view动画
            mBinding.giftNum.startAnimation(mNumAnim);
        } else {
            // Last stage: the row stays on screen for SHOW_TIME before the handler ends the cycle.
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, SHOW_TIME);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void initTranslateAnim() {
        // Offsets are absolute pixels: the head starts 300 px left of its place and slides to 0.
        mTranslateAnim = new TranslateAnimation(-300, 0, 0, 0);
        mTranslateAnim.setDuration(ANIMATION_DURATION);
        mTranslateAnim.setFillAfter(true);
        mTranslateAnim.setAnimationListener(this);
    }

    private void initNumAnim() {
        // Scales from half to full size around the view's own center (pivot at 0.5 of its width
        // and height).
        mNumAnim = new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mNumAnim.setDuration(ANIMATION_DURATION);
        mNumAnim.setAnimationListener(this);
    }

    public int getShowState() {
        return showState;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        mAnimListener = animListener;
    }
}
