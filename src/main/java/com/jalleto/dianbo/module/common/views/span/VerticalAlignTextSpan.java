/*
 * Draws its text, optionally at a fixed size, centred vertically between the line's top and bottom
 * rather than sitting on the baseline.
 */
package com.jalleto.dianbo.module.common.views.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//用于文字竖向居中以及替换span的字号校正
public class VerticalAlignTextSpan extends ReplacementSpan {
    /**
     * A value of -1 keeps the incoming paint's size; any other value is multiplied by the paint's
     * density.
     */
    private int fontSizeSp = -1;

    public VerticalAlignTextSpan() {
    }

    public VerticalAlignTextSpan(int fontSize) {
        this.fontSizeSp = fontSize;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is measured with the same resized paint used for drawing, and fm is not written.
        Paint customTextPaint = getCustomTextPaint(paint);
        return (int) customTextPaint.measureText(text, start, end);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Paint customTextPaint = getCustomTextPaint(paint);

        Paint.FontMetricsInt metricsInt = customTextPaint.getFontMetricsInt();

        // This is the offset from the text's centre to the line's centre; for example, y 40,
        // ascent -30, descent 8, top 0 and bottom 50 give 29 - 25 = 4, so the baseline moves to
        // 36.
        int transY = (y + y + metricsInt.ascent + metricsInt.descent) / 2 -
                (top + bottom) / 2;

        canvas.drawText(text, start, end, x, y - transY, customTextPaint);

    }


    private TextPaint getCustomTextPaint(Paint m) {
        // Works on a copy, so resizing leaves the paint used by the rest of the text untouched.
        TextPaint paint = new TextPaint(m);
        if (fontSizeSp != -1) {
            paint.setTextSize(fontSizeSp * paint.density);
        }
        return paint;
    }
}
