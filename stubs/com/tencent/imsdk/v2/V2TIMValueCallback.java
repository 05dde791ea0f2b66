/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * which can't run under Robolectric (native libraries, vendor cloud). Result callback of an IM call
 * that yields a value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
