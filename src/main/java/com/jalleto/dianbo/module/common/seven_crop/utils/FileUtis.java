/*
 * Two stateless bitmap helpers used around cropping: one scales to an exact size, one writes a PNG
 * to a path.
 */
package com.jalleto.dianbo.module.common.seven_crop.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪用的图片工具：缩放、写文件
 */
public class FileUtis {

    private FileUtis() {
    }

    /**
     * 缩放到给定的宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Aspect ratio is not kept: the result is exactly width by height, with filtering on for
        // smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 以 PNG 写入 path（覆盖已有文件，缺少的上级目录一并建好）
     */
    public static void saveBitmap2File(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even if compress throws; an IOException, including
        // one from a parent directory that could not be made, is printed rather than passed to the
        // caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
