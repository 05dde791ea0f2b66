/*
 * Stand-in for com.tencent.imsdk.TIMValueCallBack of the Tencent IM SDK's older API
 * (com.tencent.imsdk:imsdk), which can't run under Robolectric (native libraries, vendor cloud).
 * Result callback of a call that yields a value.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
