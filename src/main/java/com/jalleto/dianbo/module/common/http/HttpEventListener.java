/*
 * Reports failed network calls to a log endpoint. OkHttp asks FACTORY for a listener per call and
 * invokes callFailed on failure, which passes the URL and exception message to saveApiRequestLog.
 * That method builds a JSON map with the cached user id and a millisecond timestamp, logs it, and
 * posts it on the IO scheduler through CommonApiService. Other code may also call
 * saveApiRequestLog directly with its own message.
 */
package com.jalleto.dianbo.module.common.http;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.BuildConfig;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络请求事件监听：请求失败时上报接口日志
 */
public class HttpEventListener extends EventListener {
    private static final String LOG_URL = BuildConfig.UPLOAD_ANALYZE + "app-log";

    /**
     * The listener holds no state, so a new instance per call only costs an allocation.
     */
    public static final Factory FACTORY = call -> new HttpEventListener();

    @Override
    public void callFailed(Call call, IOException ioe) {
        String url = call.request().url().toString();
        // Skips failures of the log upload itself, whose URL contains "app-log"; otherwise a
        // failed upload would report itself again for as long as the network stays down.
        if (!url.contains("app-log")) {
            saveApiRequestLog(url, "请求失败：" + ioe.getMessage());
        }
    }

    /**
     * 上报接口日志，apiName 可为空
     */
    public static void saveApiRequestLog(String apiName, String msg) {
        Map<String, Object> log = new HashMap<>();
        log.put("api", apiName == null ? "" : apiName);
        log.put("msg", msg);
        log.put("user_id", UserInfoCache.getInstance().getUserId());
        log.put("time", System.currentTimeMillis());
        String json = JSON.toJSONString(log);
        Logger.e(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The result is discarded and an upload error is only logged, not rethrown, so reporting
        // never fails the caller.
        RxHttpUtils.createApi(CommonApiService.class)
                .uploadEvent(LOG_URL, body)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> Logger.e("saveApiRequestLog: " + error.getMessage()));
    }
}
