/*
 * Glide transformation that redraws the source into a bitmap of the same size, clipped to a
 * rounded rectangle, and optionally strokes a border just inside the edge. cornerPath builds the
 * shape for both steps and picks which corners to round from type. equals, hashCode and
 * updateDiskCacheKey all cover the same four fields, so Glide's caches tell differently configured
 * instances apart.
 */
package com.jalleto.dianbo.module.common.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：圆角 + 描边
 * radius 圆角半径(px)，color 描边颜色，borderSize 描边宽度(px，0 不描边)，
 * type 圆角位置：{@link #ALL} 四角，{@link #TOP} 仅上两角，{@link #BOTTOM} 仅下两角
 */
public class RoundCornersBorderTF extends BitmapTransformation {

    public static final int ALL = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;

    private static final String ID = "com.jalleto.dianbo.module.common.glide.RoundCornersBorderTF";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final int color;
    private final int borderSize;
    private final int type;

    public RoundCornersBorderTF(int radius, int color, int borderSize, int type) {
        // Negative values are clamped to 0, so radius -5 and radius 0 make equal transformations.
        this.radius = Math.max(0, radius);
        this.color = color;
        this.borderSize = Math.max(0, borderSize);
        this.type = type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's width and height; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the area outside the rounded corners stays transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels, so drawing the path fills only the rounded area with
        // the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(cornerPath(new RectF(0, 0, width, height), radius), paint);

        if (borderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderSize);
            border.setColor(color);
            float half = borderSize / 2f;
            // A stroke straddles its path, so the rect is inset by half the width to keep the
            // border inside the bitmap, and the radius shrinks by the same amount. Example:
            // borderSize 4 and radius 10 on a 100x100 bitmap give a rect from 2 to 98 and a radius
            // of 8.
            canvas.drawPath(cornerPath(new RectF(half, half, width - half, height - half), Math.max(0, radius - half)), border);
        }
        canvas.setBitmap(null);
        return result;
    }

    private Path cornerPath(RectF rect, float r) {
        float top = type == BOTTOM ? 0 : r;
        float bottom = type == TOP ? 0 : r;
        // The radii are four x,y pairs for top-left, top-right, bottom-right and bottom-left. TOP
        // zeroes the bottom pairs, BOTTOM zeroes the top pairs, and ALL or any other type rounds
        // all four corners.
        float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundCornersBorderTF) {
            RoundCornersBorderTF other = (RoundCornersBorderTF) o;
            return radius == other.radius && color == other.color && borderSize == other.borderSize && type == other.type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (radius + 31 * (color + 31 * (borderSize + 31 * type)));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes, four for each of the four ints, written after the class id bytes.
        messageDigest.update(ByteBuffer.allocate(16).putInt(radius).putInt(color).putInt(borderSize).putInt(type).array());
    }
}
