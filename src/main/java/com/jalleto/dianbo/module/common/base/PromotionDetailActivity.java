/*
 * Web page screen that loads the intent's URL into a CustomWebView under a CommonTitleBar. The
 * title comes from the extra, or from the page itself when the extra is empty. As the web view's
 * CustomWebViewArm, it requests permissions, starts APK downloads, toasts load errors and shows or
 * hides the share button. It refreshes the web view's login state when the login page returns, and
 * reloads when the pay-success event arrives over EventBus. It registers with EventBus at the end
 * of onCreate and unregisters in onDestroy before destroying the web view.
 */
package com.jalleto.dianbo.module.common.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.service.DownLoadService;
import com.jalleto.dianbo.module.common.share.ShareUtil;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.common.views.webview.CustomWebView;
import com.jalleto.dianbo.module.common.views.webview.CustomWebViewArm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用H5页面：extra PromotionDetailActivity_activeUrl 为页面地址，PromotionDetailActivity_title 为标题（为空时取网页标题）。
 * 页面里的 dianbo:// 命令由 CustomWebView 处理，本页处理它交回的事件（CustomWebViewArm）
 */
@Route(path = "/common/promotion")
public class PromotionDetailActivity extends AppCompatActivity implements CustomWebViewArm {
    /**
     * The intent keys written by start and startWith and read back in onCreate.
     */
    private static final String EXTRA_URL = "PromotionDetailActivity_activeUrl";
    private static final String EXTRA_TITLE = "PromotionDetailActivity_title";
    private static final String EXTRA_HIDE_TITLE_BAR = "PromotionDetailActivity_hideTitleBar";
    /**
     * 支付成功，刷新页面
     */
    private static final int EVENT_PAY_SUCCESS = 65570;
    /**
     * CustomWebView 打开登录页（dianbo://login）用的请求码
     */
    private static final int LOGIN_REQUEST_CODE = 100;
    /**
     * Request code shared by the calendar request and the audio request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    private CustomWebView mWebView;
    private CommonTitleBar mTitleBar;

    /**
     * When the context is not an Activity (for example the application or a service),
     * FLAG_ACTIVITY_NEW_TASK is added, because the platform needs a task to start the activity in.
     */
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
        // With the extra missing this reads false and the title bar stays visible.
        if (getIntent().getBooleanExtra(EXTRA_HIDE_TITLE_BAR, false)) {
            mTitleBar.setVisibility(android.view.View.GONE);
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (EmptyUtil.isNotEmpty(title)) {
            mTitleBar.setCommonTitleText(title);
        }
        // 分享按钮在页面设置了可分享的数据后才显示
        mTitleBar.getRightTextView().setVisibility(View.GONE);
        // getShareInfo is read at click time, so share data the page sets after loading is the
        // data that gets shared.
        mTitleBar.getRightTextView().setOnClickListener(v -> ShareUtil.shareWechatFriend(this, mWebView.getShareInfo()));
        mWebView.setCustomWebViewArm(this);
        mWebView.setOnWebTitle(pageTitle -> {
            // The extra is checked each time a page title arrives, so a title passed in by the
            // caller is never replaced by the page title.
            if (EmptyUtil.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && EmptyUtil.isNotEmpty(pageTitle)) {
                mTitleBar.setCommonTitleText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL loads nothing and the web view stays blank.
        if (EmptyUtil.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        }
        // Registered only after mWebView is assigned, because refreshH5 calls reload on it.
        EventBusUtils.register(this);
    }

    /**
     * 页面的 WebView（支付结果等通过它回调给 H5）
     */
    public CustomWebView getCustomWebViewArm() {
        return mWebView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshH5(Event event) {
        // Events with any other code are ignored.
        if (event.getEventCode() == EVENT_PAY_SUCCESS) {
            mWebView.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled login also refreshes the state through
        // CommonUtil.isLogin.
        if (requestCode == LOGIN_REQUEST_CODE) {
            mWebView.setLoginStatus(CommonUtil.isLogin(this));
        }
    }

    @Override
    public void checkCalendarPermissions() {
        // Only asks for the permissions. The answer comes back to the activity under
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void checkRecodeAudioPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void stopRecodeAudio() {
        // 本页不录音，没有要停止的
    }

    @Override
    public void downloadApk(String url) {
        // The download runs in DownLoadService, not in this activity.
        DownLoadService.startDownLoadService(this, url);
    }

    @Override
    public void onReceivedError(String failingUrl, String description, String errorCode) {
        // Only the description is shown; failingUrl and errorCode are not used here.
        ToastUtils.showToast(description);
    }

    @Override
    public void onPageFinished() {
        // 进度条由 CustomWebView 自己隐藏
    }

    @Override
    public void showShareBtn(int shareEnable) {
        // Only the value 1 shows the share button; 0 or any other value hides it.
        mTitleBar.getRightTextView().setVisibility(shareEnable == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first and closes the screen only when there is
        // no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destroy means no pay-success event can reach refreshH5 once the web
        // view is gone.
        EventBusUtils.unregister(this);
        mWebView.destroy();
        super.onDestroy();
    }
}
