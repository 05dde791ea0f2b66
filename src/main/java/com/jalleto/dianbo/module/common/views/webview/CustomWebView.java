package com.jalleto.dianbo.module.common.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.arouter.util.RouteTool;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.enums.OrderQueryType;
import com.jalleto.dianbo.module.common.models.ShareBean;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.share.ShareInfoModel;
import com.jalleto.dianbo.module.common.share.ShareUtil;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.IntentUtils;
import com.jalleto.dianbo.module.common.utils.NetworkUtils;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.SystemUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.utils.WebViewUtils;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.orhanobut.logger.Logger;
import com.sdk.socialize.PlatformConfig;
import com.sdk.socialize.ShareAction;
import com.sdk.socialize.auth.AuthAPI;
import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.auth.result.BaseUser;
import com.sdk.socialize.auth.result.WXToken;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created with a FragmentActivity context, because init casts getContext() to one and
 * keeps it for dialogs, results and navigation.
 */
public class CustomWebView extends WebView {

    /**
     * Updated only in onReceivedTitle, and only when a title listener is set and the title is not
     * empty.
     */
    private String mTitle;
    public static final String CHARGE = "0";
    /**
     * Constructor context; used to build the auth dialog and as the non-empty guard before the
     * second-level category route.
     */
    private Context mContext;
    // 登录成功跳转到的指定页面
    private String mReturnUrl = null;
    // 具体参数
    private JSONObject mParams = null;
    /**
     * Filled only by the page through JS.setShareData and returned by getShareInfo; null until the
     * page sends share data.
     */
    private ShareInfoModel mShareInfoModel;
    /**
     * Holds the platform enum name after webCallClientShare maps the page's numeric code; the same
     * value names the platform in the share callback listener.
     */
    private String shareType;
    /**
     * Request code passed with the login route navigation in loginToApp, so the host activity can
     * match the result.
     */
    private static final int LOGIN_REQUEST_CODE = 100;
    /**
     * Progress bar height in dp, converted to pixels with UIUtil.dip2px when the bar is added.
     */
    private static final int PROGRESS_HEIGHT = 2;
    private static final int MAX_PROGRESS = 100;
    /**
     * Progress percentage above which the host is told the page has finished: with updates of 40,
     * 70 and 100, the host is called for 70 and for 100.
     */
    private static final int SHOW_LOAD_PROGRESS = 60;
    /**
     * Only created when this view's id is R.id.gs_webview; in every other case it stays null and
     * the chrome client skips the progress updates.
     */
    private ProgressBar mProgressbar;
    private TitleOnListener mOnTitleListener;
    private HideCloseListener mHideClose;
    private OnPickPicListener mOnPickPicListener;
    private FragmentActivity mActivity;
    private CustomWebViewArm mCustomWebViewArm;
    /**
     * Stored only for the host through the getter and setter; no code in this class reads it.
     */
    private String mWebCurrentPageCode;
    // 应用打开的网页：登录信息只交给与它同源的页面
    private String mOpenedUrl;
    
    public CustomWebView(Context context) {
        // Chains to the three-argument constructor, so all construction paths run init.
        this(context, null);
    }

