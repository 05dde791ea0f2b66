// Stand-in for the Tencent X5 (TBS) ValueCallback, which is not served: a system ValueCallback, so it
// can be handed to code that takes android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
