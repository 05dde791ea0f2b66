/*
 * A loading view of two balls orbiting its centre. start runs an endless linear ValueAnimator from
 * 0 to 1 whose progress feeds onDraw through mFraction. stop cancels it and redraws the rest pose,
 * and detaching from the window calls stop.
 */
package com.jalleto.dianbo.module.common.views.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画：两个小球绕中心旋转，并随转动交替放大缩小
 */
public class TwoBallRotationProgressBar extends View {

    /**
     * One full revolution takes 800 ms.
     */
    private static final long DURATION = 800;
    private static final int COLOR_ONE = 0xFFFF5B5B;
    private static final int COLOR_TWO = 0xFFFFC02E;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * 转动进度 0..1
     */
    private float mFraction;

    public TwoBallRotationProgressBar(Context context) {
        this(context, null);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 40dp rounded to pixels, for example 110px at density 2.75. Exact specs
        // still win through resolveSize.
        int size = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void start() {
        // Calling start again while the animator is running does nothing.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Each start builds a new animator, so progress restarts from 0.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Resets to the starting pose, with the first ball at the right and at full size.
        mFraction = 0f;
        invalidate();
    }

    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it does not keep redrawing a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 120px square, maxRadius is 20 and orbit is 40, so a full-size ball just touches
        // the edge at 40 + 20 = 60.
        float maxRadius = Math.min(getWidth(), getHeight()) / 6f;
        float orbit = Math.min(getWidth(), getHeight()) / 2f - maxRadius;
        double angle = 2 * Math.PI * mFraction;
        // 两球相对，半径在 0.6..1 倍之间交替
        float scale = (float) (0.8 + 0.2 * Math.cos(angle * 2));
        // Offset of the first ball from the centre; the second ball is drawn at the opposite
        // point.
        float x = (float) (orbit * Math.cos(angle));
        float y = (float) (orbit * Math.sin(angle));

        mPaint.setColor(COLOR_ONE);
        canvas.drawCircle(cx + x, cy + y, maxRadius * scale, mPaint);
        mPaint.setColor(COLOR_TWO);
        // 1.6 − scale makes the second ball large while the first is small, so their radii always
        // add up to 1.6 × maxRadius.
        canvas.drawCircle(cx - x, cy - y, maxRadius * (1.6f - scale), mPaint);
    }
}
