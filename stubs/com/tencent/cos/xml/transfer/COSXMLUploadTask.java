/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One upload on a worker thread: PUT of the file, signed with the provider's temporary key.
 * Listeners are called on that thread; a result that comes before its listener is set is handed
 * to the listener when it is set. pause() holds the upload between chunks until resume();
 * cancel() stops it and reports a client failure.
 */
public class COSXMLUploadTask {
    private static final int CHUNK = 64 * 1024;

    private final CosXmlService service;
    private final CosXmlRequest request;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private boolean paused;
    private volatile boolean cancelled;
    private boolean finished;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    void start() {
        Thread worker = new Thread(this::run, "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliver();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public synchronized void cancel() {
        cancelled = true;
        notifyAll();
    }

    private void run() {
        HttpURLConnection connection = null;
        try {
            File file = new File(request.srcPath);
            QCloudCredentials credentials = service.getCredentialProvider().getCredentials();
            SessionQCloudCredentials session = (SessionQCloudCredentials) credentials;
            URL url = new URL(service.getObjectUrl(request.bucket, request.cosPath));
            String keyTime = session.getKeyTime();
            String signature = sign(session.getSecretKey(), "put\n" + url.getPath() + "\n" + keyTime);
            long total = file.length();
            try (InputStream in = new FileInputStream(file)) {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(total);
                connection.setRequestProperty("Authorization", "q-sign-algorithm=sha1&q-ak=" + session.getSecretId()
                        + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime + "&q-signature=" + signature);
                connection.setRequestProperty("x-cos-security-token", session.getToken());
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                byte[] buffer = new byte[CHUNK];
                long complete = 0;
                try (OutputStream out = connection.getOutputStream()) {
                    int read;
                    // The whole file goes out in one fixed-length PUT. The SDK's upload task
                    // switches to a multipart upload for large files.
                    while ((read = in.read(buffer)) > 0) {
                        waitWhilePaused();
                        out.write(buffer, 0, read);
                        complete += read;
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(complete, total);
                        }
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                finish(new CosXmlResult(status, connection.getHeaderField("ETag"), url.toString()), null, null);
            } else {
                finish(null, null, new CosXmlServiceException(status, readBody(connection)));
            }
        } catch (Exception e) {
            finish(null, new CosXmlClientException(cancelled ? "upload cancelled" : String.valueOf(e.getMessage()), e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void waitWhilePaused() throws IOException, InterruptedException {
        while (paused && !cancelled) {
            wait();
        }
        if (cancelled) {
            throw new IOException("cancelled");
        }
    }

    private void finish(CosXmlResult result, CosXmlClientException client, CosXmlServiceException service) {
        synchronized (this) {
            finished = true;
            this.result = result;
            this.clientException = client;
            this.serviceException = service;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!finished || delivered || resultListener == null) {
                return;
            }
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private static String readBody(HttpURLConnection connection) {
        try (InputStream in = connection.getErrorStream()) {
            if (in == null) {
                return connection.getResponseMessage();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    static String sign(String key, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
