/*
 * Downloads a file over HTTP into the app's external files directory and reports progress through
 * a callback. download enqueues an OkHttp call on one shared client, which is created on first
 * use. The response is streamed in 1 KB chunks to a file named by the caller, and each chunk
 * triggers a percentage update before success or failure is reported. All callback methods run on
 * OkHttp's background thread, not on the caller's thread.
 */
package com.jalleto.dianbo.module.user.update;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateService {
    private static OkHttpClient okHttpClient;

    public static void download(String url, final String fileName, UpdateCallback callback) {
        Request request = new Request.Builder().url(url).build();
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient();
        }
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[1024];
                int len = 0;
                // A non-2xx status or a missing body ends the download as a failure before any
                // directory or file is touched.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailure();
                    return;
                }
                File dir = new File(CommonConstants.DESTFILEDIR);
                //目录不存在则创建
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                long total = response.body().contentLength();
                long sum = 0;
                File file = new File(dir.getCanonicalPath(), fileName);
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    Logger.e("保存路径：" + file);
                    while ((len = is.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        sum += len;
                        // The percentage of bytes received so far is truncated, so 512 of 2048
                        // bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callback.onProgress(progress);
                    }
                    fileOutputStream.flush();
                    callback.onSuccess();
                } catch (Exception e) {
                    callback.onFailure();
                }
            }
        });
    }

    public interface UpdateCallback {
        void onProgress(int progress);
        void onSuccess();
        void onFailure();
    }
}
