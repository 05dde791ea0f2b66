package com.jalleto.dianbo.module.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap 工具
 */
public class BitmapUtil {

    /**
     * Draws a view that is not attached (e.g. just inflated) into a bitmap of its wrapped size; the
     * view is measured and laid out at that size first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A detached view has no parent to limit it, so UNSPECIFIED lets it take its wrapped
        // content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Kept at 1 pixel or more, because createBitmap throws on a zero width or height, as an
        // empty view would measure.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
