/*
 * Exercises the home tab inside HostActivity. HostActivity gets the fragment through ARouter, as
 * the main screen does, and passes activity results on to it, so the settings round-trip of the
 * update flow reaches the fragment. Each test resets the process, signs in as the account whose
 * server data sets up its scenario, and opens the tab. openHome then waits until the binding holds
 * index info, which marks the first dashboard load as bound. The tests check texts, dialogs,
 * toasts and started intents, and they call UserApiService directly to see what changed on the
 * server. RouteLogger records the paths in ARouter's "no route" warnings into lostRoutes, which is
 * cleared before each test. tearDown puts back the version_code parameter that the update tests
 * lower.
 */
package com.jalleto.dianbo.module.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.http.HttpHelper;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.SubAccountManagerActivity;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHomeBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.SubAccountModel;
import com.jalleto.dianbo.module.user.model.TemplateItemModel;
import com.jalleto.dianbo.module.user.update.CommonConstants;
import com.jalleto.dianbo.module.user.views.VesitionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

/** The home tab (/user/home): dashboard, refresh, app update, start-live answer, sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageFragmentTest {

    /** Hosts the tab as the main screen does, and hands activity results on to it. */
    public static class HostActivity extends AppCompatActivity {
        /**
         * Set in onCreate and read by onActivityResult and by openHome, which casts it to
         * UserHomePageFragment.
         */
        Fragment home;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            // navigation() returns Object; for a fragment path it is the fragment instance, hence
            // the cast.
            home = (Fragment) ARouter.getInstance().build("/user/home").navigation();
            // commitNow attaches the fragment right away, so its view and binding exist once
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), home).commitNow();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results delivered to the host, as receiveResult does in the forced-update test, only
            // reach the tab through this call.
            home.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Keeps the paths of ARouter's "no route" warnings. */
    static class RouteLogger implements ILogger {
        @Override public void showLog(boolean b) { }
        @Override public void showStackTrace(boolean b) { }
        @Override public void debug(String tag, String message) { }
        @Override public void info(String tag, String message) { }
        @Override public void warning(String tag, String message) {
            // Takes the text between "path [" and the next "]": a warning holding "path
            // [/goods/live]" adds "/goods/live". Messages without that pattern add nothing, and a
            // null message becomes "null", which never matches.
            Matcher m = Pattern.compile("path \\[([^\\]]+)\\]").matcher(String.valueOf(message));
            if (m.find()) {
                lostRoutes.add(m.group(1));
            }
        }
        @Override public void error(String tag, String message) { }
        @Override public void error(String tag, String message, Throwable e) { }
        @Override public void monitor(String message) { }
        @Override public boolean isMonitorMode() { return false; }
        @Override public String getDefaultTag() { return "ARouter"; }
    }

    /**
     * Static so that the static nested logger can reach it; a copy-on-write list can be added to
     * and cleared from different threads without extra locking.
     */
    static final List<String> lostRoutes = new CopyOnWriteArrayList<>();

    private Application app;
    private ActivityController<HostActivity> controller;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
        lostRoutes.clear();
        // The logger is set after the clear, so only this test's warnings are collected.
        ARouter.setLogger(new RouteLogger());
    }

    @After
    public void tearDown() {
        // HttpHelper's common parameters are not reset by the test, so the lowered version code
        // would otherwise reach later tests.
        HttpHelper.updateCommonParameter("version_code", String.valueOf(AppUtils.getAppVersionCode()));
    }

    private UserFragmentHomeBinding openHome() throws InterruptedException {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        UserHomePageFragment home = (UserHomePageFragment) controller.get().home;
        UserFragmentHomeBinding binding = home.getBinding();
        // Waiting on the index info rather than on the looper covers the network round trip of the
        // first load.
        AppTestServer.waitFor(() -> binding.getIndexInfo() != null);
        return binding;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Dialog latestDialog() {
        // Idling first shows any dialog that a finished request has posted before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheSalesmansDashboardAndReloadsIt() throws Exception {
        AppTestServer.signIn("13800000003");
        UserFragmentHomeBinding binding = openHome();

        assertEquals("认证通过", text(binding.tvUserName));
        assertEquals("¥2288", text(binding.tvTodaySale));
        assertEquals("¥3.04万", text(binding.userHomeAllSaleTv));
        assertEquals("41", text(binding.tvTodayGift));
        assertEquals("434", text(binding.tvAllGift));
        assertEquals("粉丝 851", text(binding.tvUserFans));
        assertEquals("较昨日+6", text(binding.tvUserFansRank));
        assertEquals("居家好物一站购", text(binding.tvLiveTitle));
        // The rating bar sits inside the level layout and is found by id; 0.001 allows for float
        // error on 3.5.
        assertEquals(3.5f, ((RatingBar) binding.clLevel.findViewById(R.id.ratingBar)).getRating(), 0.001f);
        // Third in yesterday's turnover ranking, two places down from the day before.
        assertEquals("3", text(binding.tvYesterdayRank));
        assertEquals("2", text(binding.tvYesterdayRankChange));
        // Index 2 of the compound drawables is the right-hand drawable, so the rank change carries
        // an arrow.
        assertNotNull(binding.tvYesterdayRankChange.getCompoundDrawables()[2]);
        // No live going on, goods on the shelf: the server lets him start and the page says so.
        assertEquals("开始导购", text(binding.btnStart));
        assertEquals(View.VISIBLE, binding.childAccountManagerLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // His banners: a row of three, then one across.
        assertEquals(View.VISIBLE, binding.templateLayout.getVisibility());
        // Each template row is one child: the first is a LinearLayout holding three banners and
        // the second holds one banner.
        assertEquals(2, binding.templateLayout.getChildCount());
        LinearLayout row = (LinearLayout) binding.templateLayout.getChildAt(0);
        assertEquals(3, row.getChildCount());
        View banner = row.findViewById(R.id.item1_iv);
        // The banner's tag holds its TemplateItemModel, and clicking the banner opens that model's
        // link.
        assertEquals("https://activity.example/home-goods.html", ((TemplateItemModel) banner.getTag()).getLinkUrl());
        banner.performClick();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://activity.example/home-goods.html", web.getStringExtra("PromotionDetailActivity_activeUrl"));

        // Pull to refresh asks the server again.
        binding.setIndexInfo(null);
        assertTrue(binding.homeRefreshLayout.autoRefresh());
        // The spinner must also stop, so the refresh has finished and is not just still bound.
        AppTestServer.waitFor(() -> binding.getIndexInfo() != null && !binding.homeRefreshLayout.isRefreshing());
        assertEquals("¥2288", text(binding.tvTodaySale));

        // While the tab is in front it reloads every five minutes by itself.
        binding.setIndexInfo(null);
        // idleFor moves the looper clock with no real waiting; four minutes is short of the
        // interval, so nothing reloads yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(binding.getIndexInfo());
        // The one extra minute reaches five, so the delayed reload fires, and its request is then
        // waited for over the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppTestServer.waitFor(() -> binding.getIndexInfo() != null);

        // Not while it is in the background.
        controller.pause();
        binding.setIndexInfo(null);
        // Six minutes is past one full interval while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        // The real-time sleep gives a request that might have started time to come back; the idle
        // that follows would then deliver it, so a null afterwards proves no reload was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(binding.getIndexInfo());
    }

    @Test
    public void aNewSalesmanHasAnEmptyDashboardAndIsSentToPickGoods() throws Exception {
        // Registered by his first login: no reports, no ranking, no banners, nothing on his shelf.
        AppTestServer.signIn("13900000031");
        UserFragmentHomeBinding binding = openHome();

        assertEquals("¥0", text(binding.tvTodaySale));
        assertEquals("未上榜", text(binding.tvYesterdayRank));
        // With no ranking the change text is empty, not zero.
        assertEquals("", text(binding.tvYesterdayRankChange));
        assertEquals(View.GONE, binding.templateLayout.getVisibility());
        assertEquals(0, binding.templateLayout.getChildCount());
        assertEquals("货架上还没有商品，先去选品吧", text(binding.tvBotton));

        // The server's answer to "may I start?" on the first load: nothing on the shelf yet.
        AppTestServer.waitFor(() -> latestDialog() != null);
        Dialog dialog = latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("货架上还没有商品", text(dialog.findViewById(R.id.common_pop_dialog_title)));
        assertEquals("去选品", text(dialog.findViewById(R.id.common_pop_dialog_sure_btn)));
        // Cancelling only closes the dialog; nothing else is checked for a new salesman.
        dialog.findViewById(R.id.common_pop_dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startLiveAnswersWithTheLiveGoingOnAndEndsIt() throws Exception {
        AppTestServer.signIn("13800000001");
        UserFragmentHomeBinding binding = openHome();
        // This is a client of the same server, used to read and change server state directly.
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);

        // His live is still going on: the first load asks the server and shows its answer.
        AppTestServer.waitFor(() -> latestDialog() != null);
        Dialog dialog = latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("你有一场导购正在进行", text(dialog.findViewById(R.id.common_pop_dialog_title)));
        assertEquals("返回直播间", text(dialog.findViewById(R.id.common_pop_dialog_sure_btn)));
        assertEquals("结束导购", text(dialog.findViewById(R.id.common_pop_dialog_cancel_btn)));
        assertEquals("返回直播间", text(binding.btnStart));
        // Five or more outside connections today: his name shows in red.
        assertEquals(ContextCompat.getColor(app, R.color.red), binding.tvUserName.getCurrentTextColor());

        // "End" ends the live on the server.
        dialog.findViewById(R.id.common_pop_dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // The button label changes at once; the server's state is checked by polling right after.
        assertEquals("开始导购", text(binding.btnStart));
        // The end request is asynchronous, so the live room info is polled until the server
        // reports it is no longer alive.
        AppTestServer.waitFor(() -> api.getLiverRoomInfo().blockingFirst().getData().getIsAlive() == 0);
        assertEquals(0, api.canLiving("2_10001").blockingFirst().getData().getType());

        // Tapping "start" again now gets the go-ahead: no dialog, on to the live room (/goods/live)
        // with its start-of-business panel.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        binding.btnStart.performClick();
        // peek leaves the intent in the queue, so getNextStartedActivity can still take it.
        AppTestServer.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent live = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.jalleto.dianbo.module.goods.activity.LiveActivity", live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra("createRoom", false));
        assertFalse(dialog.isShowing());
        // The start path may show other dialogs, but no DialogCustom may be showing.
        assertFalse(latestDialog() instanceof DialogCustom && latestDialog().isShowing());
    }

    @Test
    public void closedForTodayIsToldAndMarkedRed() throws Exception {
        AppTestServer.signIn("13800000004");
        UserFragmentHomeBinding binding = openHome();
        // The closed-for-today answer arrives as a toast after the first load.
        AppTestServer.waitFor(() -> "今日无法再次开始营业".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ContextCompat.getColor(app, R.color.red_bg), binding.tvBotton.getCurrentTextColor());
        assertEquals("你已被限制今日营业，明天再来吧", text(binding.tvBotton));
    }

    @Test
    public void aSubAccountLooksAtTheMainAccountsLive() throws Exception {
        AppTestServer.signIn("13900000032");
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);
        // The sub-account is created for the current user and switched to on the server; its sig,
        // studio id, id and nickname then go into the cache, so the tab sees a sub-account
        // session.
        SubAccountModel sub = api.addAccount(UserInfoCache.getInstance().getUserId()).blockingFirst().getData();
        assertTrue(api.useSubAccount(sub.getId()).blockingFirst().isSuccess());
        UserInfoCache.getInstance().setChildSign(app, sub.getUserSig());
        UserInfoCache.getInstance().setChildStudioId(app, sub.getStudioId());
        UserInfoCache.getInstance().setChildId(app, sub.getId());
        UserInfoCache.getInstance().setChildNickName(app, sub.getNickname());

        UserFragmentHomeBinding binding = openHome();
        assertEquals("查看直播间", text(binding.btnStart));
        assertEquals(View.GONE, binding.childAccountManagerLayout.getVisibility());
        // The name ends with the sub-account's nickname in full-width parentheses.
        assertTrue(text(binding.tvUserName).endsWith("（" + sub.getNickname() + "）"));
        // A sub-account is not asked "may I start?".
        assertNull(latestDialog());

        binding.btnStart.performClick();
        // Entering the live room needs the server's answer, so the toast is waited for.
        AppTestServer.waitFor(() -> "主账号未开播，无法进入直播间!".equals(ShadowToast.getTextOfLatestToast()));
        binding.btnToShop.performClick();
        // This refusal comes without a request, so the toast is read at once.
        assertEquals("子账号暂无权限操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOptionalUpdateCanBeClosed() throws Exception {
        AppTestServer.signIn("13800000003");
        // One version behind the latest, which is not a forced one.
        HttpHelper.updateCommonParameter("version_code", "7");
        openHome();
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VesitionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.findViewById(R.id.dialog_tv_content)).contains("首页新增排行榜入口"));
        View close = dialog.findViewById(R.id.dialog_iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateDownloadsAndInstallsTheApk() throws Exception {
        AppTestServer.signIn("13800000003");
        // Older than a forced version (1.5.0): the dialog can't be closed or backed out of.
        HttpHelper.updateCommonParameter("version_code", "6");
        openHome();
        HostActivity host = controller.get();
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VesitionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A forced update hides the close icon, and the back press is ignored.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_iv_close).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Installing from this app is not allowed yet: the system setting is opened first.
        File apk = new File(CommonConstants.DESTFILEDIR + "xiaoyuguide.apk");
        // Deleting the file first lets the exists check below prove that nothing was downloaded
        // before the permission.
        apk.delete();
        dialog.findViewById(R.id.dialog_btn_update).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The settings intent is in both of the shadow's queues; taking it from the plain queue as
        // well leaves that queue empty for the install intent.
        assertEquals(settings.intent, shadowOf(host).getNextStartedActivity());
        assertFalse(apk.exists());

        // Allowed there; back on the tab the APK is downloaded from the server and handed to the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result goes to the host, whose onActivityResult passes it to the fragment, and that
        // starts the download.
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_OK, null);
        AppTestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.xiaoyubobo.guide.fileprovider", install.getData().getAuthority());
        // The flags are tested with a bitwise AND, since the intent carries other flags as well.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (ZipFile zip = new ZipFile(apk)) {
            // The check reads the version file inside the APK, so the downloaded APK must be the
            // 1.6.0 build the server offers; try-with-resources closes the zip.
            String version = new String(zip.getInputStream(zip.getEntry("META-INF/version.properties")).readAllBytes());
            assertTrue(version, version.contains("versionName=1.6.0"));
        }
    }

    @Test
    public void theSubAccountManagerOpensFromTheHomeTab() throws Exception {
        AppTestServer.signIn("13900000033");
        UserFragmentHomeBinding binding = openHome();
        binding.childAccountManagerLayout.performClick();
        // The click starts the manager directly, so no looper idle or wait is needed.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SubAccountManagerActivity.class.getName(), started.getComponent().getClassName());
    }
}
