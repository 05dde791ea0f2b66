/*
 * Rewrites each outgoing request. It adds a random X-Request-ID header and a keep-alive header,
 * appends the shared query parameters from the first map, then appends an MD5 sign of the
 * resulting URL. Requests to the two report URLs keep their query unchanged, as do all requests
 * when that map is null or empty. The second map is only stored and exposed. The final URL and any
 * POST form fields are logged.
 */
package com.jalleto.dianbo.module.common.http.interceptor;

import androidx.annotation.NonNull;

import com.jalleto.dianbo.module.common.pay.Keys;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.MD5;
import com.jalleto.dianbo.module.common.utils.UUID;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParameterInterceptor implements Interceptor {

  private Map<String, String> mParameterMaps = new TreeMap<>();
  private Map<String, String> mGoParameterMaps = new TreeMap<>();

  /**
   * Both maps are kept by reference and replace the empty TreeMaps. Parameters are appended in the
   * iteration order of the map passed in.
   */
  public CommonParameterInterceptor(Map<String, String> parameterMaps, Map<String, String> goParameterMaps) {
    this.mParameterMaps = parameterMaps;
    this.mGoParameterMaps = goParameterMaps;
  }

  /**
   * Returns the live map, so entries changed here show up in every later request, because
   * intercept reads it on each call.
   */
  public Map<String, String> getParameterMaps() {
    return mParameterMaps;
  }

  public Map<String, String> getGoParameterMaps() {
    return mGoParameterMaps;
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request originRequest = chain.request();
    HttpUrl originUrl = originRequest.url();

    //构建新请求的请求头
    Headers.Builder headerBuilder = originRequest.headers().newBuilder();
    // 此响应头是随机码，放到签名前面
    headerBuilder.add("X-Request-ID", UUID.instance().createUUID());
    // add appends rather than replaces, so a request already carrying either header ends up with
    // two values.
    headerBuilder.add("Connection", "keep-alive"); // keep-alive长连接

    // 构建新请求的url
    HttpUrl.Builder urlBuilder = originUrl.newBuilder();
    if (mParameterMaps != null && mParameterMaps.size() > 0) {
      // 如果是电播上报请求，则不添加公共参数
      if (!originRequest.url().toString().contains(DataBuryingPointUtils.debugUrl)
              && !originRequest.url().toString().contains(DataBuryingPointUtils.releaseUrl)) {
        for (Map.Entry<String, String> map : mParameterMaps.entrySet()) {
          urlBuilder.addQueryParameter(map.getKey(), map.getValue());
        }

        // 公共参数签名
        String signData = MD5.md5(Keys.MKF_SECRET_CODE + MD5.md5(CommonUtil.getSignData(urlBuilder.build().url().toString())));
        urlBuilder.addQueryParameter("sign", signData);
      }
    }

    Logger.e(urlBuilder.build().url().toString());

    //根据原始请求构建新请求
    Request request = originRequest.newBuilder()
            .headers(headerBuilder.build())
            .url(urlBuilder.build())
            .build();

    printPostRequestParameters(request);
    return chain.proceed(request);
  }

  /**
   * 获取POST请求体中的请求参数
   *
   * @param request
   */
  public static void printPostRequestParameters(Request request) {
    try {
      if ("POST".equals(request.method())) {
        StringBuilder sb = new StringBuilder();
        if (request.body() instanceof FormBody) {
          FormBody body = (FormBody) request.body();
          for (int i = 0; i < body.size(); i++) {
            sb.append(body.encodedName(i)).append("=").append(body.encodedValue(i)).append(",");
          }
          sb.delete(sb.length() - 1, sb.length());
          Logger.e("POST Params:{" + sb.toString() + "}");
        }
      }
    } catch (Exception ex) {
      Logger.e("dianbo:" + ex.getMessage());
    }
  }

}
