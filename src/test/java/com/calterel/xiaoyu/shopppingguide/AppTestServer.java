package com.calterel.xiaoyu.shopppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.LoginResponce;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.user.http.UserApiService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Starts the app server's stand-in once on this machine and points the app at it (api.host). */
public final class AppTestServer {
    private static AppServer sServer;

    private AppTestServer() {
    }

    public static synchronized AppServer start() {
        if (sServer == null) {
            // Port 0 lets the system choose a free port; api.host is set once the real address is
            // known.
            sServer = AppServer.start(0);
            System.setProperty("api.host", sServer.baseUrl());
        }
        return sServer;
    }

    /** A server with only its seed data, at the same address (each test class starts from it). */
    public static synchronized AppServer restart() {
        // There is nothing to reset before the first start.
        if (sServer == null) {
            return start();
        }
        // Reuses the same port because api.host is not updated on restart.
        int port = java.net.URI.create(sServer.baseUrl()).getPort();
        sServer.stop();
        sServer = AppServer.start(port);
        return sServer;
    }

    /**
     * What a new process would have: no cached session, and ARouter starting screens from this
     * test's application (ARouter keeps the application it was first initialised with).
     */
    public static void freshProcess() throws ReflectiveOperationException {
        // The session cache is static and would otherwise carry over from an earlier test.
        UserInfoCache.getInstance().clearCache(RuntimeEnvironment.getApplication());
        // Reflection into ARouter's internal class; the field is static, hence set on null, and a
        // renamed field throws NoSuchFieldException.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Signs in as the login screen does: SMS code, users/login, then the session is stored. */
    public static void signIn(String phone) throws Exception {
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);
        // The code must be requested first, so that lastSmsCode has one to return; blockingFirst
        // waits for the answer.
        api.getYzm(phone).blockingFirst();
        // start() returns the running server without resetting it; 0 is the is_aux value, the same
        // one TestSession sends.
        BaseModel<LoginResponce> login = api.loginRequest(phone, start().lastSmsCode(phone), 0).blockingFirst();
        UserInfoCache.getInstance().setUserInfo(RuntimeEnvironment.getApplication(),
                UserInfoCache.getInstance().createUserInfo(login.getData()));
    }

    /** Runs the main looper until the condition holds (answers arrive from the IO thread), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the first idle, so a condition that already holds
        // returns without running the looper.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep lets the IO thread post its answer; idle then runs whatever reached the
            // main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
