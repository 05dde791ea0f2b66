/*
 * A text view that gets a RoundButtonDrawable background from the rb_* attributes once the parent
 * constructor has applied its normal styling.
 */
package com.jalleto.dianbo.module.common.views.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角背景的 TextView：背景为 {@link RoundButtonDrawable}，属性见 RoundButton 属性集（rb_*）
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as defStyleAttr, so the theme's text style and the rb_*
        // lookup share one default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundButtonDrawable.applyTo(this, attrs, defStyleAttr);
    }
}
