/*
 * A ConstraintLayout whose constructors all lead to the three-argument one, which swaps the
 * background for a RoundButtonDrawable built from the rb_* attributes and the same defStyleAttr.
 */
package com.jalleto.dianbo.module.common.views.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 圆角背景的 ConstraintLayout：背景为 {@link RoundButtonDrawable}，属性见 RoundButton 属性集（rb_*）
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so android:background is already applied and its solid color can serve
        // as the fill fallback.
        RoundButtonDrawable.applyTo(this, attrs, defStyleAttr);
    }
}
