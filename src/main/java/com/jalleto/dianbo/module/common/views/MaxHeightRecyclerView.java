/*
 * Caps the measured height by replacing the vertical measure spec, while the width spec passes
 * through unchanged.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;

/**
 * 限制最大高度的 RecyclerView: it grows with its content up to {@code maxHeight} (attribute
 * {@code app:mhrv_maxHeight}, no limit when unset).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            // Without the attribute, or when built in code with null attrs, mMaxHeight stays 0,
            // which onMeasure treats as no limit.
            mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, 0);
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // requestLayout makes the new limit take effect at the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced, not combined, so with a limit of 300px the
            // measured height is at most 300 whatever the parent offered.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
