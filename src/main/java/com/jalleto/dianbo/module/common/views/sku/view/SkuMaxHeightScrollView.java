package com.jalleto.dianbo.module.common.views.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling box around the spec chips of the spec sheet (goods_dialog_product_sku); the binding
 * only holds it, so it scrolls as a ScrollView does.
 */
public class SkuMaxHeightScrollView extends ScrollView {

    /**
     * Adds nothing to ScrollView: its height is whatever the layout gives it, and the constructors
     * only forward.
     */
    public SkuMaxHeightScrollView(Context context) {
        super(context);
    }

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
