/*
 * Wraps one share image and converts it on demand; the image is held in the public object field as
 * a network address, a local file or a bitmap. asBitmap is the base conversion. asBinImage encodes
 * its result as JPEG, asFileImage writes those bytes into the cache directory, and asUrlImage
 * returns either the address or that file's path. Nothing is cached, so each call repeats the
 * download, encoding and writing. Only the String and Bitmap forms have constructors; a File has
 * to be assigned to object directly.
 */
package com.sdk.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sdk.socialize.utils.ImageDecodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享的图片：网络地址（String）、本地文件（File）或位图（Bitmap）
 */
public class MediaImage extends BaseMediaObject {

    /**
     * Used for both the connect timeout and the read timeout, so a stalled download waits at most
     * about 15 s in each phase.
     */
    private static final int TIMEOUT_MILLIS = 15 * 1000;

    private final Context mContext;
    /**
     * Any type other than Bitmap, File or String makes every conversion return null.
     */
    public Object object;

    public MediaImage(Context context, String url) {
        // Keeps the application context instead of the caller's context, so a short-lived screen
        // is not held. It is used only to find the cache directory.
        mContext = context.getApplicationContext();
        object = url;
    }

    public MediaImage(Context context, Bitmap bitmap) {
        mContext = context.getApplicationContext();
        object = bitmap;
    }

    /**
     * 取图片的位图；网络图片在当前线程下载，失败时返回 null
     */
    public Bitmap asBitmap() {
        if (object instanceof Bitmap) {
            return (Bitmap) object;
        }
        if (object instanceof File) {
            return BitmapFactory.decodeFile(((File) object).getAbsolutePath());
        }
        // The download runs on the calling thread, so callers need a background thread.
        if (object instanceof String) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL((String) object).openConnection();
                conn.setConnectTimeout(TIMEOUT_MILLIS);
                conn.setReadTimeout(TIMEOUT_MILLIS);
                // Any status other than 200 gives null instead of an exception.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = conn.getInputStream()) {
                    // decodeStream returns null when the bytes are not a decodable image.
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                return null;
            } finally {
                if (conn != null) {
                    // Runs on every path, including the early null returns, so the connection is
                    // always released.
                    conn.disconnect();
                }
            }
        }
        return null;
    }

    /**
     * 图片的 JPEG 字节，取不到图片时为 null
     */
    public byte[] asBinImage() {
        Bitmap bitmap = asBitmap();
        // Bitmap2Bytes encodes at quality 100, with no size limit.
        return bitmap == null ? null : ImageDecodeUtil.Bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * 图片的本地文件：不是文件时把图片写到缓存目录，取不到图片时为 null
     */
    public File asFileImage() {
        if (object instanceof File) {
            // Returned as is, without checking that the file exists.
            return (File) object;
        }
        byte[] bytes = asBinImage();
        if (bytes == null) {
            return null;
        }
        // Each call writes a new file named after the current time in milliseconds, and nothing
        // here deletes it.
        File file = new File(mContext.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 图片地址：网络地址原样返回，其他的返回本地文件路径
     */
    public String asUrlImage() {
        if (object instanceof String) {
            // A network address is returned without downloading. A bitmap is first written to a
            // cache file, and that file's absolute path is returned.
            return (String) object;
        }
        File file = asFileImage();
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public byte[] toByte() {
        return asBinImage();
    }
}
