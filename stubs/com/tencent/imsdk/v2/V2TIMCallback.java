/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK (com.tencent.imsdk:imsdk),
 * whose real package loads native libraries and talks to the vendor's cloud, so it can't run under
 * Robolectric. Result callback of an IM call without a value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
