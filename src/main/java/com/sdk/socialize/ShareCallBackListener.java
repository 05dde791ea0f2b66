/*
 * Callbacks through which a platform handler reports a share's progress and outcome.
 */
package com.sdk.socialize;

public interface ShareCallBackListener {
    void onStart();

    void onResult();

    void onError(Throwable e);

    void onCancel();
}
