/*
 * Default listener used when a share starts without one; it ignores every event except errors,
 * which it shows as a long toast.
 */
package com.sdk.socialize;

import android.widget.Toast;

import com.sdk.socialize.utils.ContextUtil;

public class ImpShareCallBackListener implements ShareCallBackListener {
    @Override
    public void onStart() {}

    @Override
    public void onResult() {}

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(ContextUtil.getContext().getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {}
}
