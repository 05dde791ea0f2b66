/*
 * Hosts one CustomWebView that fills the FrameLayout; it is created in the constructor with the
 * FragmentActivity found by unwrapping the given Context. The WebView lives until release(), which
 * detaches and destroys it and then nulls the field. After that, getWebView returns null and
 * further release calls return early, so release can be called more than once.
 */
package com.jalleto.dianbo.module.common.views.webview;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * 放在弹窗里的网页：CustomWebView 需要所在的 FragmentActivity 作为 Context，
 * 弹窗布局的 Context 是包了一层的，这里取出页面再创建 WebView；弹窗销毁时 release()
 */
public class WebViewContainer extends FrameLayout {

    private CustomWebView mWebView;

    public WebViewContainer(Context context) {
        this(context, null);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebView = new CustomWebView(findActivity(context));
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CustomWebView getWebView() {
        return mWebView;
    }

    /**
     * 移除并销毁 WebView，之后 getWebView() 为 null
     */
    public void release() {
        if (mWebView == null) {
            return;
        }
        removeView(mWebView);
        mWebView.destroy();
        mWebView = null;
    }

    private static FragmentActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof FragmentActivity) {
                return (FragmentActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        // Construction fails outright when the wrapper chain holds no FragmentActivity, e.g. when
        // given an application context.
        throw new IllegalStateException("WebViewContainer must be shown in a FragmentActivity");
    }
}
