package com.jalleto.dianbo.module.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用H5页面：extra PromotionDetailActivity_activeUrl 为页面地址，PromotionDetailActivity_title 为标题（为空时取网页标题）
 */
@Route(path = "/common/promotion")
public class PromotionDetailActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "PromotionDetailActivity_activeUrl";
    private static final String EXTRA_TITLE = "PromotionDetailActivity_title";
    private static final String EXTRA_HIDE_TITLE_BAR = "PromotionDetailActivity_hideTitleBar";
    /**
     * 支付成功，刷新页面
     */
    private static final int EVENT_PAY_SUCCESS = 65570;

    private WebView mWebView;
    private CommonTitleBar mTitleBar;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * hideTitleBar: 页面自带标题栏时（如排行榜）不显示本页标题栏
     */
    public static void startWith(Context context, String url, String title, boolean hideTitleBar) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HIDE_TITLE_BAR, hideTitleBar);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_promotion_detail);
        mTitleBar = findViewById(R.id.common_title_bar);
        mWebView = findViewById(R.id.gs_webview);
        if (getIntent().getBooleanExtra(EXTRA_HIDE_TITLE_BAR, false)) {
            mTitleBar.setVisibility(android.view.View.GONE);
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (EmptyUtil.isNotEmpty(title)) {
            mTitleBar.setCommonTitleText(title);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (EmptyUtil.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && EmptyUtil.isNotEmpty(pageTitle)) {
                    mTitleBar.setCommonTitleText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (EmptyUtil.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        }
        EventBusUtils.register(this);
    }

    public WebView getCustomWebViewArm() {
        return mWebView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshH5(Event event) {
        if (event.getEventCode() == EVENT_PAY_SUCCESS) {
            mWebView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        mWebView.destroy();
        super.onDestroy();
    }
}
