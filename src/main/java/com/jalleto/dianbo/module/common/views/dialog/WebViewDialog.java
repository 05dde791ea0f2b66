/*
 * Bottom-sheet style dialog fragment that loads one web page. instance stores the URL in the
 * arguments under "url", and bindView reads it back and loads it. onDestroy releases the
 * htmlDialog view after the base teardown.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.os.Bundle;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.DialogWebViewBinding;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;

/**
 * 对外展示的网页
 */
public class WebViewDialog extends BaseFragmentDialog<DialogWebViewBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_web_view;
    }

    @Override
    public int getHeight() {
        // Height is two thirds of the screen height in pixels; for example, 2400 gives 1600.
        return mContext.getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().htmlDialog.release();
    }

    @Override
    protected int getAnim() {
        return R.style.BottomDialog_AnimationStyle;
    }

    public static WebViewDialog instance(String url) {
        WebViewDialog dialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindView() {
        // If there are no arguments, nothing is loaded.
        if (EmptyUtil.isNotEmpty(getArguments())) {
            String url = getArguments().getString("url");
            getBinding().htmlDialog.getWebView().loadUrl(url);
        }
    }
}
