/*
 * Drives the settings screen the way the "我的" tab reaches it: each test starts a fresh process,
 * signs in against the test server, opens the screen by its ARouter path and then taps views. The
 * assertions check the shared UserInfoCache session, the intents that were started and whether the
 * screen is finishing. open() turns the route into an intent, checks which class it targets,
 * builds the activity from that intent and drains the main looper so work posted during startup
 * has run. The @After hook logs out so a session never carries into the next test.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.user.databinding.UserActivitySetUpBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen (/user/setUp) as the "我的" tab opens it: logout and about. */
@RunWith(RobolectricTestRunner.class)
public class UserSetUpActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once per class, so the server is up before any per-test sign-in calls it.
        AppTestServer.restart();
    }

    @Before
    public void signIn() throws Exception {
        AppTestServer.freshProcess();
        // Every test starts signed in, so the logout tests can check that isLogin is still true
        // before the user confirms.
        AppTestServer.signIn("13800000001");
    }

    @After
    public void signOut() {
        // UserInfoCache is a process-wide singleton, so the session is cleared after each test
        // whatever the test did to it.
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
    }

    private UserSetUpActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // navigation() is given no context, so the start is recorded on the application's shadow
        // rather than on an activity's.
        ARouter.getInstance().build("/user/setUp").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A path that resolves to the wrong class fails here, before any activity is built.
        assertEquals(UserSetUpActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its binding and click
        // listeners exist when the test uses them.
        UserSetUpActivity activity = Robolectric.buildActivity(UserSetUpActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void logoutAfterConfirmingClearsTheSessionAndOpensLogin() {
        UserSetUpActivity activity = open();
        UserActivitySetUpBinding binding = activity.getBinding();
        // The label is the fixed prefix followed by AppUtils.getAppVersion(), so the check follows
        // whatever version the build reports.
        assertEquals("当前版本V" + AppUtils.getAppVersion(), binding.tvVersion.getText().toString());

        binding.userLogoutTv.performClick();
        // The click shows a dialog fragment; idling lets its transaction commit, so it can be
        // found under its class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("确定要退出当前账号吗？", dialog.getBinding().commonPopDialogContent.getText().toString());
        // nothing happens before the user confirms
        assertTrue(UserInfoCache.getInstance().isLogin());

        dialog.getBinding().commonPopDialogSureBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserInfoCache.getInstance().isLogin());
        // Logging out leaves an empty token, not null.
        assertEquals("", UserInfoCache.getInstance().getToken());
        // open() already took the settings intent off this queue, so the next started activity can
        // only come from the logout.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheLogoutKeepsTheSession() {
        UserSetUpActivity activity = open();
        activity.getBinding().userLogoutTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonPopDialog.class.getName());
        dialog.getBinding().commonPopDialogCancelBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UserInfoCache.getInstance().isLogin());
        // open() consumed the only earlier start, so null here means cancelling started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutOpensTheAboutPageForThisVersion() {
        UserSetUpActivity activity = open();
        activity.getBinding().tvAboutUs.performClick();
        // The intent is read without idling the looper, so the tap starts the page directly from
        // the activity.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), about.getComponent().getClassName());
        // The extras are matched in their string form, so the check does not depend on which key
        // carries the URL; the URL must end with the app's own version. On failure, the message
        // prints the extras.
        assertTrue(String.valueOf(about.getExtras()),
                String.valueOf(about.getExtras()).contains("https://sales.example/aboutus.html?version=" + AppUtils.getAppVersion()));
    }

    @Test
    public void backInTheTitleBarCloses() {
        UserSetUpActivity activity = open();
        // The back icon comes from the shared title bar and is looked up by id rather than through
        // the binding.
        activity.findViewById(com.jalleto.dianbo.module.user.R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
