/*
 * Text view that shows either a message count or a small dot as a badge. The constructor reads
 * styling attributes from XML into fields. Each style setter updates one field and calls
 * setBgSelector, which repaints the single shared GradientDrawable and installs it as the
 * background. onLayout also rebuilds the background on every layout pass, so style changes made
 * before layout still take effect. showMsg and showBadgePoint resize the view through its
 * MarginLayoutParams. They cast the params without a null check, so the view must already sit in a
 * parent whose params are MarginLayoutParams.
 */
package com.jalleto.dianbo.module.common.views.bottombar.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.UIUtil;

/**
 * 角标
 */
public class BadgeView extends AppCompatTextView {

    /**
     * The one GradientDrawable that every background rebuild mutates and reuses, so earlier
     * StateListDrawables share its latest color, radius and stroke.
     */
    private GradientDrawable mBackground;
    private int mBackgroundColor;
    /**
     * Held in pixels: both XML loading and setCornerRadius convert before storing.
     */
    private int mCornerRadius;
    private int mStrokeWidth;
    private int mStrokeColor;
    /**
     * When true, onLayout derives the corner radius from the current height instead of keeping
     * mCornerRadius.
     */
    private boolean mIsRadiusHalfHeight;
    /**
     * When true, onMeasure forces a square once the view has a size.
     */
    private boolean mIsWidthHeightEqual;

    /**
     * 消息数量
     */
    private int mMessageNumber;

    /**
     * 数字大小
     */
    private static final int NUMBER_SIZE = 18;
    /**
     * 数字左右padding
     */
    private static final int NUMBER_LEFT_RIGHT_PADDING = 6;
    /**
     * 字体大小
     */
    private static final float BADGE_TEXT_SIZE = 10f;

    /**
     * 圆点角标大小 10
     */
    private static final int ROUND_POINT_SIZE = 10;
    /**
     * 圆点角标向左偏移 10
     */
    private static final int ROUND_POINT_LEFT_MARGIN = 10;
    /**
     * 圆点角标向上偏移 4
     */
    private static final int ROUND_POINT_TOP_MARGIN = 4;

    /**
     * 角标大于十向左偏移 8
     */
    private static final int ROUND_POINT_GREATER_THAN_TEN_LEFT_MARGIN = 8;

    /**
     * 最大 数字
     */
    private static final int MAX_BADGE = 100;

    /**
     * 最大数字文本
     */
    private static final String MAX_BADGE_TEXT = "99+";

