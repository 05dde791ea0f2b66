/*
 * A GradientDrawable for rounded backgrounds that keeps its fill and stroke ColorStateLists so it
 * can report whether it reacts to view state. While the auto-radius flag is on, it sets its corner
 * radius to half the shorter side each time its bounds change. Views call applyTo, which reads the
 * RoundButton attributes through fromAttributeSet, falls back to the view's existing solid color,
 * and installs the result without losing padding. Any explicit setCornerRadius or setCornerRadii
 * call turns auto-radius off, so the order of calls in fromAttributeSet matters.
 */
package com.jalleto.dianbo.module.common.views.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalleto.dianbo.module.common.R;

/**
 * 圆角背景：填充色、描边、圆角（可按高度的一半自动取圆角）
 */
public class RoundButtonDrawable extends GradientDrawable {

    /**
     * 圆角是否等于高度的一半
     */
    private boolean mRadiusAdjustBounds = true;
    /**
     * Kept alongside the parent's colors so the getters and isStateful can read them back.
     */
    private ColorStateList mFillColors;
    /**
     * Stroke width in pixels; 0 until setStrokeData is called.
     */
    private int mStrokeWidth = 0;
    private ColorStateList mStrokeColors;

    public RoundButtonDrawable() {
        super();
    }

    public void setBgData(ColorStateList colors) {
        mFillColors = colors;
        setColor(colors);
    }

    /**
     * Records the width and colors before passing them on, so getStrokeWidth and getStrokeColors
     * match what was drawn.
     */
    public void setStrokeData(int width, ColorStateList colors) {
        mStrokeWidth = width;
        mStrokeColors = colors;
        setStroke(width, colors);
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public ColorStateList getStrokeColors() {
        return mStrokeColors;
    }

    public ColorStateList getFillColors() {
        return mFillColors;
    }

    public void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
        mRadiusAdjustBounds = isRadiusAdjustBounds;
    }

    /**
     * Also called by fromAttributeSet, so a drawable built from attributes starts with auto-radius
     * off until setIsRadiusAdjustBounds turns it back on.
     */
    @Override
    public void setCornerRadius(float radius) {
        // 明确给出圆角时不再按高度自动计算
        mRadiusAdjustBounds = false;
        super.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadii(float[] radii) {
        mRadiusAdjustBounds = false;
        super.setCornerRadii(radii);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (mRadiusAdjustBounds) {
            // Calls the parent method directly so the override above does not clear the flag on
            // every resize. For example, bounds of 200x80 give a radius of 40 and a pill shape.
            super.setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    @Override
    public boolean isStateful() {
        // True when either color list has state-specific entries, so pressed or disabled states
        // reach the drawable and the colors can change.
        return (mFillColors != null && mFillColors.isStateful())
                || (mStrokeColors != null && mStrokeColors.isStateful())
                || super.isStateful();
    }

    /**
     * 为 view 设置圆角背景（RoundButton 和各 Round*Layout 共用，属性见 RoundButton 属性集）；未给出 rb_backgroundColor 时沿用 view 原有的纯色背景
     */
    public static RoundButtonDrawable applyTo(View view, AttributeSet attrs, int defStyleAttr) {
        // Stays 0, which is fully transparent, when the current background is not a plain
        // ColorDrawable.
        int oldColor = 0;
        if (view.getBackground() instanceof ColorDrawable) {
            oldColor = ((ColorDrawable) view.getBackground()).getColor();
        }
        RoundButtonDrawable bg = fromAttributeSet(view.getContext(), attrs, defStyleAttr, oldColor);
        setBackgroundKeepingPadding(view, bg);
        return bg;
    }

    private static RoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr, int defaultColor) {
        // Passes 0 as defStyleRes, so only the theme attribute named by defStyleAttr supplies
        // defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0);
        ColorStateList bgColor = a.getColorStateList(R.styleable.RoundButton_rb_backgroundColor);
        ColorStateList borderColor = a.getColorStateList(R.styleable.RoundButton_rb_borderColor);
        int borderWidth = a.getDimensionPixelSize(R.styleable.RoundButton_rb_borderWidth, 0);
        // Defaults to false here, unlike the field's initial true. Views built from attributes get
        // auto-radius only when the attribute says so.
        boolean isRadiusAdjustBounds = a.getBoolean(R.styleable.RoundButton_rb_isRadiusAdjustBounds, false);
        int radius = a.getDimensionPixelSize(R.styleable.RoundButton_rb_radius, 0);
        int radiusTopLeft = a.getDimensionPixelSize(R.styleable.RoundButton_rb_radiusTopLeft, 0);
        int radiusTopRight = a.getDimensionPixelSize(R.styleable.RoundButton_rb_radiusTopRight, 0);
        int radiusBottomLeft = a.getDimensionPixelSize(R.styleable.RoundButton_rb_radiusBottomLeft, 0);
        int radiusBottomRight = a.getDimensionPixelSize(R.styleable.RoundButton_rb_radiusBottomRight, 0);
        // The TypedArray is recycled only after every value has been copied out.
        a.recycle();

        RoundButtonDrawable bg = new RoundButtonDrawable();
        // Without rb_backgroundColor, the old solid color (or transparent) becomes a single-state
        // fill.
        bg.setBgData(bgColor != null ? bgColor : ColorStateList.valueOf(defaultColor));
        bg.setStrokeData(borderWidth, borderColor);
        // Any nonzero per-corner value overrides rb_radius and rb_isRadiusAdjustBounds, and
        // corners left unset stay square.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // GradientDrawable expects x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Bottom-right therefore comes before bottom-left.
            bg.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft});
        } else {
            bg.setCornerRadius(radius);
            // Must follow setCornerRadius, which clears the flag. Auto-radius applies only when no
            // fixed radius is given. For example, rb_radius 8dp with the flag set keeps a fixed
            // 8dp.
            bg.setIsRadiusAdjustBounds(radius <= 0 && isRadiusAdjustBounds);
        }
        return bg;
    }

    /**
     * 设置背景并保留 view 原有的 padding
     */
    static void setBackgroundKeepingPadding(View view, RoundButtonDrawable drawable) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // setBackground can replace the view's padding with the drawable's own, so the saved
        // values are restored straight after.
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }
}
