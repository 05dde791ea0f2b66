/*
 * Drives PayTools.aliPayClientPay from a live PromotionDetailActivity and reads the outcome three
 * ways: event codes collected off the default EventBus, the latest toast, and the javascript URL
 * the page's web view last loaded. Each test opens the page with page(), starts a payment for an
 * order number, then blocks in AppTestServer.waitFor until the expected event code arrives. setUp
 * resets process state and signs in before registering on the bus, and tearDown unregisters, so
 * each test instance records events only while its own test runs.
 */
package com.jalleto.dianbo.module.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.views.webview.CustomWebView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Alipay payment from the H5 page (PromotionDetailActivity, the page Payment answers): the order
 * comes from the server stand-in, the Alipay stand-in answers unpaid unless the test plays a result.
 */
@RunWith(RobolectricTestRunner.class)
public class PayToolsTest {

    /**
     * Codes compared against Event.getEventCode(); the tests check only which of these appear in
     * events, never their order.
     */
    private static final int PAY_SUCCESS = 65570;
    private static final int PAY_FAILURE = 65540;
    private static final int ORDER_FAILED = 65602;

    /**
     * May be written from a thread other than the test thread while waitFor reads it there, so a
     * copy-on-write list is used.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    /**
     * With no threadMode given, EventBus calls this on the posting thread; every event, whatever
     * its payload type, is recorded by its code alone.
     */
    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getEventCode());
    }

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, before any setUp.
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        AppTestServer.signIn("13800000001");
        // Registering after the reset and sign-in keeps any events they may post out of events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives this instance and would otherwise keep calling onEvent on
        // it in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The static start only records an Intent under Robolectric, so that Intent is taken back and
     * built into a live activity; the main looper is then drained so work posted during setup has
     * run before a test pays.
     */
    private static PromotionDetailActivity page() {
        PromotionDetailActivity.start(RuntimeEnvironment.getApplication(), "about:blank", "pay");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The CustomWebView holds the WebView as its first child; that child's shadow reports the last
     * URL passed to loadUrl, which is how the page's javascript callback is seen.
     */
    private static String lastLoadedUrl(PromotionDetailActivity activity) {
        CustomWebView webView = activity.findViewById(R.id.gs_webview);
        return shadowOf((WebView) webView.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void alipayLeftUnpaidIsCancelled() throws Exception {
        PromotionDetailActivity activity = page();
        // Nothing is queued with PayTask.payWith here, so PAY_FAILURE is the event to wait for.
        PayTools.aliPayClientPay(activity, "PO202100010001", "deposit", Payment.ALI_PAY_TYPE, null, null, null);
        AppTestServer.waitFor(() -> events.contains(PAY_FAILURE));

        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // The order number stays stored on the application instance even though the payment
        // failed.
        assertEquals("PO202100010001", BaseApplication.getAppInstance().getOrderNo());
        // The page learns the result through its appPayResult function, called with 0 for this
        // unpaid outcome.
        assertEquals("javascript:appPayResult(0)", lastLoadedUrl(activity));
        assertFalse(events.contains(PAY_SUCCESS));
    }

    @Test
    public void alipayPaidWhenTheTestPlaysIt() throws Exception {
        PromotionDetailActivity activity = page();
        // Queued before the call so PayTask returns this result string; a resultStatus of 9000 is
        // what this test pairs with PAY_SUCCESS.
        PayTask.payWith("resultStatus={9000};memo={};result={}");
        PayTools.aliPayClientPay(activity, "PO202100010002", "promotion", Payment.ALI_PAY_TYPE, null, null, null);
        AppTestServer.waitFor(() -> events.contains(PAY_SUCCESS));

        assertFalse(events.contains(PAY_FAILURE));
    }

    @Test
    public void orderTheServerRefusesIsNotPaid() throws Exception {
        PromotionDetailActivity activity = page();
        // The server refuses this order, so the flow stops at ORDER_FAILED and neither pay event
        // follows.
        PayTools.aliPayClientPay(activity, "PO202100020001", "not mine", Payment.ALI_PAY_TYPE, null, null, null);
        AppTestServer.waitFor(() -> events.contains(ORDER_FAILED));

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!events.contains(PAY_SUCCESS) && !events.contains(PAY_FAILURE));
    }
}
