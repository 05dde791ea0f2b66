/*
 * Pages vertically by reusing ViewPager's horizontal logic. The constructor installs
 * DefaultTransformer to place the pages and turns off overscroll effects, and every touch event
 * passes through swapXY before ViewPager sees it. Interception swaps the coordinates back
 * afterwards, so child views still get the original coordinates.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.goods.widget.transforms.DefaultTransformer;

/**
 * 竖向翻页的 ViewPager：页面由 transformer 摆到竖直方向，触摸事件的 x/y 互换后交给 ViewPager，
 * 上下滑动即翻页。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new DefaultTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 竖向滑动换成横向：x、y 按视图大小互换
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is rescaled to the other's length: in a 1080x1920 view, a touch at (0, 480)
        // becomes (270, 0). The zero checks avoid dividing by zero before layout has set a size.
        float newX = height == 0 ? 0 : (ev.getY() / height) * width;
        float newY = width == 0 ? 0 : (ev.getX() / width) * height;
        // The event is changed in place, so the caller's object is altered too.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子 view 收到原来的事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the event stays swapped after ViewPager handles it.
        return super.onTouchEvent(swapXY(ev));
    }
}
