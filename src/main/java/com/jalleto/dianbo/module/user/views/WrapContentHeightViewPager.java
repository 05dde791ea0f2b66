/*
 * A ViewPager whose height follows its tallest page when the parent does not fix the height
 * exactly. The first super.onMeasure call adds the pages. Each visible child is then measured with
 * unbounded height, and the pager is measured again with that height fixed.
 */
package com.jalleto.dianbo.module.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随页面内容变化的 ViewPager：按已加入页面中最高的一页定高（ViewPager 本身不支持 wrap_content）
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先让 ViewPager 加入页面，再量出各页需要的高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A fixed height from the parent is kept as is, and no extra measuring is done.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // Pages get the inner width exactly. Math.max prevents a negative size when padding
        // exceeds the measured width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // An UNSPECIFIED height lets each page report its natural height. With pages of 300
            // and 450 px, the pager uses 450 plus vertical padding.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no visible children, height stays 0 and the result of the first measure is kept.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
}
