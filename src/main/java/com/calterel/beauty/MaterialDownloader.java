/*
 * Downloads a material zip and unpacks it for use. start() fails at once when the URL is null or
 * empty; otherwise a new thread streams the URL into <files>/material/<name>.zip, unpacks it into
 * <files>/material/<name>, deletes the zip and reports that folder's absolute path. The empty-URL
 * failure is reported on the caller's thread; every other callback comes from the download thread.
 */
package com.calterel.beauty;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 动效素材下载: downloads a material zip off the main thread and unpacks it into
 * {@code <files>/material/<name>}; the listener gets the progress and that folder's path.
 */
public class MaterialDownloader {
    private final File mTargetDir;
    private final String mUrl;

    public MaterialDownloader(Context context, String name, String url) {
        // E.g. name "cat" gives <files>/material/cat.
        mTargetDir = new File(new File(context.getFilesDir(), "material"), name);
        mUrl = url;
    }

    public void start(final Downloadlistener listener) {
        if (mUrl == null || mUrl.isEmpty()) {
            listener.onDownloadFail("素材地址为空");
            return;
        }
        new Thread(() -> {
            // The zip is stored beside the target folder, not inside it.
            File zipFile = new File(mTargetDir.getParentFile(), mTargetDir.getName() + ".zip");
            try {
                mTargetDir.getParentFile().mkdirs();
                URLConnection connection = new URL(mUrl).openConnection();
                // -1 when the server sends no length; then no progress is reported.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zipFile)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Multiplies before dividing in long arithmetic, e.g. 4096 of 16384
                            // bytes gives 25.
                            listener.onDownloadProgress((int) (done * 100 / total));
                        }
                    }
                }
                // Existing files in the folder are kept; entries with the same name overwrite
                // them.
                mTargetDir.mkdirs();
                try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
                    ZipEntry entry;
                    byte[] buffer = new byte[8192];
                    while ((entry = zip.getNextEntry()) != null) {
                        File file = new File(mTargetDir, entry.getName());
                        // Skips any entry whose resolved path does not begin with the target
                        // folder's canonical path, such as a name starting with "../".
                        if (!file.getCanonicalPath().startsWith(mTargetDir.getCanonicalPath())) {
                            continue;
                        }
                        if (entry.isDirectory()) {
                            file.mkdirs();
                            continue;
                        }
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            int n;
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies one file only.
                            while ((n = zip.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
                zipFile.delete();
                listener.onDownloadSuccess(mTargetDir.getAbsolutePath());
            } catch (Exception e) {
                // The zip is removed on any failure, but files already unpacked stay; a
                // message-less exception shows as "null" in the text.
                zipFile.delete();
                listener.onDownloadFail("素材下载失败: " + e.getMessage());
            }
        }, "MaterialDownloader").start();
    }
}
