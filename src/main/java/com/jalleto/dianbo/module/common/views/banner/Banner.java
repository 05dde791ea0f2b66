/*
 * Shows a list of page data in a ViewPager, with a dot row or a text counter laid over the bottom
 * edge. Setters only store values; start() applies them by creating a fresh adapter, rebuilding
 * the indicator, moving to the clamped start page and scheduling auto play. The page-change
 * listener keeps the indicator in step with swipes and auto play. The auto-play Runnable reposts
 * itself every DELAY_TIME ms until it is removed, auto play is off, or fewer than two pages
 * remain.
 */
package com.jalleto.dianbo.module.common.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.views.banner.listener.OnBannerClickListener;
import com.jalleto.dianbo.module.common.views.banner.loader.BannerViewHolder;
import com.jalleto.dianbo.module.common.views.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：页面由 {@link BannerViewHolder} 创建和绑定，底部显示圆点或数字指示器，可自动轮播。
 * 用法：setPages(..).setViewHolder(..).setOnBannerClickListener(..).showIndex(..).start()
 */
public class Banner extends FrameLayout {

    /** 不显示指示器 */
    public static final int NOT_INDICATOR = 0;
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 数字指示器 "当前/总数" */
    public static final int NUM_INDICATOR = 2;

    /**
     * Indicator positions, mapped to Gravity values in horizontalGravity; any other value centers
     * the indicator.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * Milliseconds between automatic page changes, used for both the first post and each repost.
     */
    private static final int DELAY_TIME = 3000;

    private final BannerViewPager mViewPager;
    private final LinearLayout mCircleIndicator;
    private final TextView mNumIndicator;

    /**
     * The banner's own copy of the pages: setPages replaces its contents, so later edits to the
     * caller's list are not seen here.
     */
    private final List<Object> mPages = new ArrayList<>();
    private BannerViewHolder mViewHolder;
    private OnBannerClickListener mOnBannerClickListener;
    private int mStartIndex;
    private boolean mAutoPlay = true;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = CENTER;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1 && mAutoPlay) {
                // Modulo wraps to the first page after the last: with 3 pages, current item 2
                // moves to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                // The task reposts only after a step, so once the condition fails the chain ends
                // until startAutoPlay posts it again.
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new BannerViewPager(context);
        // The pager is added first so the two indicators, added later, are drawn above it within
        // the FrameLayout.
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mCircleIndicator = new LinearLayout(context);
        mCircleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mCircleIndicator.setGravity(Gravity.CENTER_VERTICAL);
        mCircleIndicator.setVisibility(GONE);
        addView(mCircleIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNumIndicator.setShadowLayer(2, 0, 1, 0x80000000);
        mNumIndicator.setVisibility(GONE);
        addView(mNumIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Page selections from swipes and auto play pass through here to refresh the dots and the
        // counter.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setPages(List<?> pages) {
        // A null list leaves the banner empty; start() is what rebuilds the adapter and the
        // indicator for new pages.
        mPages.clear();
        if (pages != null) {
            mPages.addAll(pages);
        }
        return this;
    }

    public Banner setViewHolder(BannerViewHolder viewHolder) {
        mViewHolder = viewHolder;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
        return this;
    }

    /**
     * 开始时显示的页
     */
    public Banner showIndex(int index) {
        mStartIndex = index;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /**
     * @param bannerStyle {@link #NOT_INDICATOR}, {@link #CIRCLE_INDICATOR}, {@link #NUM_INDICATOR}
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /**
     * @param gravity {@link #LEFT}, {@link #CENTER}, {@link #RIGHT}
     */
    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public BannerViewPager getViewPager() {
        return mViewPager;
    }

    public Banner start() {
        // Pending auto play is removed first, so repeated start() calls never leave two tasks
        // posted.
        removeCallbacks(mAutoPlayTask);
        mViewPager.setAdapter(new BannerPagerAdapter());
        int count = mPages.size();
        // Clamps the start index: with 3 pages, 5 becomes 2 and -1 becomes 0; with no pages it is
        // 0.
        int index = count == 0 ? 0 : Math.max(0, Math.min(mStartIndex, count - 1));
        // The dots must exist before updateIndicator colors them, so the indicator is rebuilt
        // before the first update.
        setupIndicator();
        mViewPager.setCurrentItem(index, false);
        // Updated directly so the indicator matches the start page even if no page-selected
        // callback follows.
        updateIndicator(index);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing before posting keeps at most one pending task, however often this is called.
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mPages.size() > 1) {
            postDelayed(mAutoPlayTask, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so the self-reposting chain does not go on after the banner
        // leaves the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int horizontalGravity() {
        switch (mIndicatorGravity) {
            case LEFT:
                return Gravity.LEFT;
            case RIGHT:
                return Gravity.RIGHT;
            default:
                return Gravity.CENTER_HORIZONTAL;
        }
    }

    private void setupIndicator() {
        int count = mPages.size();
        int gravity = Gravity.BOTTOM | horizontalGravity();
        int margin = dp(10);

        mCircleIndicator.removeAllViews();
        // Dots appear only for two or more pages, while the counter below needs just one, so a
        // single page shows "1/1" but no dot.
        boolean circle = mBannerStyle == CIRCLE_INDICATOR && count > 1;
        mCircleIndicator.setVisibility(circle ? VISIBLE : GONE);
        if (circle) {
            int size = dp(6);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = dp(3);
                mCircleIndicator.addView(dot, lp);
            }
        }
        // Both indicators get the same bottom gravity and 10dp margins, so only the chosen style
        // decides which one is visible.
        LayoutParams circleLp = (LayoutParams) mCircleIndicator.getLayoutParams();
        circleLp.gravity = gravity;
        circleLp.setMargins(margin, margin, margin, margin);
        mCircleIndicator.setLayoutParams(circleLp);

        boolean num = mBannerStyle == NUM_INDICATOR && count > 0;
        mNumIndicator.setVisibility(num ? VISIBLE : GONE);
        LayoutParams numLp = (LayoutParams) mNumIndicator.getLayoutParams();
        numLp.gravity = gravity;
        numLp.setMargins(margin, margin, margin, margin);
        mNumIndicator.setLayoutParams(numLp);
    }

    private void updateIndicator(int position) {
        int count = mPages.size();
        for (int i = 0; i < mCircleIndicator.getChildCount(); i++) {
            // A fresh oval is built for every dot on each update, white for the current position
            // and half-transparent white for the rest; with the dots hidden the loop has no
            // children and does nothing.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mCircleIndicator.getChildAt(i).setBackground(dot);
        }
        if (count > 0) {
            // Shown 1-based: position 0 of 4 pages reads "1/4".
            mNumIndicator.setText((position + 1) + "/" + count);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view;
            if (mViewHolder != null) {
                view = mViewHolder.createView(container, getContext());
                mViewHolder.onBind(view, getContext(), position, mPages.get(position));
            } else {
                // Without a view holder each page is a blank View, which still gets the click
                // listener.
                view = new View(getContext());
            }
            // The listener captures this page's position, and that position is what onBannerClick
            // receives.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerClickListener != null) {
                        mOnBannerClickListener.onBannerClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
