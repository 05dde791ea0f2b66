/*
 * Stand-in for UGCKit's TXUGCPublish (Tencent VOD upload, vendor source module, not served). The
 * vendor's upload cloud can't be had: the file goes, with the signature the app's server issued, as
 * a multipart POST to the "vod/upload" path of the server named by the system property "vod.host"
 * (by default "api.host", the app's server). Progress is reported as the body is written; the
 * answer's fileId, videoUrl and coverUrl (or its message) reach the listener on the main thread.
 */
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class TXUGCPublish {
    private static final MediaType VIDEO = MediaType.parse("video/mp4");
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mCustomKey;

    public TXUGCPublish(Context context, String customKey) {
        mCustomKey = customKey;
    }

    /** 0 when the upload started, -1 when the parameters are unusable (reported to the listener). */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param, LoadListener listener) {
        String host = System.getProperty("vod.host", System.getProperty("api.host"));
        final File file = param == null || param.videoPath == null ? null : new File(param.videoPath);
        if (file == null || !file.isFile()) {
            mHandler.post(() -> listener.error("视频文件不存在"));
            return -1;
        }
        if (param.signature == null || param.signature.isEmpty() || host == null) {
            mHandler.post(() -> listener.error("签名为空"));
            return -1;
        }
        final long total = file.length();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return VIDEO;
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[64 * 1024];
                long written = 0;
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        sink.write(buffer, 0, n);
                        written += n;
                        final long uploaded = written;
                        mHandler.post(() -> listener.onPublishProgress(uploaded, total));
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("customKey", mCustomKey == null ? "" : mCustomKey)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(host + (host.endsWith("/") ? "" : "/") + "vod/upload").post(body).build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (answer.get("code").getAsInt() != 1) {
                    String message = answer.has("message") ? answer.get("message").getAsString() : "上传失败";
                    mHandler.post(() -> listener.error(message));
                    return;
                }
                JsonObject data = answer.getAsJsonObject("data");
                String fileId = data.get("fileId").getAsString();
                String videoUrl = data.get("videoUrl").getAsString();
                String coverUrl = data.get("coverUrl").getAsString();
                mHandler.post(() -> listener.success(fileId, videoUrl, coverUrl));
            } catch (Exception e) {
                mHandler.post(() -> listener.error(String.valueOf(e.getMessage())));
            }
        }, "TXUGCPublish").start();
        return 0;
    }
}
