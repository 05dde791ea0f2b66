/*
 * Drives the login screen under Robolectric against a stub server that is started once for the
 * class. Each test resets through AppTestServer.freshProcess and a logout, fills the phone and
 * code fields through the view binding, and clicks buttons. It then pumps the main looper until a
 * toast, a finishing activity or a dialog fragment shows up. The helpers build on one another:
 * launch settles the activity, requestCode asks for a code and reads it back from the server, and
 * loginAndFollow completes a whole login and returns the intent it started. The session statics
 * and lostRoutes are reset around every test so one test's login never reaches the next.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.user.databinding.UserActivityLoginBinding;
import com.jalleto.dianbo.module.user.databinding.UserDialogPopBinding;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.jalleto.dianbo.module.user.views.UserBanPopDialog;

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
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** The login screen as the app opens it (/user/login): SMS code, login, then the start-page routing. */
@RunWith(RobolectricTestRunner.class)
// Umeng's MobclickAgent (class version 51, some methods without stackmap frames) fails the JVM's
// verifier; instrumented by Robolectric it is rewritten with frames and loads.
public class UserLoginActivityTest {

    /**
     * Kept from restart so assertions can ask which SMS code the server still holds for a phone,
     * which shows whether a login used it up.
     */
    private static AppServer server;