    /**
     * 十个数字
     */
    private static final int TEN_NUMBER = 10;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground = new GradientDrawable();
        obtainAttributes(context, attrs);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        mBackgroundColor = typedArray.getColor(R.styleable.BadgeView_bv_bg_color, 0);
        mCornerRadius = typedArray.getDimensionPixelSize(R.styleable.BadgeView_bv_corner_radius, 0);
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.BadgeView_bv_stroke_width, 0);
        mStrokeColor = typedArray.getColor(R.styleable.BadgeView_bv_stroke_color, 0);
        mIsRadiusHalfHeight = typedArray.getBoolean(R.styleable.BadgeView_bv_isRadiusHalfHeight, false);
        mIsWidthHeightEqual = typedArray.getBoolean(R.styleable.BadgeView_bv_isWidthHeightEqual, false);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size check fails on the first measure, when width and height are still 0, so that
        // pass is normal and later passes become square. Example: a previous 30x18 px layout is
        // remeasured as exactly 30x30.
        if (isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int maxSize = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Either branch ends in setBgSelector, because setCornerRadius calls it as well.
        if (isRadiusHalfHeight()) {
            // Passes half the laid-out height to setCornerRadius, so an 18 px tall badge gets 9 as
            // its input.
            setCornerRadius(getHeight() / 2);
        } else {
            setBgSelector();
        }
    }

    /**
     * 显示消息数量
     *
     * @param messageNumber 消息数量
     */
    public void showMsg(int messageNumber) {
        // The number is stored before the visibility test, so getMessageNumber returns zero or
        // negative values even though the badge is then hidden.
        mMessageNumber = messageNumber;
        if (mMessageNumber > 0) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            setVisibility(VISIBLE);
            setTextSize(Dimension.SP, BADGE_TEXT_SIZE);
            mp.height = UIUtil.dip2px(NUMBER_SIZE);
            // Single digits get a fixed 18dp square with no padding. Example: 5 gives "5" at
            // 18x18dp with left margin -10dp.
            if (mMessageNumber < TEN_NUMBER) {
                mp.width = UIUtil.dip2px(NUMBER_SIZE);
                setText(String.valueOf(mMessageNumber));
                setPadding(0, 0, 0, 0);
                mp.leftMargin = -UIUtil.dip2px(10);
            } else {
                // Two or more digits wrap their content with 6dp side padding. Example: 42 gives
                // "42", and 100 or more gives "99+", with left margin -8dp.
                mp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                setPadding(UIUtil.dip2px(NUMBER_LEFT_RIGHT_PADDING), 0, UIUtil.dip2px(NUMBER_LEFT_RIGHT_PADDING), 0);
                setText(mMessageNumber < MAX_BADGE ? String.valueOf(mMessageNumber) : MAX_BADGE_TEXT);
                mp.leftMargin = -UIUtil.dip2px(8);
            }
            // Setting the params again is needed for the changed width, height and margin to
            // trigger a new layout.
            this.setLayoutParams(mp);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 设置角标偏移
     *
     * @param leftMargin 向左偏移
     * @param topMargin  向上偏移
     */
    public void badgeMargin(int leftMargin, int topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (params != null) {
            // Both arguments are in dp and are negated, so badgeMargin(10, 4) shifts the badge
            // 10dp left and 4dp up. The call is ignored when no layout params exist yet.
            params.leftMargin = -UIUtil.dip2px(leftMargin);
            params.topMargin = -UIUtil.dip2px(topMargin);
            setLayoutParams(params);
        }
    }

    /**
     * 显示小红点
     */
    public void showBadgePoint() {
        // Only size and margins change here; any text set earlier by showMsg is left in place.
        setVisibility(VISIBLE);
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        mp.width = UIUtil.dip2px(ROUND_POINT_SIZE);
        mp.height = UIUtil.dip2px(ROUND_POINT_SIZE);
        // Unlike badgeMargin, the top margin is applied positive, not negated.
        mp.topMargin = UIUtil.dip2px(ROUND_POINT_TOP_MARGIN);
        mp.leftMargin = -UIUtil.dip2px(ROUND_POINT_LEFT_MARGIN);
        setLayoutParams(mp);
    }


    /**
     * 设置角标是否为半圆
     *
     * @param halfHeight halfHeight
     */
    public void setIsRadiusHalfHeight(boolean halfHeight) {
        this.mIsRadiusHalfHeight = halfHeight;
        setBgSelector();
    }

    public int getMessageNumber() {
        return mMessageNumber;
    }

    /**
     * 设置角标宽高是否相等
     *
     * @param widthHeightEqual equal
     */
    public void setIsWidthHeightEqual(boolean widthHeightEqual) {
        this.mIsWidthHeightEqual = widthHeightEqual;
        setBgSelector();
    }

    /**
     * 设置角标背景色
     *
     * @param backgroundColor backgroundColor
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        setBgSelector();
    }

    /**
     * 设置圆角矩形角标的圆角半径
     *
     * @param cornerRadius 圆角半径
     */
    public void setCornerRadius(int cornerRadius) {
        // The argument is in dp; 4 becomes dip2px(4) pixels.
        this.mCornerRadius = UIUtil.dip2px(cornerRadius);
        setBgSelector();
    }

    /**
     * 设置圆角矩形角标的描边宽度
     *
     * @param strokeWidth 描边宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        // The argument is in dp and is converted to pixels for GradientDrawable.setStroke.
        this.mStrokeWidth = UIUtil.dip2px(strokeWidth);
        setBgSelector();
    }

    /**
     * 设置圆角矩形角标的描边色
     *
     * @param strokeColor 描边色
     */
    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
        setBgSelector();
    }

    private boolean isRadiusHalfHeight() {
        return mIsRadiusHalfHeight;
    }

    private boolean isWidthHeightEqual() {
        return mIsWidthHeightEqual;
    }

    /**
     * 设置Drawable
     *
     * @param gd          {@link GradientDrawable}
     * @param bgColor     背景颜色
     * @param strokeColor 描边色
     */
    private void setDrawable(GradientDrawable gd, int bgColor, int strokeColor) {
        // Mutates the passed drawable in place; the corner radius and stroke width come from
        // fields, not from parameters.
        gd.setColor(bgColor);
        gd.setCornerRadius(mCornerRadius);
        gd.setStroke(mStrokeWidth, strokeColor);
    }

    /**
     * 设置背景选择器
     */
    private void setBgSelector() {
        // Builds a new StateListDrawable on each call, but it always wraps the same mBackground
        // instance.
        StateListDrawable bg = new StateListDrawable();
        GradientDrawable gd = mBackground;
        setDrawable(gd, mBackgroundColor, mStrokeColor);
        // The gradient is registered only for the not-pressed state.
        bg.addState(new int[]{-android.R.attr.state_pressed}, gd);
        // setBackground exists from API 16; older devices fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(bg);
        } else {
            setBackgroundDrawable(bg);
        }
    }
}
