/*
 * Forwards each request unchanged to the next OkHttp chain link and returns that link's response,
 * altering neither request nor response.
 */
package com.jalleto.dianbo.module.common.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp拦截器实现
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
