/*
 * Draws five stars in a row and fills them in proportion to the score given to setStar. A
 * fractional score fills part of one star. Each star is first drawn in the empty colour, and then
 * the same path is drawn again in the fill colour, clipped from the left. The size and spacing of
 * the stars are fixed in dp and set in the constructor. onMeasure and onDraw use the same size and
 * spacing, so the measured width matches what is drawn.
 */
package com.jalleto.dianbo.module.user.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 评分星条：5 颗星，按 setStar 的分数填色（支持半颗星）
 */
public class RatingBar extends View {

    /**
     * The count sets the width in onMeasure, the loop in onDraw and the upper clamp in setStar.
     */
    private static final int STAR_COUNT = 5;
    /**
     * ARGB colour for the filled part of a star.
     */
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE5E5E5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for every star; buildStar resets it and rebuilds it at each position.
     */
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpacing;
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The +0.5f rounds dp to the nearest pixel. At density 2, the star size is (int)(24.5) =
        // 24 px and the spacing is 8 px.
        mStarSize = (int) (12 * density + 0.5f);
        mStarSpacing = (int) (4 * density + 0.5f);
        mFillPaint.setColor(FILL_COLOR);
        mEmptyPaint.setColor(EMPTY_COLOR);
    }

    /**
     * 设置星数（0~5，可带半颗）
     */
    public void setStar(float star) {
        // Scores are clamped to 0..5. For example, 7 draws five full stars and -1 draws five empty
        // ones.
        mStar = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding, the width is 5*24 + 4*8 = 152 px and the height is 24 px.
        // resolveSize lets a tighter parent spec win.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // This is the fraction of star i to fill. With mStar = 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5, and star 4 gets -0.5, so star 4 is skipped.
            float filled = Math.min(1f, mStar - i);
            if (filled <= 0f) {
                continue;
            }
            canvas.save();
            // The clip keeps only the left part, filled * size wide. At 0.5 and size 24, only the
            // left 12 px of the star take the fill colour.
            canvas.clipRect(left, top, left + mStarSize * filled, top + mStarSize);
            canvas.drawPath(mStarPath, mFillPaint);
            canvas.restore();
        }
    }

    /** A five-pointed star in the square at (left, top). */
    private void buildStar(float left, float top) {
        // The Path is shared, so it must be cleared before it is rebuilt, or stars from earlier
        // positions would build up in it.
        mStarPath.reset();
        float cx = left + mStarSize / 2f;
        float cy = top + mStarSize / 2f;
        float outer = mStarSize / 2f;
        // The inner radius is 0.45 of the outer radius; this ratio sets how deep the notches
        // between the points are.
        float inner = outer * 0.45f;
        for (int p = 0; p < 10; p++) {
            // There are ten vertices, 36° apart, starting at -90° (straight up). Even vertices lie
            // on the outer radius and odd ones on the inner radius, which gives five points.
            double angle = Math.toRadians(-90 + p * 36);
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
