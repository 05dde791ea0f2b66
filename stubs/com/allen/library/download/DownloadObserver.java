// Stand-in for RxHttpUtils (com.allen.library), which is not served: writes a downloaded body to
// <files dir>/<fileName> and reports progress (0-100) on the main thread.
package com.allen.library.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allen.library.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String fileName;

    public DownloadObserver(String fileName) {
        this.fileName = fileName;
    }

    protected abstract void onError(String errorMsg);

    /** progress is a percentage (0-100); done is true once, after the whole file is written. */
    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    /** Called when the download is subscribed, before any byte is read. */
    protected void onStar() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStar();
    }

    @Override
    public void onNext(final ResponseBody body) {
        // The body is read off the main thread; callbacks go back to it.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                write(body);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        final String msg = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        onError(msg);
    }

    @Override
    public void onComplete() {
    }

    private void write(ResponseBody body) {
        Context context = RxHttpUtils.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File file = new File(dir, fileName);
        final long contentLength = body.contentLength();
        long read = 0;
        int lastPercent = -1;
        dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                read += n;
                int percent = contentLength > 0 ? (int) (read * 100 / contentLength) : 0;
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    post(read, contentLength, percent, false, file.getAbsolutePath());
                }
            }
            out.flush();
        } catch (final IOException e) {
            file.delete();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onError(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
                }
            });
            return;
        } finally {
            body.close();
        }
        post(read, contentLength, 100f, true, file.getAbsolutePath());
    }

    private void post(final long read, final long length, final float progress, final boolean done, final String path) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(read, length, progress, done, path);
            }
        });
    }
}
