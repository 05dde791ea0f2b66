/*
 * Offers one stateless static helper that maps a Uri to a local path. Its only I/O is a single
 * content-resolver query, and any exception that query throws reaches the caller.
 */
package com.jalleto.dianbo.module.goods.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件路径工具
 */
public class FileUtils {

    /**
     * 选择器返回的 Uri 对应的本地文件路径：file Uri 取其路径，content Uri 查媒体库的 DATA 列；查不到为 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // try-with-resources closes the cursor on every path and skips the close when query
        // returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no DATA column, which leaves
                // path null.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        }
        return path;
    }
}
