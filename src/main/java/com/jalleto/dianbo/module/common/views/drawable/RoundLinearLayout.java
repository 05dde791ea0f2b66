/*
 * A LinearLayout whose constructors all end in the three-argument one, which replaces the
 * background with a RoundButtonDrawable configured by the rb_* attributes.
 */
package com.jalleto.dianbo.module.common.views.drawable;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 圆角背景的 LinearLayout：背景为 {@link RoundButtonDrawable}，属性见 RoundButton 属性集（rb_*）
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so any XML background is already set and a solid color there becomes
        // the default fill.
        RoundButtonDrawable.applyTo(this, attrs, defStyleAttr);
    }
}
