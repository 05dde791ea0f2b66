/*
 * Centers the text and one compound drawable together as a single block inside a TextView, instead
 * of leaving the drawable at the view's edge. Before each draw, preDraw picks the first drawable
 * it finds in left, top, right, bottom order and pins the gravity toward that side. onCenterDraw
 * then shifts the canvas by half the free space, so super.onDraw draws the block in the middle.
 */
package com.jalleto.dianbo.module.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * @describe 文字与图标混合，并在文本居中显示
 */
@SuppressLint("AppCompatCustomView")
public class CenterDrawableTextView extends TextView {

    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_TOP = 1;
    private static final int DRAWABLE_RIGHT = 2;
    private static final int DRAWABLE_BOTTOM = 3;

    public CenterDrawableTextView(Context context) {
        this(context, null);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Must run before super.onDraw so that the translation applies to the text and drawable
        // TextView draws.
        preDraw(this, canvas);

        super.onDraw(canvas);
    }

    /**
     * @param direction 图片的位置
     */
    @SuppressLint("RtlHardcoded")
    private void onCenterDraw(TextView pTextView, Canvas canvas, Drawable drawable, int direction) {
        // Sign of the shift: -1 moves the canvas toward the left or top, and the LEFT and TOP
        // cases set it to 1 before falling through into the shared code.
        int distance = -1;
        int drawablePadding = pTextView.getCompoundDrawablePadding();

        float bodyDistance = 0.F;

        Paint textPaint;
        switch (direction) {
            case Gravity.LEFT:
                distance = 1;
            case Gravity.RIGHT:

                textPaint = pTextView.getPaint();
                float textLen = textPaint.measureText(pTextView.getText().toString());
                float contentWidth = textLen + drawable.getIntrinsicWidth() + drawablePadding + pTextView.getPaddingLeft() + pTextView.getPaddingRight();

                // Example: width 300, text 100, drawable 40, drawable padding 10 and side paddings
                // of 10 each give contentWidth 170 and bodyDistance 65, so a left drawable shifts
                // by +65 and a right one by -65; a block wider than the view makes the value
                // negative.
                bodyDistance = (pTextView.getWidth() - contentWidth) / 2;

                canvas.translate(distance * bodyDistance, 0);
                break;
            case Gravity.TOP:
                distance = 1;
            case Gravity.BOTTOM:

                textPaint = pTextView.getPaint();
                Paint.FontMetrics fm = textPaint.getFontMetrics();

                // Text height counts one line only, descent minus ascent.
                float contentHeight = fm.descent - fm.ascent + drawable.getIntrinsicHeight() + drawablePadding + pTextView.getPaddingTop() + pTextView.getPaddingBottom();

                bodyDistance = (pTextView.getHeight() - contentHeight) / 2;

                canvas.translate(0, distance * bodyDistance);
                break;
            default:
                break;
        }
    }

    @SuppressLint("RtlHardcoded")
    public void preDraw(TextView pTextView, Canvas canvas) {
        // Indexes run left, top, right, bottom, matching the constants above; only one drawable is
        // centered, and the earlier side wins.
        Drawable[] drawables = pTextView.getCompoundDrawables();
        if (drawables[DRAWABLE_LEFT] != null) {
            //左侧图片绘制
            pTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            onCenterDraw(pTextView, canvas, drawables[DRAWABLE_LEFT], Gravity.LEFT);//左侧图片,方向 Gravity.LEFT
        } else if (drawables[DRAWABLE_TOP] != null) {
            //上方图片绘制
            pTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            onCenterDraw(pTextView, canvas, drawables[DRAWABLE_TOP], Gravity.TOP);
        } else if (drawables[DRAWABLE_RIGHT] != null) {
            //右侧图片绘制
            pTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            onCenterDraw(pTextView, canvas, drawables[DRAWABLE_RIGHT], Gravity.RIGHT);
        } else if (drawables[DRAWABLE_BOTTOM] != null) {
            pTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            onCenterDraw(pTextView, canvas, drawables[DRAWABLE_BOTTOM], Gravity.BOTTOM);
        }

    }

}
