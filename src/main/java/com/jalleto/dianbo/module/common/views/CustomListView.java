/*
 * ListView whose height is measured to fit all of its items, so it does not scroll by itself.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滑动
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from this first pass is replaced by the second call below, which sets the final
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 以上是Measure过程，控件显示的区域将会是Measure的宽高，如果在Measure时，不对高度进行处理的话控件显示的高度值将是ListView的默认值

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // With AT_MOST and the largest size a measure spec can carry, ListView adds up every
        // child's height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
