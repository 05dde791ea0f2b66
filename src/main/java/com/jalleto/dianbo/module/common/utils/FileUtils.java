/*
 * File helpers for recursive deletion and for content Uris through the app's FileProvider.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {
    /**
     * 与清单中 FileProvider 声明的 authorities 一致
     */
    private static final String AUTHORITY = "com.xiaoyubobo.guide.fileprovider";

    private FileUtils() {
    }

    /**
     * 删除文件；目录连同其中内容一起删除。文件不存在时返回 false
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // listFiles can return null on an I/O error; the children are then skipped, and the
            // final delete of a non-empty directory returns false.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 本地文件转为可交给其他页面读取的 content:// Uri
     */
    public static Uri getUriByFileProvider(Context context, File file) {
        // FileProvider rejects a file outside the paths configured for this authority with
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
