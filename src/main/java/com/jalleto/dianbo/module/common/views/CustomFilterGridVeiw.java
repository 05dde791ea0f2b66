/*
 * GridView whose height is measured to fit all of its rows instead of a scrollable window.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomFilterGridVeiw extends GridView {

    public CustomFilterGridVeiw(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomFilterGridVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFilterGridVeiw(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按内容完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold beside its two mode
        // bits; with AT_MOST, GridView adds up all rows for its height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
