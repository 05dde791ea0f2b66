/*
 * Gives tests a signed-in seed user through the test server that AppTestServer runs. signIn
 * requests an SMS code, reads it back from the server, posts users/login and stores the answer in
 * UserInfoCache the way the app does, keeping the token for authorised calls. get and download are
 * blocking OkHttp calls, and waitUntil pumps the Robolectric main looper until a condition holds.
 */
package com.calterel.xiaoyu.shopppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalleto.dianbo.module.common.models.LoginResponce;
import com.jalleto.dianbo.module.common.models.UserInfoCache;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Signs a seeded user in through the server's own login (SMS code, users/login) and keeps the session as the app does. */
public final class TestSession {
    /**
     * One client is shared by every call in the class, so its connection pool is reused.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    public final String token;

    private TestSession(String token) {
        this.token = token;
    }

    public static TestSession signIn(String phone) throws Exception {
        // start() returns the running server, starting it only if none is running yet, so signIn
        // works even in a class that did not restart it.
        String base = AppTestServer.start().baseUrl();
        get(base + "users/sendSms?phone=" + phone, null);
        // The code is read back from the server, so the sendSms request above has to come first.
        String code = AppTestServer.start().lastSmsCode(phone);
        JsonObject answer;
        // Posts the same three form fields as the app's login call. The response is closed by
        // try-with-resources, which releases the connection.
        try (Response response = HTTP.newCall(new Request.Builder().url(base + "users/login")
                .post(new FormBody.Builder().add("phone", phone).add("sms_code", code).add("is_aux", "0").build())
                .build()).execute()) {
            answer = new Gson().fromJson(response.body().string(), JsonObject.class);
        }
        // The data field is parsed into the app's own LoginResponce, so createUserInfo receives
        // what it would in the app.
        LoginResponce login = new Gson().fromJson(answer.get("data"), LoginResponce.class);
        Application app = RuntimeEnvironment.getApplication();
        // The cache is cleared before storing, so no field from an earlier session survives into
        // this one.
        UserInfoCache.getInstance().clearCache(app);
        UserInfoCache.getInstance().setUserInfo(app, UserInfoCache.getInstance().createUserInfo(login));
        // The token is kept so jumpPage can send it as a bearer token.
        return new TestSession(login.getToken());
    }

    /** Signs out as the app does; the user cache is static and would outlive the test. */
    public static void signOut() {
        UserInfoCache.getInstance().clearCache(RuntimeEnvironment.getApplication());
    }

    /** The user's jumpPage as salesman/startPage answers it now. */
    public int jumpPage() throws IOException {
        // The request is authorised with this session's token, so the answer reflects the user's
        // state on the server at this moment.
        JsonObject answer = new Gson().fromJson(get(AppTestServer.start().baseUrl() + "salesman/startPage", token), JsonObject.class);
        // Throws if data or jumpPage is absent from the answer.
        return answer.getAsJsonObject("data").get("jumpPage").getAsInt();
    }

    /**
     * A null token sends the request without an Authorization header.
     */
    public static String get(String url, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is returned whatever the HTTP status is, so callers see error bodies too.
            return response.body().string();
        }
    }

    public static byte[] download(String url) throws IOException {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            // Returns the raw body bytes, with no status check.
            return response.body().bytes();
        }
    }

    /** Runs the main looper until the condition holds (network and worker threads answer on it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Fails after about 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first lets pending main-thread work run before each check. Because the
            // deadline is checked after the condition, the condition gets one last look before the
            // timeout is thrown.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep gives network and worker threads time to post their results to the
            // main looper.
            Thread.sleep(20);
        }
    }
}
