/*
 * Builds a row of page titles over an indicator layer and keeps both in step with a pager.
 * onAttachToMagicIndicator rebuilds the whole tree from the adapter, inside a HorizontalScrollView
 * unless adjust mode is on, so the adapter and mode must be set before it runs. Pager events then
 * flow out: titles get select, deselect, enter and leave calls, the indicator gets the raw events,
 * and each layout pass hands it fresh title bounds. mCurrentIndex is shared by selection and
 * scroll-direction detection.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.dianbo.module.common.views.magicindicator.abs.IPagerNavigator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：一行标题（可横向滚动，adjustMode 时平分宽度）加一个指示器
 * 标题与指示器在加入 MagicIndicator 时由 adapter 创建，所以 getTitleContainer 须在 setNavigator 之后调用
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * Null in adjust mode, which also disables scrolling the selected title into view.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    /**
     * Titles in adapter order; index i matches child i of mTitleContainer only when every title is
     * a View.
     */
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    /**
     * Survives a rebuild, since attaching reselects it, and decides scroll direction in
     * onPageScrolled.
     */
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Re-attaching discards the old tree and titles, so the call can repeat after the adapter
        // or mode changes.
        removeAllViews();
        mTitleViews.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator layer is added first so the titles draw over it.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            // A title that is not a View still gets events but takes no space in the row.
            if (titleView instanceof View) {
                // Adjust mode gives each title width 0 and weight 1, so three titles each take a
                // third of the row.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the remembered index: count 3 with index 5 selects 2; count 0 passes 0, which the
        // loop and bounds check in selectTitle skip.
        selectTitle(Math.min(mCurrentIndex, Math.max(count - 1, 0)));
    }

    /**
     * 标题排好后把各标题（及其文字）的位置交给指示器
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super places the children, so each title's left and right are final; bounds
        // are resent on every layout pass.
        if (mIndicator != null && mTitleContainer != null) {
            mIndicator.onPositionDataProvide(positionData());
        }
    }

    private List<PositionData> positionData() {
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mTop = title.getTop();
            data.mRight = title.getRight();
            data.mBottom = title.getBottom();
            // For a TextView the text span is centred inside the padding: width 120, padding 10
            // each side and text 40 give content from left + 40 to left + 80. Other views use
            // their full bounds.
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                int textWidth = (int) text.getPaint().measureText(text.getText().toString());
                int contentLeft = data.mLeft + text.getPaddingLeft()
                        + (title.getWidth() - text.getPaddingLeft() - text.getPaddingRight() - textWidth) / 2;
                data.mContentLeft = contentLeft;
                data.mContentRight = contentLeft + textWidth;
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            data.mContentTop = data.mTop;
            data.mContentBottom = data.mBottom;
            list.add(data);
        }
        return list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offset 0 means resting on a page, so titles get no enter or leave then.
        if (position >= 0 && position < mTitleViews.size() && positionOffset > 0) {
            // With page 2 selected, position 2 (moving toward 3) gives true and position 1 (moving
            // toward 1) gives false.
            boolean leftToRight = position >= mCurrentIndex;
            mTitleViews.get(position).onLeave(position, mTitleViews.size(), positionOffset, leftToRight);
            if (position + 1 < mTitleViews.size()) {
                mTitleViews.get(position + 1).onEnter(position + 1, mTitleViews.size(), positionOffset, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTitle(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Every title is notified on each call, exactly one as selected when index is in range.
     */
    private void selectTitle(int index) {
        mCurrentIndex = index;
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == index) {
                mTitleViews.get(i).onSelected(i, count);
            } else {
                mTitleViews.get(i).onDeselected(i, count);
            }
        }
        // 选中的标题滚到可见处
        if (mScrollView != null && index >= 0 && index < count && mTitleViews.get(index) instanceof View) {
            final View selected = (View) mTitleViews.get(index);
            // Posted so it runs after pending layout; the target centres the title: viewport 400,
            // title left 500 and width 100 give 500 - 150 = 350, and negative targets clamp to 0.
            mScrollView.post(() -> mScrollView.smoothScrollTo(
                    Math.max(0, selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2), 0));
        }
    }
}
