/*
 * Tests PromotionDetailActivity, the in-app H5 page, with the test acting as the browser engine
 * over Robolectric's non-rendering WebView. Each test opens the activity the way start() does and
 * reaches the system WebView inside CustomWebView. It reports a simulated page load to the view's
 * clients, and offers links to the client before loading them. The checks cover the title bar and
 * layout, the page's dianbo: commands, the javascript: answers loaded back into the view, and the
 * session parameter given only to the site that was opened. A last test shows WebViewDialog
 * loading its URL and dropping its web view on dismiss.
 */
package com.jalleto.dianbo.module.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.dialog.WebViewDialog;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.common.views.webview.CustomWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The H5 container opened as the app opens it. Robolectric's WebView renders nothing, so the test
 * plays the browser engine: it reads the page the view was asked to load (a data: URL built here),
 * reports its title and page events to the view's clients, and follows a link the way the engine
 * asks the client first.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionDetailActivityTest {

    /**
     * The match is lazy and finds only the first title. loadPage reports a title only when one is
     * found.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>");

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    private static String page(String title, String link) {
        String html = "<html><head><title>" + title + "</title></head><body><a href=\"" + link + "\">go</a></body></html>";
        // The whole HTML is URI-encoded after the comma, and loadPage reverses that with
        // URLDecoder.
        return "data:text/html;charset=utf-8," + Uri.encode(html);
    }

    /** Opens the page as PromotionDetailActivity.start does from a non-activity context. */
    private static PromotionDetailActivity open(String url, String title) {
        PromotionDetailActivity.start(RuntimeEnvironment.getApplication(), url, title);
        // start() from the application context starts an activity. The intent is taken from the
        // shadow queue and used to build the activity with Robolectric.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The system WebView the X5 view hands its work to. */
    private static WebView engineView(PromotionDetailActivity activity) {
        CustomWebView webView = activity.findViewById(R.id.gs_webview);
        // The cast relies on the CustomWebView's first child being the system WebView.
        return (WebView) webView.getChildAt(0);
    }

    /** Loads the page last asked for and reports it as the engine does. */
    private static String loadPage(WebView view) throws Exception {
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        // Everything after the first comma is the encoded HTML, and the media-type part before it
        // is dropped. This only works for data: URLs such as the ones page() builds.
        String html = URLDecoder.decode(url.substring(url.indexOf(',') + 1), StandardCharsets.UTF_8.name());
        Matcher title = TITLE.matcher(html);
        // The calls follow a real load: page started, title, full progress, then finished. The
        // looper is idled last so work posted by the clients runs.
        shadow.getWebViewClient().onPageStarted(view, url, null);
        if (title.find()) {
            shadow.getWebChromeClient().onReceivedTitle(view, title.group(1));
        }
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        shadow.getWebViewClient().onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        return html;
    }

    /** Follows a link of the page: the engine asks the client, and loads it only if the client doesn't take it. */
    private static void click(WebView view, String html, String href) {
        // The check fails when href is not literally in the page, so a test cannot follow a link
        // the page does not have.
        assertTrue("no such link on the page: " + href, html.contains("href=\"" + href + "\""));
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href)) {
            view.loadUrl(href);
        }
        // Idling runs work the client posted while handling the command, such as finishing or
        // loading a javascript: answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensThePageAndShowsItsTitle() throws Exception {
        String url = page("活动详情", "dianbo://checkOS");
        PromotionDetailActivity activity = open(url, null);
        WebView view = engineView(activity);
        // The view was asked to load exactly the URL given to start.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // open passed a null title, so the bar can only get its text from the page's title tag.
        loadPage(view);

        CommonTitleBar titleBar = activity.findViewById(R.id.common_title_bar);
        assertEquals("活动详情", titleBar.getTitleView().getText().toString());
        assertFalse(activity.isFinishing());
        // The title bar takes its own height; the page gets the rest of the screen below it.
        View root = activity.findViewById(android.R.id.content);
        // The bar is laid out at exactly its minimum height.
        assertEquals(titleBar.getMinimumHeight(), titleBar.getHeight());
        View page = activity.findViewById(R.id.gs_webview);
        assertEquals(titleBar.getBottom(), page.getTop());
        assertTrue(page.getHeight() > 0);
        assertEquals(root.getHeight() - titleBar.getHeight(), page.getHeight());
    }

    @Test
    public void aGivenTitleWinsAndTheCloseCommandClosesThePage() throws Exception {
        // The page's own title, "page", must lose to the title given to start.
        PromotionDetailActivity activity = open(page("page", "dianbo://close"), "提现说明");
        WebView view = engineView(activity);
        String html = loadPage(view);
        CommonTitleBar titleBar = activity.findViewById(R.id.common_title_bar);
        assertEquals("提现说明", titleBar.getTitleView().getText().toString());

        click(view, html, "dianbo://close");

        // The close command finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkOsAnswersThePageThroughJavascript() throws Exception {
        PromotionDetailActivity activity = open(page("os", "dianbo://checkOS"), null);
        WebView view = engineView(activity);
        click(view, loadPage(view), "dianbo://checkOS");

        // The answer is a javascript: URL that calls getOS with 'android'.
        assertEquals("javascript:getOS('android')", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aCommandWithoutItsParametersIsLeftAlone() throws Exception {
        PromotionDetailActivity activity = open(page("goods", "dianbo://goods"), null);
        WebView view = engineView(activity);
        click(view, loadPage(view), "dianbo://goods");

        // Only isFinishing is checked: the parameterless goods command must not close the page.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSessionGoesOnlyToPagesOfTheSiteTheAppOpened() throws Exception {
        // The reset comes before signIn, so the session created here is the only one.
        AppTestServer.freshProcess();
        AppTestServer.signIn("13800000001");
        // This is a plain https page and is never passed through loadPage. Only the client's
        // handling of the commands below is exercised.
        PromotionDetailActivity activity = open("https://sales.example/intro/level.html", null);
        WebView view = engineView(activity);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dianbo://checkLogin");
        // checkLogin from the opened site is answered by a javascript: call to isLogin.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:isLogin('"));

        // signed in, "login" goes straight back to return_url, with the session only on the same site
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dianbo://login?return_url=https://sales.example/back");
        // For example, a return_url on sales.example is loaded with &user_token= appended. The
        // same URL on other.example is loaded exactly as given.
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("&user_token="));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dianbo://login?return_url=https://other.example/back");
        assertEquals("https://other.example/back", shadowOf(view).getLastLoadedUrl());

        // a link of the page leads to another site, which asks as well: it gets nothing
        view.loadUrl("https://other.example/");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "dianbo://checkLogin");
        // The last loaded URL is still the other site's page, so no isLogin answer was loaded for
        // it.
        assertEquals("https://other.example/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void sharingToWechatWithoutTheAppReportsTheErrorToUserAndPage() throws Exception {
        // imgUrl is not encoded here, because this image path carries no query of its own.
        String share = "dianbo://share?shareType=0&contentType=2&imgUrl=" + AppTestServer.start().baseUrl() + "share.png";
        PromotionDetailActivity activity = open(page("share", share), null);
        WebView view = engineView(activity);
        click(view, loadPage(view), share);

        // No WeChat package is installed in this class, so the share fails. The user gets the
        // toast and the page gets shareResult with '0'.
        assertEquals("请安装最新版微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:shareResult('0','android')", shadowOf(view).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void webViewDialogLoadsItsUrlAndReleasesTheViewWhenClosed() throws Exception {
        PromotionDetailActivity activity = open(page("host", "dianbo://checkOS"), null);
        String url = page("dialog", "dianbo://checkOS");
        // The dialog is shown on the host's fragment manager. Idling then runs the pending
        // fragment transaction.
        WebViewDialog dialog = WebViewDialog.instance(url);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        CustomWebView webView = dialog.getBinding().htmlDialog.getWebView();
        assertEquals(url, shadowOf((WebView) webView.getChildAt(0)).getLastLoadedUrl());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismiss, the binding's web view reference is null.
        assertEquals(null, dialog.getBinding().htmlDialog.getWebView());
    }
}
