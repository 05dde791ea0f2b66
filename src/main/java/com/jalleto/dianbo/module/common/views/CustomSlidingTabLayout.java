/*
 * Tab strip built on SlidingTabLayout that also reports each selected page to an optional
 * listener, after the base class has updated the tabs.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * @describe 自定义下划线的tab控件
 */
public class CustomSlidingTabLayout extends SlidingTabLayout {
    /**
     * Null until setOnSlidingListener runs; it holds one listener, so a new one replaces the old.
     */
    private OnSlidingListener mSlidingListener;
    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageSelected(int position) {
        // The base class handles the tab change first, so the listener sees the strip already on
        // the new position.
        super.onPageSelected(position);
        if (null != mSlidingListener){
            mSlidingListener.onSliding(position);
        }
    }

    // 设置滑动监听
    public void setOnSlidingListener(OnSlidingListener slidingListener) {
        mSlidingListener = slidingListener;
    }

    /**
     * 滑动回调
     * */
    public interface OnSlidingListener{
        void onSliding(int postion);
    }
}
