// Stand-in for Luban (top.zibin.luban), which is not served: an image compressor. Images larger
// than ignoreBy (KB) are decoded with a sample size that brings the longer side down to at most
// MAX_SIDE pixels and re-encoded as JPEG into the target directory (default: the app's cache dir,
// "luban_disk_cache"); smaller images are handed back as they are. launch() works on a background
// thread and reports on the main thread; get() works on the calling thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final Builder builder;

    private Luban(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                files.add(new File(path));
            }
            return this;
        }

        /** Images of at most this many kilobytes are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }

        public List<File> get() throws IOException {
            return new Luban(this).get();
        }
    }

    private void launch() {
        final OnCompressListener listener = builder.listener;
        final Handler main = new Handler(Looper.getMainLooper());
        final List<File> files = new ArrayList<>(builder.files);
        if (listener != null) {
            main.post(listener::onStart);
        }
        Thread worker = new Thread(() -> {
            for (File file : files) {
                try {
                    File result = compress(file);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(result));
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }
        }, "luban-compress");
        worker.start();
    }

    private List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : builder.files) {
            results.add(compress(file));
        }
        return results;
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("image file not found: " + source);
        }
        if (source.length() <= builder.ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // This stub does not rotate the decoded bitmap, so the pixels are re-encoded as stored and
        // a JPEG's EXIF orientation is lost in the compressed copy. Luban itself reads that
        // orientation from JPEG sources and rotates the bitmap before writing it.
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + source);
        }
        File dir = targetDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(source))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private File targetDir() {
        if (builder.targetDir != null && !builder.targetDir.isEmpty()) {
            return new File(builder.targetDir);
        }
        return new File(builder.context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
    }
}
