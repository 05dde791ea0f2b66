/*
 * Drawable that paints a rounded, bordered button background with a filled bar whose width follows
 * progress divided by max. onBoundsChange computes the rectangles once per size change.
 * updateProgress and resetProgress change the state and call invalidateSelf, and draw recomputes
 * the bar's right edge on every frame. max starts at 100, so draw never divides by zero before the
 * first update.
 */
package com.jalleto.dianbo.module.common.views.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.UIUtil;

/**
 * 类描述：button的进度条
 *
 */
public class ProgressDrawable extends Drawable {

    private Paint mBackgroundPaint;
    private Paint mProgressPaint;
    private long mProgress;

    /**
     * 背景底色区域
     */
    private RectF mBackgroundRectF;
    /**
     * 进度长度
     */
    private RectF mProgressRectF;

    /**
     * 背景底色
     */
    private int mBackgroundColor;
    /**
     * 进度条颜色
     */
    private int mProgressColor;
    /**
     * 边框宽度
     */
    private float mStrokeWidth;
    /**
     * 边框圆角
     */
    private float mRoundCorner;
    /**
     * 边框颜色
     */
    private int mBorderColor;
    private static final float DEFAULT_STROKE_WIDTH = 0.5f;
    private static final float DEFAULT_RADIUS = 3f;
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#20EE0000");
    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#EE0000");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    private Paint mBackgroundBorderPaint;
    private RectF mRectF;
    /**
     * 上限
     */
    private long max;
    /**
     * 默认上限
     */
    private static final long MAX_PROGRESS = 100L;


    /**
     * initAttr must run before the paints are configured, because the paint colors and stroke
     * width come from the fields it fills.
     */
    ProgressDrawable(Context context, AttributeSet attrs) {
        mBackgroundRectF = new RectF();
        mProgressRectF = new RectF();
        mRectF = new RectF();
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //获取资源文件属性值
        initAttr(context, attrs);
        //背景画笔
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
        //进度画笔
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(mProgressColor);
        //边框画笔
        mBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        mBackgroundBorderPaint.setStrokeWidth(mStrokeWidth);
        mBackgroundBorderPaint.setColor(mBorderColor);
        max = MAX_PROGRESS;
    }

    /**
     * 更新进度
     *
     * @param progress 进度值
     * @param max      最大的值
     */
    void updateProgress(long progress, long max) {
        // Moves the bar's left edge in by the stroke width. Values are not range-checked here;
        // ProgressButton filters out non-positive ones.
        this.mProgressRectF.left = mStrokeWidth;
        mBackgroundPaint.setColor(mBackgroundColor);
        this.mProgress = progress;
        this.max = max;
        invalidateSelf();
    }

    /**
     * 进度 置为0
     */
    void resetProgress() {
        mBackgroundPaint.setColor(mBackgroundColor);
        mProgress = 0;
        max = MAX_PROGRESS;
        // Collapses the bar; draw then computes right as 0 because progress is 0.
        mProgressRectF.right = mStrokeWidth;
        mProgressRectF.left = 0;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The border rect and the background rect are the same inset area, shrunk by the stroke
        // width on every side so the stroke is not clipped.
        mRectF.set(bounds.left + mStrokeWidth, bounds.top + mStrokeWidth,
                bounds.right - mStrokeWidth, bounds.bottom - mStrokeWidth);
        mBackgroundRectF = new RectF(bounds.left + mStrokeWidth, bounds.top + mStrokeWidth,
                bounds.right - mStrokeWidth, bounds.bottom - mStrokeWidth);
        // The bar takes its height from the background rect and starts with zero width until draw
        // sets its right edge.
        mProgressRectF.set(0, mBackgroundRectF.top, 0, mBackgroundRectF.bottom);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@androidx.annotation.NonNull Canvas canvas) {
        //进度长度比例大小计算
        this.mProgressRectF.right = ((mBackgroundRectF.width() * this.mProgress) / max);
        //画底色
        canvas.drawRoundRect(mBackgroundRectF, mRoundCorner, mRoundCorner, mBackgroundPaint);
        //画进度
        canvas.drawRoundRect(mProgressRectF, mRoundCorner, mRoundCorner, mProgressPaint);
        //画边框
        canvas.drawRoundRect(mRectF, mRoundCorner, mRoundCorner, mBackgroundBorderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The border paint is left out, so alpha changes affect only the fill and the bar.
        mBackgroundPaint.setAlpha(alpha);
        mProgressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@androidx.annotation.Nullable ColorFilter colorFilter) {
        // As with setAlpha, the border keeps its own colors.
        mBackgroundPaint.setColorFilter(colorFilter);
        mProgressPaint.setColorFilter(colorFilter);
    }

    /**
     * 获取属性值
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        // The defaults are 0.5dp stroke and 3dp radius, converted to pixels through dip2px.
        mStrokeWidth = a.getDimension(R.styleable.ProgressButton_pb_stroke_width, UIUtil.dip2px(DEFAULT_STROKE_WIDTH));
        mRoundCorner = a.getDimension(R.styleable.ProgressButton_pb_button_radius, UIUtil.dip2px(DEFAULT_RADIUS));
        mBorderColor = a.getColor(R.styleable.ProgressButton_pb_border_color, DEFAULT_BORDER_COLOR);
        mProgressColor = a.getColor(R.styleable.ProgressButton_pb_progress_color, DEFAULT_PROGRESS_COLOR);
        mBackgroundColor = a.getColor(R.styleable.ProgressButton_pb_background_color, DEFAULT_BACKGROUND_COLOR);
        a.recycle();
    }
}
