/*
 * Drives WelcomeActivity under Robolectric with different stored consent, guide and sign-in flags,
 * and checks where the screen routes next. Each test starts from AppTestServer.freshProcess(). It
 * may preset flags through SPUtil or sign in, then launches with launch() and looks for the
 * consent dialog with privacyDialog(). Finally it asserts on the next started activity, whether
 * the welcome screen is finishing, and the stored preferences. AppTestServer.restart() runs once
 * for the whole class.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.user.activity.UserLoginActivity;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The welcome screen, started as the app starts it: privacy consent and the login check. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so every test in the class shares whatever this restart sets
        // up.
        AppTestServer.restart();
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs before each test. The first-launch and refusal tests expect no stored consent, so
        // they depend on the state left here rather than on test order.
        AppTestServer.freshProcess();
    }

    private WelcomeActivity launch() {
        // setup() runs create, start, resume and visible, so the dialog or any routing decided
        // during those callbacks has already happened when this returns.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // idle() runs only messages due at the current clock time; delayed work such as the
        // one-second login check stays queued until a test calls idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private DialogCustom privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null when there is no dialog, when the latest one is another Dialog type, or when
        // it was already dismissed, so assertNull covers all three cases.
        return dialog instanceof DialogCustom && dialog.isShowing() ? (DialogCustom) dialog : null;
    }

    @Test
    public void firstLaunchShowsPrivacyDialogAndAgreeingMovesOnToLogin() {
        WelcomeActivity activity = launch();
        DialogCustom dialog = privacyDialog();
        assertEquals("导播入驻协议和隐私协议",
                ((TextView) dialog.findViewById(R.id.common_pop_dialog_title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.common_pop_dialog_sure_btn)).getText().toString());

        dialog.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        // The click's follow-up work (dismissal, starting the next screen) may be posted to the
        // main looper, so it is drained before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing must persist consent, which is what lets a later launch skip the dialog (see
        // the guide and delayed-check tests).
        assertTrue(SPUtil.getAgreen(RuntimeEnvironment.getApplication()));
        assertFalse(dialog.isShowing());
        // Signed out: the login screen comes next and the welcome screen is popped.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreedButGuideNotSeenGoesStraightToTheGuide() {
        // Consent is stored but the guide flag is left unset, so the welcome screen must route to
        // BootPageActivity at once, without the one-second wait.
        SPUtil.setAgree(RuntimeEnvironment.getApplication(), true);
        WelcomeActivity activity = launch();
        // The stored consent must suppress the dialog entirely, not just dismiss it.
        assertNull(privacyDialog());
        assertEquals(BootPageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingClosesTheAppAndAsksAgainNextTime() {
        WelcomeActivity activity = launch();
        // The cancel button of the same dialog is the refusal path.
        privacyDialog().findViewById(R.id.common_pop_dialog_cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Refusing leaves consent unset, so the next launch takes the first-launch path and shows
        // the dialog again.
        assertFalse(SPUtil.getAgreen(RuntimeEnvironment.getApplication()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInStartPageIsAskedAndTheWelcomeScreenRoutesOn() throws Exception {
        // Signing in makes the delayed check take the signed-in branch, which requests the start
        // page instead of opening the login screen.
        AppTestServer.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        SPUtil.setAgree(RuntimeEnvironment.getApplication(), true);
        SPUtil.setBootPage(RuntimeEnvironment.getApplication(), true);
        WelcomeActivity activity = launch();
        // Advancing the clock one second fires the delayed login check; the start-page request it
        // makes completes asynchronously, so the test then polls instead of asserting right away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // waitFor keeps idling until the activity is finishing, the point at which the start-page
        // answer has been handled.
        AppTestServer.waitFor(activity::isFinishing);
        // The phone number is read back from preferences, so the start-page answer must have been
        // parsed and saved before the screen moved on.
        assertEquals("400-800-6600", SPUtil.getPhoneNumber(activity));
    }

    @Test
    public void afterAgreeingNoDialogAndTheLoginCheckRunsAfterOneSecond() {
        SPUtil.setAgree(RuntimeEnvironment.getApplication(), true);
        SPUtil.setBootPage(RuntimeEnvironment.getApplication(), true);
        WelcomeActivity activity = launch();
        assertNull(privacyDialog());
        // Nothing has routed yet, because the check is a delayed message that idle() in launch()
        // did not run.
        assertFalse(activity.isFinishing());

        // Moving the clock exactly one second is enough to run the pending check; with a shorter
        // advance the activity would still not be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // Signed out: /user/login opens the login screen.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
