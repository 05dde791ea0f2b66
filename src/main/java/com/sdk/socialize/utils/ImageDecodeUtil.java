/*
 * Encodes and shrinks share images. Bitmap2Bytes encodes at full quality. compressBitmap fits the
 * JPEG form under a byte limit, 32 KB by default, by lowering the quality and then halving the
 * dimensions. drawableBitmapOnWhiteBg flattens transparency onto white.
 */
package com.sdk.socialize.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * 分享图片的编码和压缩
 */
public class ImageDecodeUtil {

    /**
     * 微信缩略图的上限 32KB
     */
    private static final long THUMB_MAX_BYTES = 32 * 1024;
    /**
     * With a step of 10, each size gets up to ten attempts: 100, 90, … 10.
     */
    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;
    /**
     * Halving stops once either halved side would fall below 16 px.
     */
    private static final int MIN_EDGE = 16;

    public static byte[] Bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    public static Bitmap compressBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap, THUMB_MAX_BYTES);
    }

    /**
     * 压缩到 JPEG 不超过 maxSize 字节：先降质量，仍超出再把宽高减半；边长已很小时不再缩小
     */
    public static Bitmap compressBitmap(Bitmap bitmap, long maxSize) {
        Bitmap current = bitmap;
        while (true) {
            byte[] bytes = null;
            // The loop stops at the first quality that fits. If none fits, bytes holds the
            // quality-10 encoding.
            for (int quality = 100; quality >= MIN_QUALITY; quality -= QUALITY_STEP) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                bytes = out.toByteArray();
                if (bytes.length <= maxSize) {
                    break;
                }
            }
            // A 400×300 image that never fits is tried at 200×150, 100×75, 50×37 and 25×18.
            // Halving 25 gives 12, which is below 16, so the quality-10 bytes are returned even if
            // they still exceed maxSize.
            if (bytes.length <= maxSize || current.getWidth() / 2 < MIN_EDGE || current.getHeight() / 2 < MIN_EDGE) {
                // The result is decoded from the JPEG bytes, so it is a new bitmap. Only its
                // encoded size is bounded, not its size in memory.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            current = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        }
    }

    /**
     * 把图片画在白底上（透明部分变白）
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        // Same size as the input, in ARGB_8888. White is painted first and the image is drawn over
        // it at the origin, so transparent pixels end up white.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