    @SuppressLint("WrongConstant")
    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so mContext, the optional progress bar and init are set up the
     * same way each time.
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The id comes from the layout attributes applied by super, so only a WebView declared
        // with gs_webview gets the 2 dp horizontal bar laid over its top edge.
        if (getId() == R.id.gs_webview) {//进度条
            mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressbar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_gradient));
            addView(mProgressbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(PROGRESS_HEIGHT)));
        }
        // Runs last so that mContext and the progress bar are already in place when the clients
        // are attached.
        init();
    }

    @Override
    public void loadUrl(String url) {
        if (mOpenedUrl == null && url != null && !url.startsWith("javascript:")) {
            mOpenedUrl = url;
        }
        super.loadUrl(url);
    }

    private boolean isOpenedOrigin(String url) {
        if (mOpenedUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri opened = Uri.parse(mOpenedUrl);
        return TextUtils.equals(page.getScheme(), opened.getScheme())
                && TextUtils.equals(page.getAuthority(), opened.getAuthority());
    }

    /**
     * 标题的监听
     *
     * @param onTitleListener
     */
    public void setOnWebTitle(TitleOnListener onTitleListener) {
        // The listener is called from onPageFinished with the view's title and from
        // onReceivedTitle with each non-empty title.
        mOnTitleListener = onTitleListener;
    }

    public String getWebCurrentPageCode() {
        return mWebCurrentPageCode;
    }

    public void setWebCurrentPageCode(String webCurrentPageCode) {
        this.mWebCurrentPageCode = webCurrentPageCode;
    }

    public void setOnPickPicListener(OnPickPicListener onPickPicListener) {
        this.mOnPickPicListener = onPickPicListener;
    }

    public void setHideClose(HideCloseListener hideClose) {
        // Receives true when the view has no back history after a page finishes and false when it
        // can go back.
        this.mHideClose = hideClose;
    }

    /**
     * 设置页面事件的回调（加载错误、权限申请、分享按钮等）
     *
     * @param customWebViewArm view监听
     */
    public void setCustomWebViewArm(CustomWebViewArm customWebViewArm) {
        // May stay null; every use in this class checks for null, so without it the errors,
        // permission requests, APK downloads and share-button events are dropped.
        mCustomWebViewArm = customWebViewArm;
    }

    @SuppressLint("AddJavascriptInterface")
    private void init() {
        // Throws ClassCastException if the view was inflated with a context that is not a
        // FragmentActivity.
        mActivity = (FragmentActivity) getContext();
        WebViewUtils.setWebViewSetting(this);
        //App原生SDK JS注入
        addJavascriptInterface(new JavascriptCallJava(), "JS");
        // mWebViewClient is a field initializer, so it is already assigned when the constructor
        // body calls init.
        setWebViewClient(mWebViewClient);
        setWebChromeClient(new MyWebChromeClient());

        // Remote debugging of page content is turned on only on API 19 and above, and only when
        // the application is built debuggable.
        if (Build.VERSION.SDK_INT >= 19
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * map转json
     *
     * @param map map
     */
    private String simpleMapToJsonStr(Map<String, String> map) {
        String jsonStr = "null";
        if (map == null || map.isEmpty()) {
            return jsonStr;
        }
        jsonStr = "{";
        Set<?> keySet = map.keySet();
        for (Object key : keySet) {
            jsonStr += "\"" + key + "\":\"" + map.get(key) + "\",";
        }
        // Drops the trailing comma left by the loop; the earlier empty check guarantees at least
        // one entry, so a comma is always there.
        jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
        jsonStr += "}";
        return jsonStr;
    }

    /**
     * WebViewClient
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        // Legacy error callback; the code becomes a string so both overloads report through
        // onPageError the same way.
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onPageError(failingUrl, description, String.valueOf(errorCode));


        }

        // Request-based error callback; reports the failing request URL with the error's
        // description and code.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            onPageError(request.getUrl().toString(), error.getDescription().toString(), String.valueOf(error.getErrorCode()));
        }

        // Pass-through overrides that keep the default resource loading.
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //目前是用自定义的json的内容来实现
            if (url.startsWith("dianbo://")) {
                String caseUrl = caseParameter(url);
                switch (caseUrl) {
                    case "dianbo://checkVersion":
                        webCallClientAppVersion();
                        break;
                    case "dianbo://paySuccess":
                        webCallClientPaySuccess();
                        break;
                    case "dianbo://pay":
                        webCallClientPay();
                        break;
                    case "dianbo://payFalure":
                        webCallClientPayError();
                        break;
                    case "dianbo://checkLogin":
                        webCallClientCheckLogin();
                        break;
                    case "dianbo://login":
                        loginToApp();
                        break;
                    case "dianbo://close":
                        // Finishes the host activity, not just this view.
                        mActivity.finish();
                        break;
                    case "dianbo://backHome":
                        webCallClientJumpToHome();
                        break;
                    case "dianbo://web":
                        webCallClientOpenWeb();
                        break;
                    case "dianbo://authorize":
                        webCallClientAuthorize();
                        break;
                    case "dianbo://startShopHome":
                        webCallClientJumpTpShopHome();
                        break;
                    case "dianbo://goBoostDetail":
                        webCallClientJumpToWithdrawDeposit();
                        break;
                    case "dianbo://startOrder":
                        webCallClientJumpToOrderList();
                        break;
                    case "dianbo://goods":
                        webCallClientJumpToGoodsDetail();
                        break;
                    case "dianbo://coupon":
                        webCallClientCoupon();
                        break;
                    case "dianbo://mActivity":
                        webCallClientLookActivity();
                        break;
                    case "dianbo://webHeight":
                        webCallClientResetWebViewHeight();
                        break;
                    case "dianbo://share":
                        webCallClientShare();
                        break;
                    case "dianbo://orderDetail":
                        webCallClientJumpToOrderDetail();
                        break;
                    case "dianbo://call":
                        webCallClientCallPhone();
                        break;
                    case "dianbo://email":
                        webCallClientSendEmail();
                        break;
                    case "dianbo://submitRefund":
                        webCallClientSubmitRefund();
                        break;
                    case "dianbo://homeTab":
                        webCallClientJumpToHomeByType();
                        break;
                    case "dianbo://checkOS":
                        webCallClientCheckOS();
                        break;
                    case "dianbo://networkType":
                        webCallClientNetWorkType();
                        break;
                    // Recognised with no further action; its query is still parsed into mParams.
                    case "dianbo://pageCode":
                        break;
                    //通知设置
                    case "dianbo://startPushSet":
                        IntentUtils.openPush(getContext());
                        break;
                    //退出登陆
                    case "dianbo://logout":
                        // Uses the application instance rather than the host activity, so it does
                        // not depend on this page's activity.
                        CommonUtil.loginOut(BaseApplication.getAppInstance());
                        break;
                    case "dianbo://showDepositDialog":
                        break;
                    case "dianbo://insertCalendarEvent":
                        if (mCustomWebViewArm != null) {
                            // Permission checks and recording are delegated to the host; without a
                            // CustomWebViewArm these links do nothing.
                            mCustomWebViewArm.checkCalendarPermissions();
                        }
                        break;
                    case "dianbo://toSecondDetail":
                        webCallClientJumpToGoodsSecondDetail();
                        break;
                    case "dianbo://startMicrophone":
                        //开始语音识别
                        if (mCustomWebViewArm != null) {
                            mCustomWebViewArm.checkRecodeAudioPermissions();
                        }
                        break;
                    case "dianbo://endMicrophone":
                        //关闭语音识别
                        if (mCustomWebViewArm != null) {
                            mCustomWebViewArm.stopRecodeAudio();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            } else if (url.startsWith("alipays://") || url.startsWith("intent://")) {
                // Handed to IntentUtils so another installed app can open it; the WebView does not
                // load it.
                webCallClientOpenOtherApp(url);
                return true;
            } else if (url.contains(".apk")) {//文件下载
                if (mCustomWebViewArm != null) {
                    mCustomWebViewArm.downloadApk(url);
                }
                return true;
            } else if (url.startsWith("market://")) {
                try {
                    // Parsed as an intent URI with the BROWSABLE category added and the component
                    // cleared. The target is therefore resolved through intent filters rather than
                    // through a class named inside the URI.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    Logger.e("dianbo:" + e.getMessage());
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Titles are pushed again once loading finishes, in addition to onReceivedTitle.
            if (mOnTitleListener != null) {
                mOnTitleListener.setWebViewTitle(view.getTitle());
            }
            if (mHideClose != null) {
                // The close control is hidden whenever the page has no back history.
                if (view.canGoBack()) {
                    mHideClose.setHideClose(false);
                } else {
                    mHideClose.setHideClose(true);
                }
            }
            super.onPageFinished(view, url);
        }
    };

    /**
     * 加载的错误
     * <p>
     * 图片、js、css等资源及非http的url不上报
     *
     * @param failingUrl 失败的url
     * @param description 错误描述
     * @param errorCode 错误码
     */
    private void onPageError(String failingUrl, String description, String errorCode) {
        if (TextUtils.isEmpty(failingUrl) ||
                (failingUrl.endsWith("jpg")
                        || failingUrl.endsWith("jpeg")
                        || failingUrl.endsWith("png")
                        || failingUrl.endsWith("js")
                        || failingUrl.endsWith("php")
                        || failingUrl.endsWith("receive")
                        || failingUrl.endsWith("css")
                        || failingUrl.endsWith("gif")
                        || failingUrl.endsWith("app/log")
                        || !failingUrl.startsWith("http"))) {
            return;
        }
        // 去掉url中的参数
        if (!failingUrl.contains("?") || failingUrl.indexOf("?") < 0) {

        } else {
            failingUrl = failingUrl.substring(0, failingUrl.indexOf("?"));
        }
        //去掉参数后再判断一次
        if (TextUtils.isEmpty(failingUrl) ||
                (failingUrl.endsWith("jpg")
                        || failingUrl.endsWith("jpeg")
                        || failingUrl.endsWith("png")
                        || failingUrl.endsWith("js")
                        || failingUrl.endsWith("php")
                        || failingUrl.endsWith("receive")
                        || failingUrl.endsWith("css")
                        || failingUrl.endsWith("gif")
                        || failingUrl.endsWith("app/log")
                        || !failingUrl.startsWith("http"))) {
            return;
        }
        // Reported only when the host set a CustomWebViewArm.
        if (EmptyUtil.isNotEmpty(mCustomWebViewArm)) {
            mCustomWebViewArm.onReceivedError(failingUrl, description, errorCode);
        }
    }

    /**
     *
     * 提交退款
     */
    private void webCallClientSubmitRefund() {
        //提交退款刷新列表
        EventBusUtils.sendEvent(new Event<>(65618));
    }

    /**
     * Navigates only when both catId and cateName are present in the link; otherwise it does
     * nothing.
     */
    private void webCallClientJumpToGoodsSecondDetail() {
        if (EmptyUtil.isNotEmpty(mContext)) {
            if (!mParams.isNull("catId")
                    && !mParams.isNull("cateName")) {
                String catId = mParams.optString("catId");
                String name = mParams.optString("cateName");
                ARouter.getInstance().build("/goods/secondClassify")
                        .withString("cat_id", catId)
                        .withString("cat_name", name)
                        .navigation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCustomWebViewArm != null) {
            mCustomWebViewArm.stopRecodeAudio();
        }
    }

    /**
     * 微信授权
     */
    public void wechatAuthorize() {
        TipDialog tipDialog = new TipDialog
                .Builder(mContext)
                .setIconType(1)
                .create();
        AuthAPI.get(mActivity).doAuth(mActivity, SHARE_PLATFORM.WEIXIN, new AuthCallbackListener() {
            @Override
            public void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken data) {

            }

            @Override
            public void onComplete(SHARE_PLATFORM platform, BaseUser data) {
                tipDialog.dismiss();
            }

            @Override
            public void onError(SHARE_PLATFORM platform, Throwable t) {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_PLATFORM platform) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * 跳转到首页
     */
    private void webCallClientJumpToHome() {
        // Unwinds the activity stack back to the home screen.
        ActivityStackManager.getInstance().backToHome();
    }

    /**
     * 获取设备的操作系统
     */
    private void webCallClientCheckOS() {
        // Answers the page through its global getOS function; like the other javascript: calls
        // here, it never changes the opened origin.
        loadUrl("javascript:getOS('android')");
    }

    /**
     * 检查当前设备的版本
     */
    private void webCallClientAppVersion() {
        // The version is placed inside single quotes, so the page function receives it as a
        // string.
        loadUrl("javascript:getAppVersion('" + AppUtils.getAppVersion() + "')");
    }

    /**
     * 获取当前的网络类型
     */
    private void webCallClientNetWorkType() {
        loadUrl("javascript:getNetworkType('" + NetworkUtils.getNetworkType() + "')");
    }

    /**
     * 跳转首页的tab
     */
    private void webCallClientJumpToHomeByType() {
        // Goes back to home first and then posts the tab type as the event payload, so the home
        // screen can switch tabs after it is on top.
        if (!mParams.isNull("type")) {
            String type = mParams.optString("type");
            ActivityStackManager.getInstance().backToHome();
            EventBusUtils.sendEvent(new Event<>(65560, type));
        }
    }

    /**
     * 发送邮件
     */
    private void webCallClientSendEmail() {
        // Email and phone links need the host activity to start the intent, so they return early
        // without it.
        if (mActivity == null) {
            return;
        }
        if (!mParams.isNull("email")) {
            String email = mParams.optString("email");
            IntentUtils.sendEmail(mActivity, email);
        }
    }

    /**
     * 拨打电话
     */
    private void webCallClientCallPhone() {
        if (mActivity == null) {
            return;
        }
        if (!mParams.isNull("phone")) {
            String phone = mParams.optString("phone");
            IntentUtils.callPhone(mActivity, phone);
        }
    }

    /**
     * 查看订单详情
     */
    private void webCallClientJumpToOrderDetail() {
        // Requires a logged-in user; otherwise it returns without opening login.
        if (mActivity != null) {
            if (!CommonUtil.isLogin(mActivity)) {
                return;
            }
        } else {
            return;
        }
        if (!mParams.isNull("id")) {
            ARouter.getInstance().build("/order/orderDesc")
                    .withString("order_no", mParams.optString("orderno"))
                    .navigation();
        }
    }

    /**
     * 分享
     */
    private void webCallClientShare() {
        // Maps the page's shareType codes 0, 1 and 3 to platform names. Any other value is kept as
        // is and must already be a SHARE_PLATFORM name. contentType 2 shares only imgUrl as an
        // image. Missing keys (JSONException) and unknown platform names (IllegalArgumentException
        // from valueOf) end in the catch and are logged.
        ShareInfoModel shareInfo = new ShareInfoModel();
        try {
            shareType = mParams.getString("shareType");
            switch (shareType) {
                case "0":
                    shareType = SHARE_PLATFORM.WEIXIN.name();
                    break;
                case "1":
                    shareType = SHARE_PLATFORM.QQ.name();
                    break;
                case "3":
                    shareType = SHARE_PLATFORM.QZONE.name();
                    break;
                default:
                    break;
            }

            if (!mParams.isNull("contentType")) {//图片
                int contentType = mParams.getInt("contentType");
                if (contentType == 2) {
                    // Example: shareType=1 and contentType=2 share imgUrl as an image to QQ, with
                    // ShareUtil.ShareActionListener given the platform name and this view.
                    new ShareAction(mActivity)
                            .setPlatform(SHARE_PLATFORM.valueOf(shareType))
                            .withMedia(new MediaImage(mActivity,mParams.getString("imgUrl")))
                            .setShareCallBackListener(new ShareUtil.ShareActionListener(shareType,CustomWebView.this))
                            .share();
                    return;
                }
            }

            // For every type other than "4", title, content, imgUrl and shareUrl are required;
            // getString throws on the first one missing.
            if (!"4".equals(shareType)) {//分享URL
                shareInfo.setTitle(mParams.getString("title"));
                shareInfo.setContent(mParams.getString("content"));
                shareInfo.setImgUrl(mParams.getString("imgUrl"));
                shareInfo.setLinkUrl(mParams.getString("shareUrl"));

                mParams.isNull("miniPath");
                mParams.isNull("wxMiniPath");
            }

        } catch (Exception e) {
            Logger.e("dianbo:" + e.getMessage());
        }
    }

    /**
     * 自适应内容重置高度
     */
    private void webCallClientResetWebViewHeight() {
        // The height is given in dp: height=300 becomes UIUtil.dip2px(300) pixels, with the width
        // set to wrap content. The same LayoutParams object is also stored as the view's tag.
        if (!mParams.isNull("height")) {
            String height = mParams.optString("height");
            int dpHeight = UIUtil.dip2px(Integer.parseInt(height));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpHeight);
            this.setLayoutParams(layoutParams);
            this.setTag(layoutParams);
        }
    }

    /**
     * 查看某个活动详情
     */
    private void webCallClientLookActivity() {
        // Opens the promotion screen with the activity id under the same key that
        // startWebViewActivity uses for a URL.
        if (!mParams.isNull("activityId")) {
            if (mActivity != null) {
                String activityId = mParams.optString("activityId");
                ARouter.getInstance().build("/common/promotion")
                        .withString("PromotionDetailActivity_activeUrl", activityId)
                        .navigation();
            }
        }
    }

    /**
     * 查看优惠券，返回优惠券码并关闭页面
     */
    private void webCallClientCoupon() {
        // Returns the coupon code to the caller as RESULT_OK under couponCode and closes the host
        // activity.
        if (!mParams.isNull("coupon")) {
            String coupon = mParams.optString("coupon");
            Intent intent = new Intent();
            intent.putExtra("couponCode", coupon);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    /**
     * 跳转到商品详情
     */
    private void webCallClientJumpToGoodsDetail() {
        if (!mParams.isNull("goodsId")) {
            if (mActivity != null) {
                String goodsId = mParams.optString("goodsId");
                ARouter.getInstance().build("/goods/commodity")
                        .withString("GoodsDetailActivity_gsId", goodsId)
                        .navigation();
            }
        }
    }

    /**
     * 跳转到订单列表
     */
    private void webCallClientJumpToOrderList() {

        // The type text is mapped by OrderQueryType.getOrderQueryType; if it maps to nothing, no
        // navigation happens.
        if (!mParams.isNull("type")) {
            String typeDesc = mParams.optString("type");
            OrderQueryType orderQueryType = OrderQueryType.getOrderQueryType(typeDesc);
            if (EmptyUtil.isNotEmpty(orderQueryType)) {
                RouteTool.routeToOrderListByType(orderQueryType, null);
            }
        }
    }

    /**
     * 跳转到提现界面
     */
    private void webCallClientJumpToWithdrawDeposit() {
        // Passes the page's orderNo as pay_no, with withdraw_deposit set to false.
        if (!mParams.isNull("orderNo")) {
            String orderNo = mParams.optString("orderNo");
            ARouter.getInstance().build("/main/withdrawDeposit")
                    .withBoolean("withdraw_deposit", false)
                    .withString("pay_no", orderNo)
                    .navigation();
        }
    }

    /**
     * 跳转到店铺首页
     */
    private void webCallClientJumpTpShopHome() {
        if (!mParams.isNull("shopId")) {
            String shopId = mParams.optString("shopId");
            ARouter.getInstance().build("/goods/shopHome")
                    .withString("shop_id", shopId)
                    .navigation();
        }
    }

    /**
     * 解析微信授权的ACCESSTOKEN
     */
    private void webCallClientAuthorize() {
        // Only type "1" starts WeChat authorization. On completion the returned code is exchanged
        // for a token in getAccessToken; errors and cancels leave the page without an answer.
        if (mParams.isNull("type")) {
            return;
        }
        String type = mParams.optString("type");
        if ("1".equals(type)) {
            AuthAPI.get(mActivity).doAuth(mActivity, SHARE_PLATFORM.WEIXIN, new AuthCallbackListener() {
                @Override
                public void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken data) {

                }

                @Override
                public void onComplete(SHARE_PLATFORM platform, BaseUser data) {
                    //获取token
                    getAccessToken(data.getCode());
                }

                @Override
                public void onError(SHARE_PLATFORM platform, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_PLATFORM platform) {

                }
            });
        }
    }

    /**
     * Builds the WeChat OAuth token request from the configured app id and app secret plus the
     * authorization code. The values are concatenated without URL encoding.
     */
    private String buildTokenUrl(String code) {
        return "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + PlatformConfig.configs
                .get(SHARE_PLATFORM.WEIXIN)
                .getAppid() + "&secret="
                + PlatformConfig.configs
                .get(SHARE_PLATFORM.WEIXIN)
                .getAppSecret() + "&code="
                + code + "&grant_type="
                + "authorization_code";
    }

    /**
     * Runs the blocking OkHttp call on the io scheduler and delivers on the main thread. On
     * success it emits one token and never completes. IOException or JSONException emits nothing,
     * and any other exception reaches the empty onError, so in both failure cases the page never
     * receives isAuthorize.
     */
    private void getAccessToken(String code) {
        Observable.create(new ObservableOnSubscribe<WXToken>() {
            @Override
            public void subscribe(ObservableEmitter<WXToken> e) {
                OkHttpClient okHttpClient = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(buildTokenUrl(code))
                        .build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    WXToken token = WXToken.parse(new JSONObject(response.body().string()));
                    e.onNext(token);
                } catch (IOException | JSONException e1) {
                    // 请求或解析失败时不回传
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(final WXToken token) {
                        // Queues the page call on this view's message queue before running it.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the openid from the token is given to the page's
                                // isAuthorize function.
                                loadUrl("javascript:isAuthorize('" + token.getOpenid() + "')");
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void webCallClientOpenWeb() {
        if (!mParams.isNull("url")) {
            String url = mParams.optString("url");
            // The URL opens in the promotion screen, not in this view.
            startWebViewActivity(url);
        }
    }

    /**
     * 检查登录情况
     */
    private void webCallClientCheckLogin() {
        // Login data goes only to a page whose scheme and authority match the opened URL. On any
        // other origin, or before anything was opened, the page receives no isLogin call at all.
        if (!isOpenedOrigin(getUrl())) {
            return;
        }
        // The page's isLogin receives user id, token and device UUID as three single-quoted
        // strings.
        loadUrl("javascript:isLogin('"
                + UserInfoCache.getInstance().getUserId() + "','"
                + UserInfoCache.getInstance().getToken() + "','"
                + CommonUtil.getUUID() + "')");
    }

    /**
     * 支付失败
     */
    private void webCallClientPayError() {
        if (!mParams.isNull("desc")) {
            try {
                // desc is checked for null first, so this getString throws only if the value
                // cannot be read as a string; the message is then logged instead of shown.
                String desc = mParams.getString("desc");
                ToastUtils.showToast(desc);
            } catch (JSONException e) {
                Logger.e("dianbo:" + e.getMessage());
            }
        }
    }

    /**
     * 支付成功
     */
    private void webCallClientPaySuccess() {
        // Opens the pay-complete screen with the page's payno.
        if (!mParams.isNull("payno")) {
            String payno = mParams.optString("payno");
            getPaySuccess(payno);
        }
    }

    /**
     * True only when wapRegion is present and not an empty string.
     */
    private boolean isWapRegion(JSONObject pulingJson) {
        if (!pulingJson.isNull("wapRegion")) {
            String wapRegion = pulingJson.optString("wapRegion");
            if (!TextUtils.isEmpty(wapRegion)) {
                return true;
            }
        }
        return false;
    }


    private String caseParameter(String url) {
        String[] urlParameter = url.split("\\?", 2);
        String urlPath = urlParameter[0];
        // Reset on every call so the previous link's parameters never carry over; a link without a
        // query leaves an empty object.
        mParams = new JSONObject();
        try {
            Map<String, String> map = new HashMap<>();
            if (urlParameter.length == 2) {
                String[] parameterValue = urlParameter[1].split("&");
                for (String aParameterValue : parameterValue) {
                    String[] parameter = aParameterValue.split("=");
                    if (parameter.length == 2) {
                        map.put(StringUtils.replacePercentStr(parameter[0]), StringUtils.replacePercentStr(parameter[1]));
                        // 防止转换出错
                        if (!"shareConf".equals(parameter[0])) {
                            String jsonParam = URLDecoder.decode(simpleMapToJsonStr(map), "UTF-8");
                            mParams = new JSONObject(jsonParam);
                        }

                        // isCheck=1 calls the page's getOS while parsing, before the path's own
                        // handler runs.
                        if ("isCheck".equals(parameter[0]) && "1".equals(parameter[1])) {
                            //取操作系统
                            loadUrl("javascript:getOS('android')");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 参数解析失败时仍返回路径
        }
        return urlPath;
    }

    /**
     * 点击立即支付
     */
    private void webCallClientPay() {
        // Reads the pay fields from mParams. A missing orderNo or payType, or a payType that is
        // not numeric, throws JSONException, which is logged.
        try {
            // 支付订单号
            mParams.getString("orderNo");
            if (!mParams.isNull("jumpAppPayResult")) {
                mParams.getString("jumpAppPayResult");
            }
            if (!mParams.isNull("paySource")) {
                mParams.getString("paySource");
            }
            if (!mParams.isNull("linkUrl")) {
                mParams.getString("linkUrl");
            }
            // h5的链接地址
            if (!mParams.isNull("webLinkUrl")) {
                mParams.getString("webLinkUrl");
            }
            // 支付方式
            mParams.getInt("payType");
        } catch (JSONException e) {
            Logger.e("dianbo:" + e.getMessage());
        }
    }

    /**
     * 打开其他APP
     */
    private void webCallClientOpenOtherApp(String data) {
        // Skipped while the host activity is finishing, so no other app is launched from a closing
        // screen.
        if (mActivity != null && !mActivity.isFinishing()) {
            IntentUtils.jumpOtherAppToScheme(mActivity, data);
        }
    }

    private void getPaySuccess(String payNo) {
        ARouter.getInstance().build("/main/payComplete")
                .withString("pay_no", payNo)
                .navigation();
    }

    /**
     * 登录程序
     */
    private void loginToApp() {
        // When already logged in, the login follow-up runs at once; otherwise the login screen
        // opens for a result under LOGIN_REQUEST_CODE.
        if (CommonUtil.isLogin(mActivity)) {
            updateLoginData();
        } else {
            ARouter.getInstance().build("/user/login").navigation(mActivity,LOGIN_REQUEST_CODE);
        }
    }

    /**
     * Public entry for share results: calls the page's shareResult with the result text and
     * "android".
     */
    public void loadShareResultUrl(String shareResult) {
        loadUrl("javascript:shareResult('" + shareResult + "','android')");
    }

    /**
     * 跳转到活动详情
     *
     * @param url 活动详情url
     */
    private void startWebViewActivity(String url) {
        // Shares the promotion route and extra key with webCallClientLookActivity, with a full URL
        // in place of an activity id.
        ARouter.getInstance().build("/common/promotion").withString("PromotionDetailActivity_activeUrl", url).navigation();
    }


    /**
     * Only a true value does anything; false leaves the page as it is.
     */
    public void setLoginStatus(boolean isLogin) {
        if (isLogin) {
            updateLoginData();
        }
    }

    public ShareInfoModel getShareInfo() {
        return mShareInfoModel;
    }


    /**
     * 更新登陆后的页面哪儿数据
     */
    private void updateLoginData() {

        if (mParams != null && mParams.has("type")) {
            int type = 0;
            try {
                // getInt also accepts the string "1" that caseParameter produces; a value that is
                // not numeric is logged and leaves type at 0.
                type = mParams.getInt("type");
            } catch (JSONException e) {
                Logger.e("dianbo:" + e.getMessage());
            }
            if (type == 1) {
                ActivityStackManager.getInstance().backToHome();
                return;
            }
        }

        if (mParams != null && mParams.has("return_url")) {
            try {
                mReturnUrl = mParams.getString("return_url");
            } catch (JSONException e) {
                Logger.e("dianbo:" + e.getMessage());
            }
        }
        if (mReturnUrl == null) {
            if (mParams != null && mParams.has("reload")) {
                // 0 do nothing (default), 1 reload url
                int reload = 0;
                try {
                    reload = mParams.getInt("reload");
                } catch (JSONException e) {
                    Logger.e("dianbo:" + e.getMessage());
                }
                if (reload == 1) {
                    // reload the last url
                    reload();
                }
            }
        } else {
            // A return URL on another origin is loaded without the common parameters; mOpenedUrl
            // is already set by then, so this load never changes it.
            if (isOpenedOrigin(mReturnUrl)) {
                mReturnUrl = WebViewUtils.addCommonParameters(mReturnUrl);
            }
            loadUrl(mReturnUrl);
        }
    }


    /**
     * 设置WebView标题
     */
    public interface TitleOnListener {
        void setWebViewTitle(String title);
    }

    public interface HideCloseListener {
        void setHideClose(boolean hideClose);
    }

    public interface OnPickPicListener {

        /**
         * isAboveLollipop is true when the callback expects Uri[] from onShowFileChooser and false
         * for the single-Uri openFileChooser forms; the raw type means the host must choose the
         * matching value type.
         */
        void onPickPic(android.webkit.ValueCallback threeParamsValueCallback, boolean isAboveLollipop);
    }

    /**
     * 自定义WebChromeClient，处理弹窗、进度、标题和文件选择
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView webView, String url, String message,
                                 final JsResult result) {
            // Without a host activity the alert is swallowed: returning true tells the WebView it
            // was handled, with no dialog shown.
            if (mActivity == null) {
                return true;
            }
            CommonPopDialog.create()
                    .setBodyMessage(message)
                    .setSureContent(R.string.sure)
                    .hideCancelButton()
                    .setSureButtonListener(v -> result.confirm())
                    .show(mActivity.getSupportFragmentManager());
            // The result is confirmed right away, so the page continues without waiting for the
            // dialog's button.
            result.confirm();
            return super.onJsAlert(webView, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Fires on every update above 60, so the host's onPageFinished can run several times
            // in one load.
            if (newProgress > SHOW_LOAD_PROGRESS) {
                if (mCustomWebViewArm != null) {
                    mCustomWebViewArm.onPageFinished();
                }
            }
            if (mProgressbar != null) {
                mProgressbar.setProgress(newProgress);
                // The bar hides only at exactly 100 and shows again for any lower value, such as
                // when the next load starts.
                if (mProgressbar.getProgress() != MAX_PROGRESS) {
                    mProgressbar.setVisibility(VISIBLE);
                } else {
                    mProgressbar.setVisibility(GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mOnTitleListener != null && !TextUtils.isEmpty(title)) {
                mTitle = title;
                mOnTitleListener.setWebViewTitle(title);
            }
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded,
                                             long totalUsedQuota,
                                             WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested space: a request for 5 MB sets the quota to 10 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Logger.e("--------调用onShowFileChooser");
            if(mOnPickPicListener != null){
                mOnPickPicListener.onPickPic(filePathCallback, true);
            }
            // Returning true tells the WebView the app will deliver the result through
            // filePathCallback, whether or not a listener is set.
            return true;
        }

         // 文件选择的回调
         @Override
         public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,String capture) {
         // The older chooser forms pass a single-Uri callback with isAboveLollipop false.
         if(mOnPickPicListener != null){
             mOnPickPicListener.onPickPic(valueCallback, false);
         }
         }

         public void openFileChooser(android.webkit.ValueCallback<Uri> valueCallback,String acceptType) {
             if(mOnPickPicListener != null){
                 mOnPickPicListener.onPickPic(valueCallback, false);
             }
         }

         public void openFileChooser(android.webkit.ValueCallback<Uri> valueCallback) {
             if(mOnPickPicListener != null){
                 mOnPickPicListener.onPickPic(valueCallback, false);
             }

         }
    }

    /**
     * JS方法
     */
    private class JavascriptCallJava {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public String getLastPageCode(){
            return "";
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public boolean getPushStatus() {
            // Tells the page whether system notifications are enabled for the app, as reported by
            // SystemUtils.
            return SystemUtils.isOpenNotify();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void setShareData(String json) {
            // A null or empty string is ignored, leaving any earlier share model in place.
            if (!EmptyUtil.isNotEmpty(json)) {
                return;
            }
            try {
                // Parsed with fastjson into ShareBean. A parse failure throws before a new model
                // is created, so the previous model stays, and the catch leaves the share button
                // as it was.
                ShareBean shareBean = JSON.parseObject(json, ShareBean.class);
                mShareInfoModel = new ShareInfoModel();
                mShareInfoModel.setTitle(shareBean.getTitle());
                mShareInfoModel.setContent(shareBean.getContent());
                mShareInfoModel.setImgUrl(shareBean.getImgUrl());
                mShareInfoModel.setLinkUrl(shareBean.getShareUrl());
                if (mCustomWebViewArm != null) {
                    // The host shows or hides its share button according to the page's shareEnable
                    // value.
                    mCustomWebViewArm.showShareBtn(shareBean.getShareEnable());
                }
            } catch (Exception e) {
                // 分享数据解析失败时忽略
            }
        }
    }
}
