/*
 * Holds at most one navigator and forwards the three ViewPager page callbacks to it. Each forward
 * does nothing while no navigator is set.
 */
package com.jalleto.dianbo.module.common.views.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalleto.dianbo.module.common.views.magicindicator.abs.IPagerNavigator;

/**
 * ViewPager 指示器容器：显示一个导航器（IPagerNavigator），把 ViewPager 的滚动转给它
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * 导航器须是 View：替换原有导航器并铺满本容器
     */
    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same instance again is a no-op and does not re-add or re-attach it.
        if (mNavigator == navigator) {
            return;
        }
        // The old navigator's view is removed even when the new navigator is not a View. A
        // non-View navigator still receives page events but is never shown or told it was
        // attached.
        removeAllViews();
        mNavigator = navigator;
        if (mNavigator instanceof View) {
            addView((View) mNavigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Called after addView, so the navigator is already a child when it is told.
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
