/*
 * Sends one analytics event per call. buryingPoint wraps the page, event, type and properties with
 * the cached user id and a timestamp, serialises them to JSON and posts them in the background.
 * The debug or release endpoint is picked from the build flag.
 */
package com.jalleto.dianbo.module.common.utils;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.BuildConfig;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 埋点统计：页面、事件、类型与附加属性上报到统计服务
 */
public class DataBuryingPointUtils {
    /**
     * Both endpoints are public mutable statics, so a change to either one redirects every later
     * upload.
     */
    public static String debugUrl = BuildConfig.UPLOAD_ANALYZE + "debug/event";
    public static String releaseUrl = BuildConfig.UPLOAD_ANALYZE + "event";

    public static void buryingPoint(String page, String event, String type, Map<String, Object> primaryMsg) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("event", event);
        data.put("type", type);
        // A null property map becomes an empty object, so "properties" is always present in the
        // JSON.
        data.put("properties", primaryMsg == null ? new HashMap<>() : primaryMsg);
        data.put("user_id", UserInfoCache.getInstance().getUserId());
        data.put("time", System.currentTimeMillis());
        String json = JSON.toJSONString(data);
        Logger.d(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // Fire-and-forget on the io scheduler: success is ignored and failures are only logged,
        // never retried.
        RxHttpUtils.createApi(CommonApiService.class)
                .uploadEvent(BuildConfig.EVENT_LOG_DEBUG ? debugUrl : releaseUrl, body)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> Logger.e("buryingPoint: " + error.getMessage()));
    }
}