    /** Paths ARouter was asked for that have no screen in the build yet. */
    static final List<String> lostRoutes = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Restarted once per class, not per test; per-test resets go through freshProcess in
        // signedOut.
        server = AppTestServer.restart();
    }

    /**
     * Runs after every test, whatever its outcome, so a successful login never reaches the next
     * test or class.
     */
    @After
    public void signOut() {
        // UserInfoCache keeps the ids in statics, which outlive a test.
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
    }

    @Before
    public void signedOut() throws ReflectiveOperationException {
        // Called before the permission grant and the logout so those act on the reset state.
        AppTestServer.freshProcess();
        // Location was granted before: AndPermission's bridge service (another process) can't be
        // bound here, so only a granted permission lets its request complete.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Logging out before the test as well as after it also clears a session left by anything
        // that ran earlier in the same JVM.
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
        lostRoutes.clear();
        // A new logger for each test, so the warnings collected belong only to this test.
        ARouter.setLogger(new RouteLogger());
    }

    static UserLoginActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and binding
        // exist.
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        // Running the posted main-thread work means dialogs opened from onCreate, such as those
        // for the type 1 and type 2 extras, are already attached when the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls the condition and idles the main looper between checks, so callbacks that the network
     * threads posted can run. It fails after 10_000 ms, which is 10 seconds.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to deliver a response before the
                // next poll.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed, which
                // would leave the loop spinning.
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text still counts;
        // that is why the malformed-phone test resets ShadowToast before it waits a second time.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for a code and returns the code the server sent. */
    static String requestCode(UserActivityLoginBinding binding, String phone) {
        binding.etPhone.setText(phone);
        // The click sends the request; the success toast marks the server's reply.
        binding.tvGetYzm.performClick();
        waitForToast("验证码发送成功");
        // After a successful send the button label changes to start with the resend prefix, which
        // shows the countdown began.
        assertTrue(binding.tvGetYzm.getText().toString().startsWith("重发"));
        // The code is read from the server by phone, just as the server stored it, so the test
        // never has to parse it from the UI.
        return AppTestServer.start().lastSmsCode(phone);
    }

    /** Logs in as the seed user and returns the screen the login opened. */
    private static Intent loginAndFollow(String phone) throws ReflectiveOperationException {
        // Reset again here because one test logs in several times in a row, and each login must
        // start signed out.
        AppTestServer.freshProcess();
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        binding.etPhone.setText(phone);
        binding.tvGetYzm.performClick();
        // Waits for the server to hold a code rather than for the toast, so a toast from an
        // earlier login in the same test cannot satisfy it.
        waitUntil(() -> AppTestServer.start().lastSmsCode(phone) != null);
        binding.etYzm.setText(AppTestServer.start().lastSmsCode(phone));
        binding.btnLogin.performClick();
        // The activity finishes only after a successful login has routed on, so this waits for the
        // whole server round trip.
        waitUntil(activity::isFinishing);
        // The next started activity is the screen that the start-page route opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachJumpPageOfTheStartPageOpensItsScreen() throws Exception {
        // Each seed phone makes the server answer with a different jump page. The status extra
        // tells the schedule screens apart, and the default of -1 makes a missing extra fail the
        // assertion.
        Intent auth = loginAndFollow("13800000002");
        assertEquals(UserAuthActivity.class.getName(), auth.getComponent().getClassName());
        Intent passed = loginAndFollow("13800000003");
        assertEquals(UserAuthScheduleActivity.class.getName(), passed.getComponent().getClassName());
        assertEquals(2, passed.getIntExtra("status", -1));
        Intent info = loginAndFollow("13800000006");
        assertEquals(UserAuthInfoActivity.class.getName(), info.getComponent().getClassName());
        Intent review = loginAndFollow("13800000007");
        assertEquals(UserAuthScheduleActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(0, review.getIntExtra("status", -1));
    }

    @Test
    public void mainAccountLoginStoresTheSessionAndTakesTheStartPageRoute() {
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        assertFalse(binding.btnLogin.isEnabled());

        String code = requestCode(binding, "13800000004");
        binding.etYzm.setText(code);
        assertTrue(binding.btnLogin.isEnabled());
        binding.btnLogin.performClick();
        waitUntil(activity::isFinishing);

        // A successful login writes the user id, the signature and the token into UserInfoCache,
        // and the service phone into SPUtil.
        assertEquals("10004", UserInfoCache.getInstance().getUserId());
        assertEquals("sig-10004-3d9e1a7c5b8f0246", UserInfoCache.getInstance().getUserSig());
        assertFalse(UserInfoCache.getInstance().getToken().isEmpty());
        assertEquals("400-800-6600", SPUtil.getPhoneNumber(activity));
        // jumpPage 4: the auth-failed schedule page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAuthScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("status", -1));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        String code = requestCode(binding, "13800000001");
        // Picks a code that differs from the real one for certain: 111111 if the server sent
        // 000000, otherwise 000000.
        binding.etYzm.setText(code.equals("000000") ? "111111" : "000000");
        binding.btnLogin.performClick();

        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertFalse(CommonUtil.isLogin(activity));
        // The server still holds the same code, so the failed attempt did not use it up.
        assertEquals(code, server.lastSmsCode("13800000001"));
    }

    @Test
    public void emptyPhoneOrShortCodeIsRefusedBeforeAnyRequest() {
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();

        // With no phone the check is local: the toast is already there without waiting, and the
        // label stays unchanged because no countdown started.
        binding.tvGetYzm.performClick();
        assertEquals("手机号为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", binding.tvGetYzm.getText().toString());

        String code = requestCode(binding, "13800000002");
        // Five characters of a six-character code are refused on the device, so the toast can be
        // read at once without waiting.
        binding.etYzm.setText(code.substring(0, 5));
        binding.btnLogin.performClick();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // No login went out: the code is still unused on the server.
        assertEquals(code, server.lastSmsCode("13800000002"));
        assertFalse(CommonUtil.isLogin(activity));
    }

    @Test
    public void malformedPhoneIsRefusedWithTheServersMessage() {
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        // A seven-digit number passes the local empty check and reaches the server, whose error
        // message becomes the toast.
        binding.etPhone.setText("1380000");
        binding.tvGetYzm.performClick();
        waitForToast("手机号格式不正确");

        binding.etYzm.setText("123456");
        // Clears the first toast so the wait below can only pass on the login's own reply.
        ShadowToast.reset();
        binding.btnLogin.performClick();
        waitForToast("手机号格式不正确");
        assertFalse(CommonUtil.isLogin(activity));
    }

    @Test
    public void typeOneOpensTheBanDialogFromTheModel() {
        // With type 1 the screen reads the model extra and opens the ban dialog at once, without
        // any login; launch has already idled, so the dialog can be found by its class-name tag.
        UserStartPageModel model = new UserStartPageModel();
        model.setFreezeEndTime("2030-12-31 23:59:59");
        model.setFreezeRemark("直播内容违规");
        model.setCustomerServiceTel("400-800-6600");
        UserLoginActivity activity = launch(new Intent().putExtra("type", 1).putExtra("model", model));

        UserBanPopDialog dialog = (UserBanPopDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(UserBanPopDialog.class.getName());
        assertNotNull(dialog);
        UserDialogPopBinding pop = dialog.getBinding();
        assertEquals("账号因违规被封停", pop.userPopDialogTitle.getText().toString());
        // The subtitle is a fixed prefix joined to the freeze end time from the model.
        assertEquals("封停至2030-12-31 23:59:59", pop.userPopDialogTitleContent.getText().toString());
        assertEquals("违规原因", pop.userPopDialogContentTitle.getText().toString());
        assertEquals("直播内容违规", pop.userPopDialogContent.getText().toString());
        assertEquals("电话投诉", pop.userPopDialogSureBtn.getText().toString());
    }

    @Test
    public void bannedAccountLoginShowsTheBanDialogAndStays() {
        // Seed phone 13800000005 is a banned account; the ban dialog comes from the login reply
        // rather than from an extra.
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        binding.etYzm.setText(requestCode(binding, "13800000005"));
        binding.btnLogin.performClick();

        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(UserBanPopDialog.class.getName()) != null);
        UserBanPopDialog dialog = (UserBanPopDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(UserBanPopDialog.class.getName());
        assertEquals("封停至2030-12-31 23:59:59", dialog.getBinding().userPopDialogTitleContent.getText().toString());
        assertFalse(activity.isFinishing());

        dialog.getBinding().userPopDialogCancelBtn.performClick();
        // Dismissal is a fragment transaction, so the looper must run before the tag lookup
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(UserBanPopDialog.class.getName()) == null);
    }

    @Test
    public void typeTwoTellsTheUserHeWasSignedInElsewhere() {
        // Type 2 shows the shared pop dialog with its confirm button hidden, leaving only the
        // title text.
        UserLoginActivity activity = launch(new Intent().putExtra("type", 2));
        com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog dialog =
                (com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog) activity.getSupportFragmentManager()
                        .findFragmentByTag(com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog.class.getName());
        assertEquals("账户登出提醒", dialog.getBinding().commonPopDialogTitle.getText().toString());
        assertEquals(View.GONE, dialog.getBinding().commonPopDialogSureBtn.getVisibility());
    }

    @Test
    public void subAccountLoginOfAnAccountThatCannotUseSubAccountsOnlyShowsAToast() {
        UserLoginActivity activity = launch(new Intent());
        UserActivityLoginBinding binding = activity.getBinding();
        // The same seed phone that routes to the review page in the first test is refused at the
        // sub-account button, and the screen stays open.
        binding.etYzm.setText(requestCode(binding, "13800000007"));
        binding.btnLoginChild.performClick();

        waitForToast("子账号登录失败，请从主账号登录");
        assertFalse(activity.isFinishing());
    }

    /** Keeps the paths of ARouter's "no route" warnings. */
    static class RouteLogger implements ILogger {
        @Override public void showLog(boolean b) { }
        @Override public void showStackTrace(boolean b) { }
        @Override public void debug(String tag, String message) { }
        @Override public void info(String tag, String message) { }
        @Override public void warning(String tag, String message) {
            // Captures the text inside "path [" and "]": a warning that contains path [/user/x]
            // adds /user/x. String.valueOf makes a null message the text "null", which has no
            // match and adds nothing.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("path \\[([^\\]]+)\\]").matcher(String.valueOf(message));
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
}
