// Stand-in for RxHttpUtils (com.allen.library), which is not served: only the members this app calls,
// handing the work on to the real OkHttp, Retrofit (Gson converter, RxJava 2 call adapter) and RxJava.
package com.allen.library;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {

    private static final RxHttpUtils INSTANCE = new RxHttpUtils();

    private Context context;
    private String baseUrl;
    private OkHttpClient okClient;
    /** Built on the first createApi after the base URL or client last changed. */
    private Retrofit retrofit;
    private final Map<Class<?>, Object> apis = new HashMap<>();

    private RxHttpUtils() {
    }

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application application) {
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
        return this;
    }

    public Config config() {
        return new Config();
    }

    /** The application context given to init. */
    public static Context getContext() {
        Context c = INSTANCE.context;
        if (c == null) {
            throw new IllegalStateException("RxHttpUtils.getInstance().init(Application) has not been called");
        }
        return c;
    }

    /** A Retrofit service for the configured base URL and client; one instance per interface. */
    @SuppressWarnings("unchecked")
    public static <K> K createApi(Class<K> cls) {
        synchronized (INSTANCE) {
            Object api = INSTANCE.apis.get(cls);
            if (api == null) {
                api = INSTANCE.retrofit().create(cls);
                INSTANCE.apis.put(cls, api);
            }
            return (K) api;
        }
    }

    /** The configured client, or a plain one when none was set. */
    public static OkHttpClient getOkHttpClient() {
        synchronized (INSTANCE) {
            if (INSTANCE.okClient == null) {
                INSTANCE.okClient = new OkHttpClient();
            }
            return INSTANCE.okClient;
        }
    }

    private Retrofit retrofit() {
        if (retrofit == null) {
            if (baseUrl == null) {
                throw new IllegalStateException("RxHttpUtils base URL has not been set");
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Global settings; any change drops the built Retrofit and its services. */
    public class Config {

        public Config setBaseUrl(String url) {
            synchronized (RxHttpUtils.this) {
                baseUrl = url;
                retrofit = null;
                apis.clear();
            }
            return this;
        }

        public Config setOkClient(OkHttpClient client) {
            synchronized (RxHttpUtils.this) {
                okClient = client;
                retrofit = null;
                apis.clear();
            }
            return this;
        }
    }
}
