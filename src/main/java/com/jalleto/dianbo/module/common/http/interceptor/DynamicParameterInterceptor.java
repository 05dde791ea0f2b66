/*
 * Adds per-request values to calls other than the two report URLs. A logged-in user's id goes in
 * as both salesman_id and guide_id when the URL contains neither app-log nor japi-cdn. Current
 * longitude and latitude and a trace_id are also added. A Bearer Authorization header is added
 * when a logged-in user has a non-empty token. Report URLs pass through unchanged.
 */
package com.jalleto.dianbo.module.common.http.interceptor;

import android.text.TextUtils;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.LocationHelper;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态参数拦截器
 */
public class DynamicParameterInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originRequest = chain.request();

    // 构建新请求的url
    HttpUrl.Builder urlBuilder = originRequest.url().newBuilder();

    // 动态的参数
    // 如果请求是电播上报，则不添加推广员id
    if (!originRequest.url().toString().contains(DataBuryingPointUtils.debugUrl)
            && !originRequest.url().toString().contains(DataBuryingPointUtils.releaseUrl)) {
      if (UserInfoCache.getInstance().isLogin()) {
        // app-log 与 japi-cdn 请求不添加推广员id字段
        if (!originRequest.url().toString().contains("app-log")
                && !originRequest.url().toString().contains("japi-cdn")) {
          UserInfoCache.getInstance().getToken();
          // 用户id，推广员id，分享者id
          urlBuilder.addQueryParameter("salesman_id", UserInfoCache.getInstance().getUserId());
          // 用户id
          urlBuilder.addQueryParameter("guide_id", UserInfoCache.getInstance().getUserId());
        }
      }
      // lon经度，lat纬度
      urlBuilder.addQueryParameter("lon", LocationHelper.getInstance().getLongitude());
      // Coordinates are added for every non-report request, logged in or not, as whatever strings
      // the location helper currently returns.
      urlBuilder.addQueryParameter("lat", LocationHelper.getInstance().getLatitude());

      // 唯一跟踪ID
      urlBuilder.addQueryParameter("trace_id", CommonUtil.getDeviceId(BaseApplication.getAppInstance()) + UUID.randomUUID());
    }

    //根据原始请求构建新请求
    Request.Builder newRequest = originRequest.newBuilder();

    newRequest.url(urlBuilder.build());

    // 请求头参数
    // 日志跟踪URL，不需要添加token
    if (!originRequest.url().toString().contains(DataBuryingPointUtils.debugUrl)
            && !originRequest.url().toString().contains(DataBuryingPointUtils.releaseUrl)) {
      // Login is checked again here, separately from the URL step, so app-log and japi-cdn calls
      // still receive the token even though they get no id parameters.
      if (UserInfoCache.getInstance().isLogin()) {
        String token = UserInfoCache.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
          // addHeader appends, so a request that already has Authorization ends up with two
          // values.
          newRequest.addHeader("Authorization", "Bearer " + token);
        }
      }
    }

    return chain.proceed(newRequest.build());
  }
}
