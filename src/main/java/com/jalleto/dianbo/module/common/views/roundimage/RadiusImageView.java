/*
 * Clips the normal ImageView drawing to a circle or a rounded rectangle with separate corner
 * radii, then optionally strokes a border along that outline. Settings come from riv_* attributes
 * at inflation and can be changed later through setters, which request a redraw when they change a
 * value.
 */
package com.jalleto.dianbo.module.common.views.roundimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalleto.dianbo.module.common.R;

/**
 * 圆角 / 圆形图片，可带描边。属性见 RadiusImageView 属性集（riv_*）
 */
@SuppressLint("AppCompatCustomView")
public class RadiusImageView extends ImageView {

    /**
     * An x and a y radius per corner in the order top-left, top-right, bottom-right, bottom-left,
     * as addRoundRect expects; both values of each pair are always equal.
     */
    private final float[] mRadii = new float[8];
    private boolean mIsCircle;
    private int mBorderWidth;
    private int mBorderColor = Color.WHITE;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        int radius = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_radius, 0);
        // Each corner falls back to riv_radius, so one attribute rounds all corners and individual
        // ones override it.
        int topLeft = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_radiusTopLeft, radius);
        int topRight = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_radiusTopRight, radius);
        int bottomRight = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_radiusBottomRight, radius);
        int bottomLeft = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_radiusBottomLeft, radius);
        mIsCircle = a.getBoolean(R.styleable.RadiusImageView_riv_isCircle, false);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.RadiusImageView_riv_borderWidth, 0);
        mBorderColor = a.getColor(R.styleable.RadiusImageView_riv_borderColor, Color.WHITE);
        a.recycle();
        setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        // Stroke style so only the outline is painted; color and width are set at draw time.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(int radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * 依次为左上、右上、右下、左下
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mRadii[0] = mRadii[1] = topLeft;
        mRadii[2] = mRadii[3] = topRight;
        mRadii[4] = mRadii[5] = bottomRight;
        mRadii[6] = mRadii[7] = bottomLeft;
        invalidate();
    }

    public void setCircle(boolean isCircle) {
        mIsCircle = isCircle;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (mBorderWidth != borderWidth) {
            mBorderWidth = borderWidth;
            invalidate();
        }
    }

    public void setBorderColor(int borderColor) {
        if (mBorderColor != borderColor) {
            mBorderColor = borderColor;
            invalidate();
        }
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no area to clip, so the plain ImageView drawing is used.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, width, height);
        mClipPath.reset();
        if (mIsCircle) {
            // Circle mode ignores the radii and uses the largest centred circle: 200 by 100 gives
            // radius 50 at (100, 50).
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        // Save and restore limit the clip to the image, so the border below is drawn unclipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so the outline is inset by half the width to stay
            // inside the view: width 4 insets 2.
            float half = mBorderWidth / 2f;
            if (mIsCircle) {
                // Radius 50 with border 4 puts the stroke centre at 48, covering 46 to 50.
                canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - half, mBorderPaint);
            } else {
                mRect.inset(half, half);
                float[] radii = new float[8];
                for (int i = 0; i < 8; i++) {
                    // Radii shrink by the same half width to follow the clipped corners: radius 1
                    // with border 4 gives max(0, -1) = 0.
                    radii[i] = Math.max(0, mRadii[i] - half);
                }
                Path borderPath = new Path();
                borderPath.addRoundRect(mRect, radii, Path.Direction.CW);
                canvas.drawPath(borderPath, mBorderPaint);
            }
        }
    }
}
