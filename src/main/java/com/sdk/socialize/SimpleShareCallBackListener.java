/*
 * Listener whose methods all do nothing, so a subclass can override just the events it needs.
 */
package com.sdk.socialize;

public class SimpleShareCallBackListener implements ShareCallBackListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onResult() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCancel() {
    }
}
