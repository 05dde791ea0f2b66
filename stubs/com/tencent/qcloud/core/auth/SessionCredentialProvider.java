/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml / com.tencent.qcloud.core, not served): the
 * members QCloudManage and SessionCredentialProvider call. See CosXmlService for what it does.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.HttpRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Fetches temporary keys from the request's URL: a JSON answer with "credentials" (tmpSecretId,
 * tmpSecretKey, sessionToken), "startTime" and "expiredTime", at its root or under "data".
 */
public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    private final HttpRequest<String> request;

    public SessionCredentialProvider(HttpRequest<String> request) {
        this.request = request;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) request.url().openConnection();
            connection.setRequestMethod(request.method());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
            }
            JSONObject answer = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            if (answer.has("data")) {
                answer = answer.getJSONObject("data");
            }
            JSONObject credentials = answer.getJSONObject("credentials");
            return new SessionQCloudCredentials(credentials.getString("tmpSecretId"),
                    credentials.getString("tmpSecretKey"), credentials.getString("sessionToken"),
                    answer.getLong("startTime"), answer.getLong("expiredTime"));
        } catch (Exception e) {
            throw new QCloudClientException("cannot fetch credentials: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
