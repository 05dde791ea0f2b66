/*
 * A text view whose background is set up by RoundButtonDrawable.applyTo from the XML attributes.
 * The setters forward fill, stroke and radius to that background, and do nothing once the
 * background has been replaced by another drawable.
 */
package com.jalleto.dianbo.module.common.views.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角按钮：背景为 {@link RoundButtonDrawable}，属性见 RoundButton 属性集（rb_*）
 */
public class RoundButton extends AppCompatTextView {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as the default style attribute, the same one a plain
        // TextView uses.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        RoundButtonDrawable.applyTo(this, attrs, defStyleAttr);
        // Text is centered unless android:gravity appears in the XML attributes, so any gravity
        // written there is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置填充色
     */
    public void setBgData(ColorStateList colors) {
        if (getBackground() instanceof RoundButtonDrawable) {
            ((RoundButtonDrawable) getBackground()).setBgData(colors);
        }
    }

    /**
     * 设置描边
     */
    public void setStrokeData(int width, ColorStateList colors) {
        if (getBackground() instanceof RoundButtonDrawable) {
            ((RoundButtonDrawable) getBackground()).setStrokeData(width, colors);
        }
    }

    /**
     * 设置圆角
     */
    public void setRadius(float radius) {
        if (getBackground() instanceof RoundButtonDrawable) {
            ((RoundButtonDrawable) getBackground()).setCornerRadius(radius);
        }
    }
}
