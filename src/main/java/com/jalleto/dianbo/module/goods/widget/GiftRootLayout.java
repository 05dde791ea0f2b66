/*
 * Displays ordinary gifts in two stacked rows and queues any that arrive while both rows are busy.
 * loadNormalGift appends to a FIFO queue, and showNormalGift puts the head into a free row,
 * preferring the first. When a row's display time ends, giftAnimEnd plays that row's exit
 * animation, and the end of an exit animation calls showNormalGift again to drain the queue.
 * Example: gifts A, B and C arriving together go to the first row, the second row and the queue; C
 * enters the first row after A's exit ends.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GiftModel;

import java.util.LinkedList;

public class GiftRootLayout extends LinearLayout implements GiftAnimListener, Animation.AnimationListener {

    private final LinkedList<GiftModel> mNormalGiftList = new LinkedList<>();
    private GiftItemLayout mFirstItemLayout;
    private GiftItemLayout mLastItemLayout;

    /**
     * Each row gets its own in and out instances, so one row's hasEnded state is independent of
     * the other's.
     */
    private Animation mFirstGiftItemInAnim;
    private Animation mFirstGiftItemOutAnim;
    private Animation mLastGiftItemInAnim;
    private Animation mLastGiftItemOutAnim;

    public GiftRootLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mFirstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mFirstGiftItemInAnim.setFillAfter(true);
        mFirstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mFirstGiftItemOutAnim.setFillAfter(true);
        mLastGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mLastGiftItemInAnim.setFillAfter(true);
        mLastGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mLastGiftItemOutAnim.setFillAfter(true);

        // Only exit animations report back here; their end is the moment a row is free to take the
        // next gift.
        mFirstGiftItemOutAnim.setAnimationListener(this);
        mLastGiftItemOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rows are looked up on the first changed layout pass; showNormalGift dereferences
        // mFirstItemLayout, so gifts must arrive only after that pass.
        if (!changed || getChildCount() == 0) {
            return;
        }
        mFirstItemLayout = findViewById(R.id.firstItemLayout);
        mFirstItemLayout.setAnimListener(this);
        mLastItemLayout = findViewById(R.id.lastItemLayout);
        mLastItemLayout.setAnimListener(this);
    }

    /**
     * 加载礼物
     *
     * @param model
     */
    public void loadGift(GiftModel model) {
        loadNormalGift(model);
    }

    /**
     * 加载普通礼物 List
     *
     * @param itemGiftModel
     */
    public void loadNormalGift(GiftModel itemGiftModel) {
        // An empty queue triggers a show attempt at once; otherwise the gift waits for an exit
        // animation to pull it.
        if (mNormalGiftList.size() == 0) {
            mNormalGiftList.add(itemGiftModel);
            showNormalGift();
        } else {
            mNormalGiftList.add(itemGiftModel);
        }
    }

    /**
     * 展示普通礼物
     */
    public void showNormalGift() {
        if (isNormalGiftEmpty()) {
            return;
        }
        //先显示第一个礼物item
        if (mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT
                && !(mFirstItemLayout.getAnimation() == mFirstGiftItemOutAnim && !mFirstGiftItemOutAnim.hasEnded())) {
            // The first row is taken only when it is idle and not still playing its exit
            // animation, so a row is not refilled mid-exit.
            mFirstItemLayout.setData(getNormalGift());
            mFirstItemLayout.setVisibility(VISIBLE);
            // The View overload animates the whole row in; the no-argument overload then runs the
            // row's head and count sequence and marks the row busy.
            mFirstItemLayout.startAnimation(mFirstGiftItemInAnim);
            mFirstItemLayout.startAnimation();
        }
        //第一个礼物item在显示中时，展示第二个礼物item
        else if (mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            // Reached when the first row is busy or exiting; if this row is busy too, nothing is
            // popped and the gift stays queued.
            mLastItemLayout.setData(getNormalGift());
            mLastItemLayout.setVisibility(VISIBLE);
            mLastItemLayout.startAnimation(mLastGiftItemInAnim);
            mLastItemLayout.startAnimation();
        }
    }

    /**
     * 获取普通礼物 model
     */
    public GiftModel getNormalGift() {
        // Returns null on an empty queue; showNormalGift checks for emptiness first.
        GiftModel itemGiftModel = null;
        if (mNormalGiftList.size() != 0) {
            itemGiftModel = mNormalGiftList.getFirst();
            mNormalGiftList.removeFirst();
        }
        return itemGiftModel;
    }

    /**
     * 检测普通礼物 List 是否是空
     */
    public boolean isNormalGiftEmpty() {
        return mNormalGiftList == null || mNormalGiftList.size() == 0;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        showNormalGift();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void giftAnimEnd(int index) {
        // Indexes must match the rows' gift_index attributes, 0 for the first row and 1 for the
        // last; any other value is ignored.
        switch (index) {
            case 0:
                mFirstItemLayout.startAnimation(mFirstGiftItemOutAnim);
                break;
            case 1:
                mLastItemLayout.startAnimation(mLastGiftItemOutAnim);
                break;
        }
    }
}
