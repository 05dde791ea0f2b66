/*
 * Chooses a cache directory for the app and creates it when needed.
 */
package com.jalleto.dianbo.plugin.imageloader.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录工具类
 */
public class PlugImgLoadUtils {

    /**
     * 应用缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    public static File getCacheFile(Context context) {
        // External cache is used only when storage is mounted and getExternalCacheDir returns
        // non-null; otherwise the internal cache directory is returned without a mkdirs call.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                return makeDirs(file);
            }
        }
        return context.getCacheDir();
    }

    /**
     * 目录不存在时创建（含父目录）
     */
    public static File makeDirs(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
