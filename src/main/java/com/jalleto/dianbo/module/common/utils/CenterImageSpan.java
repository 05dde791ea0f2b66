/*
 * An ImageSpan that reserves enough line height for its drawable in getSize and then paints it
 * centred between the line's top and bottom in draw, instead of resting it on the baseline.
 */
package com.jalleto.dianbo.module.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan drawn centred on the text line (the plain one sits on the baseline).
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.descent - paintFm.ascent;
            int drHeight = rect.bottom - rect.top;
            // Example: ascent -20 and descent 5 give fontHeight 25 and centerY -8; a 40 px tall
            // drawable then widens ascent to -28 and descent to 12.
            int centerY = paintFm.ascent + fontHeight / 2;
            fm.ascent = Math.min(paintFm.ascent, centerY - drHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(paintFm.descent, centerY + drHeight / 2);
            fm.bottom = fm.descent;
        }
        // The span's width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the drawable in the line box: top 0, bottom 40 and a 20 px drawable give transY
        // 10.
        int transY = (top + bottom - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
