/*
 * A ViewPager with two switches: one blocks user dragging and one clears its first-layout flag on
 * attach. Scrollability is checked on every touch event, so changing it takes effect at once.
 * fixAnim is only read in onAttachedToWindow, so it must be set before the pager is attached.
 */
package com.jalleto.dianbo.module.common.views.banner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;

public class BannerViewPager extends ViewPager {
    private boolean mScrollable = true;
    private boolean mFixAnim = false;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When fixAnim is off, the pager keeps ViewPager's default attach behaviour.
        if (!mFixAnim) return;

        // Clear ViewPager's private first-layout flag via reflection
        try {
            Field scroller = ViewPager.class.getDeclaredField("mFirstLayout");
            scroller.setAccessible(true);
            // Setting the flag to false makes the pager act as if its first layout had already
            // happened.
            scroller.set(this, false);
        } catch (Exception e) {
            // If reflection fails, the error is only logged, and the pager keeps its default
            // first-layout handling.
            Logger.e("dianbo:" + e.getMessage());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the event is never passed to ViewPager, so no drag or page
        // change can start.
        return mScrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false leaves touches to the page's children, so clicks inside a page still
            // work when swiping is off.
            return mScrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from ViewPager's intercept logic is treated as not
            // intercepting, instead of crashing.
            return false;
        }
    }

    public void setFixAnim(boolean fixAnim) {
        this.mFixAnim = fixAnim;
    }

    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }
}
