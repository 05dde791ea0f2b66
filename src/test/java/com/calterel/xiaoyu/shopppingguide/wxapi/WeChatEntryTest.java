/*
 * Runs the app's WeChat share, sign-in and pay flows under Robolectric, with the test standing in
 * for WeChat. Before each test, set-up resets the test server's process state. It installs a
 * WeChat package carrying the signature the SDK holds, read from the SDK by reflection. It also
 * registers the test on EventBus, so the codes of posted events collect in a list. A test starts a
 * flow from a PromotionDetailActivity page and reads the request with sentToWeChat. It then builds
 * a matching response and delivers it with answer, builds the entry activity from the returned
 * intent, and checks what the page, the listener, the toast or the event list received.
 */
package com.calterel.xiaoyu.shopppingguide.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.pay.PayTools;
import com.jalleto.dianbo.module.common.pay.Payment;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.common.views.webview.CustomWebView;
import com.sdk.socialize.ProxyShareCallbackActivity;
import com.sdk.socialize.ShareAction;
import com.sdk.socialize.auth.AuthAPI;
import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.auth.result.BaseUser;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.media.MediaImage;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WeChat's answers to share, sign-in and pay. The test registers the WeChat package (with the
 * certificate the SDK checks for) and plays WeChat: it reads the request the SDK started WeChat
 * with and answers through the SDK's own message channel to this app's wxapi entries.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /**
     * The package name is used both for the installed fake package and as the filter that picks
     * WeChat's intent out of the started-activity queue.
     */
    private static final String WECHAT = "com.tencent.mm";

    /**
     * This is a copy-on-write list, so the adds in onEvent and the reads in the assertions never
     * conflict, whichever thread posts the event.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();
    private Application app;

    /**
     * Only the event code is kept, in arrival order. The pay test compares the list's string form,
     * so both order and repeats count.
     */
    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getEventCode());
    }

    @BeforeClass
    public static void startServer() {
        // The server is restarted once per class. Each test then gets its own reset from
        // freshProcess in installWeChat.
        AppTestServer.restart();
    }

    @Before
    public void installWeChat() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The per-test reset runs first, before the package and the EventBus registration this
        // method sets up.
        AppTestServer.freshProcess();
        // The expected signature is read from the SDK's private static field, so the fake package
        // matches whatever value this SDK build holds.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        // A single signature is built from that string through Signature's String constructor.
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = WECHAT;
        // where WeChat takes pay requests: WeChat names it in its manifest's meta-data
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".pay.PayEntryActivity");
        // Installing through the shadow package manager makes the package, its signature and its
        // meta-data visible to the SDK's package lookups.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // JUnit gives each test a new instance, so the unregister in tearDown keeps EventBus from
        // holding earlier instances that would still receive events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The request the SDK started WeChat with. */
    private Intent sentToWeChat() {
        // The loop drains the started-activity queue until it reaches an intent whose component is
        // in the WeChat package. Intents with no component or aimed at other packages are dropped.
        // If the queue runs out, intent becomes null and the assertion below fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !WECHAT.equals(intent.getComponent().getPackageName()))) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing was sent to WeChat", intent);
        return intent;
    }

    /** WeChat's answer, sent as WeChat sends it, to this app's entry activity. */
    private Intent answer(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        // The response fields are written with the SDK's own toBundle, so the receiving side reads
        // them back the same way.
        resp.toBundle(bundle);
        // The token entry goes into the same bundle as the response fields, as WeChat's message
        // carries it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The target is the app package plus .wxapi. plus the entry. For example, WXEntryActivity
        // is used for share and sign-in, and WXPayEntryActivity for pay.
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The assertion stops the test here when send reports failure, rather than later on a
        // missing intent.
        assertTrue(MMessageActV2.send(app, args));
        // send starts the entry through the application, and Robolectric does not run it. The
        // intent is taken back from the shadow queue so the test can build the activity itself.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Opens PromotionDetailActivity on a one-link data: page through its public start method from
     * the application context. It builds the activity through its full lifecycle, then drains the
     * main looper so posted work runs.
     */
    private static PromotionDetailActivity page(String link) {
        String html = "<html><body><a href=\"" + link + "\">go</a></body></html>";
        // The string "share" is passed as the title argument.
        PromotionDetailActivity.start(RuntimeEnvironment.getApplication(), "data:text/html," + Uri.encode(html), "share");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WebView engine(PromotionDetailActivity activity) {
        // The CustomWebView holds the system WebView as its first child, and the shadow methods
        // operate on that child.
        return (WebView) ((CustomWebView) activity.findViewById(R.id.gs_webview)).getChildAt(0);
    }

    @Test
    public void shareAnsweredByWeChatReachesThePage() {
        // The image URL is encoded so its own ? and & stay inside imgUrl instead of becoming
        // parameters of the share command.
        String share = "dianbo://share?shareType=0&contentType=2&imgUrl="
                + Uri.encode(AppTestServer.start().baseUrl() + "shop/image?name=goods-101");
        PromotionDetailActivity activity = page(share);
        WebView view = engine(activity);
        // The client is called directly, as the engine would do on a link tap. The client takes
        // the dianbo: command and starts the share that sentToWeChat then finds.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, share);
        shadowOf(Looper.getMainLooper()).idle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request is rebuilt from the intent extras so the response can carry back its
        // transaction.
        req.fromBundle(sentToWeChat().getExtras());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // The transaction is copied from the request, as WeChat echoes it, so the SDK can match
        // the answer to what it sent.
        resp.transaction = req.transaction;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Intent result = answer(resp, "WXEntryActivity");

        // WXEntryActivity resolves to a manifest entry whose targetActivity is
        // ProxyShareCallbackActivity. That is why the test builds that class with the answer
        // intent.
        ResolveInfo entry = app.getPackageManager().resolveActivity(result, 0);
        assertEquals(ProxyShareCallbackActivity.class.getName(), entry.activityInfo.targetActivity);
        Robolectric.buildActivity(ProxyShareCallbackActivity.class, result).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // A successful share reaches the page as shareResult with '1'. The missing-WeChat case in
        // PromotionDetailActivityTest gives '0'.
        assertEquals("javascript:shareResult('1','android')", shadowOf(view).getLastLoadedUrl());
    }

    /** The default share image (150 x 150 at this density) is its own thumbnail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPageSharedWithoutAnImageGoesWithTheDefaultThumbnail() throws Exception {
        // page() only supplies an open page here, and its link is never followed.
        PromotionDetailActivity activity = page("dianbo://checkOS");
        // The page's JS interface object is taken from the WebView shadow, and setShareData is
        // invoked on it reflectively, as page script would call it. The share data has no image
        // field. setAccessible lets the call go through even if the interface's class is not
        // public.
        Object js = shadowOf(engine(activity)).getJavascriptInterface("JS");
        Method setShareData = js.getClass().getMethod("setShareData", String.class);
        setShareData.setAccessible(true);
        setShareData.invoke(js, "{\"shareEnable\":1,\"title\":\"新品\",\"content\":\"看看\",\"shareUrl\":\"https://sales.example/a.html\"}");
        CommonTitleBar titleBar = activity.findViewById(R.id.common_title_bar);
        // Tapping the title bar's right text starts the share with the data set above.
        titleBar.getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sentToWeChat().getExtras());
        // The web page URL from the share data arrives unchanged in the WXWebpageObject.
        assertEquals("https://sales.example/a.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
    }

    /** An image already of the thumbnail's size (150 x 150) is its own thumbnail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageOfTheThumbnailSizeGoesWithItsThumbnail() {
        PromotionDetailActivity activity = page("dianbo://checkOS");
        // immutable, as a decoded image is
        Bitmap square = Bitmap.createBitmap(new int[150 * 150], 150, 150, Bitmap.Config.ARGB_8888);
        // This is a WeChat image share built with ShareAction on the page activity. share() sends
        // the request that the test reads next.
        new ShareAction(activity).setPlatform(SHARE_PLATFORM.WEIXIN).withMedia(new MediaImage(activity, square)).share();
        shadowOf(Looper.getMainLooper()).idle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sentToWeChat().getExtras());
        // An image share arrives as a WXImageObject, with the thumbnail carried beside it in
        // thumbData.
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void signInAnsweredByWeChatGivesTheCodeOrTheCancel() {
        PromotionDetailActivity activity = page("dianbo://checkOS");
        // Both rounds use the same listener, so the final string shows the callbacks in order: the
        // code first, then the cancel.
        List<String> results = new CopyOnWriteArrayList<>();
        AuthCallbackListener listener = new AuthCallbackListener() {
            @Override
            public void onComplete(SHARE_PLATFORM platform, BaseUser user) {
                results.add("code " + user.getCode());
            }

            @Override
            public void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken token) {
            }

            @Override
            public void onCancel(SHARE_PLATFORM platform) {
                results.add("cancel");
            }

            @Override
            public void onError(SHARE_PLATFORM platform, Throwable e) {
                results.add("error " + e.getMessage());
            }
        };

        AuthAPI.get(activity).doAuth(activity, SHARE_PLATFORM.WEIXIN, listener);
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(sentToWeChat().getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        // state is copied from the request, so the response matches the pending sign-in.
        resp.state = req.state;
        resp.code = "wx-code-1";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Building the proxy activity from the answer intent hands the response to the SDK, which
        // then calls the listener.
        Robolectric.buildActivity(ProxyShareCallbackActivity.class, answer(resp, "WXEntryActivity")).setup();

        AuthAPI.get(activity).doAuth(activity, SHARE_PLATFORM.WEIXIN, listener);
        // The second request only has to be drained from the queue, because the cancel response
        // carries no state.
        sentToWeChat();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(ProxyShareCallbackActivity.class, answer(cancelled, "WXEntryActivity")).setup();

        assertEquals("[code wx-code-1, cancel]", results.toString());
    }

    @Test
    public void payAnsweredByWeChatCompletesOrCancels() throws Exception {
        AppTestServer.signIn("13800000001");
        PromotionDetailActivity activity = page("dianbo://checkOS");
        // weChatPay works asynchronously. The test waits until the application holds an order
        // number, and only then takes WeChat's request from the queue.
        PayTools.weChatPay(activity, "PO202100010001", "deposit", Payment.WX_PAY_TYPE);
        AppTestServer.waitFor(() -> BaseApplication.getAppInstance().getOrderNo() != null);
        sentToWeChat();
        String payNo = BaseApplication.getAppInstance().getOrderNo();
        // The stored number starts with PAY, so it is not the order number passed to weChatPay.
        assertTrue(payNo.startsWith("PAY"));
        // Starting pay posts no event. Events only come once WeChat answers.
        assertTrue(events.isEmpty());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel answer goes to the pay entry. It shows a toast and posts exactly one event,
        // 65540.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer(cancelled, "WXPayEntryActivity")).setup();
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("[65540]", events.toString());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The success answer posts a second event, 65570, after the cancel's.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer(paid, "WXPayEntryActivity")).setup();
        assertEquals("[65540, 65570]", events.toString());
    }
}
