/*
 * Robolectric tests of the withdrawal password screen, which runs in steps, each one its own
 * SettingPasswordActivity launched with an actionFrom value and an oldPwd extra. actionFrom 1 sets
 * a password: the first entry is passed on as oldPwd to a second instance that compares the
 * repeat. actionFrom 2 checks the current password, and a passed check starts the step with
 * actionFrom 3. nextStep reads the intent a step started and asserts its extras before building
 * it; submit types a password and taps the button.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.AppTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.databinding.UserActivitySettingPwdBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal password: set it (entered twice), then check it. */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest {

    /**
     * A bare activity rebuilt before each test, used only to call SettingPasswordActivity.start.
     */
    private Activity host;

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void freshProcess() throws Exception {
        AppTestServer.freshProcess();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The step screen that `from` started. */
    static SettingPasswordActivity nextStep(Activity from, int actionFrom, String oldPwd) {
        // Takes the next intent that from started, so each step must have started exactly what the
        // test expects next; missing extras read as 0 and null, which fail the asserts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(actionFrom, intent.getIntExtra("actionFrom", 0));
        assertEquals(oldPwd, intent.getStringExtra("oldPwd"));
        return Robolectric.buildActivity(SettingPasswordActivity.class, intent).setup().get();
    }

    static void submit(SettingPasswordActivity step, String password) {
        // The text is set before the click, so the screen validates the new entry.
        step.getBinding().etPwd.setText(password);
        step.getBinding().tvBtnSubmit.performClick();
    }

    @Test
    public void settingThenCheckingThePassword() throws Exception {
        AppTestServer.signIn("13800000002");
        SettingPasswordActivity.start(host, 1, "");
        SettingPasswordActivity first = nextStep(host, 1, "");
        assertEquals("请设置6位数字提现密码", first.getBinding().tvPwdTitle.getText().toString());
        assertEquals(View.GONE, first.getBinding().tvForgetPwd.getVisibility());

        // Five digits are refused on the page with a toast, and no step is started.
        submit(first, "12345");
        assertEquals("请输入六位提现密码~", ShadowToast.getTextOfLatestToast());
        submit(first, "735190");
        // The second step carries the first entry in oldPwd, so the comparison can be made there.
        SettingPasswordActivity again = nextStep(first, 1, "735190");
        assertEquals("请再次输入提现密码", again.getBinding().tvPwdTitle.getText().toString());

        // A different second entry is refused on the spot.
        submit(again, "735191");
        // Differs from the first entry only in its last digit, and is refused on the screen
        // without a request.
        assertEquals("前后密码不一致", again.getBinding().tvErrorTipMsg.getText().toString());
        submit(again, "735190");
        // The step finishes only after the server has stored the password, and then the success
        // toast shows.
        waitFor(again::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // Checking it: the server knows it now.
        SettingPasswordActivity.start(host, 2, "");
        SettingPasswordActivity check = nextStep(host, 2, "");
        UserActivitySettingPwdBinding binding = check.getBinding();
        assertEquals("请输入当前提现密码", binding.tvPwdTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.tvForgetPwd.getVisibility());
        submit(check, "735190");
        // A passed check is seen through its toast, which arrives after the server's reply.
        waitFor(() -> "校验成功~".equals(ShadowToast.getTextOfLatestToast()));
        // A passed check goes on to choose a new one.
        nextStep(check, 3, "");
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        // A separate signed-in number for this test.
        AppTestServer.signIn("13800000007");
        SettingPasswordActivity.start(host, 2, "");
        SettingPasswordActivity check = nextStep(host, 2, "");
        submit(check, "000000");
        waitFor(() -> "密码错误".equals(check.getBinding().tvErrorTipMsg.getText().toString()));
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        // A failed check keeps the screen open and starts nothing.
        assertNull(shadowOf(check).getNextStartedActivity());

        submit(check, "000001");
        // The toast count reaches 2 only after the second refusal has come back from the server.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        submit(check, "000002");
        // After the third refusal in a row the tip begins with the message about three consecutive
        // errors.
        waitFor(() -> check.getBinding().tvErrorTipMsg.getText().toString().startsWith("密码连续错误3次"));

        // The forgotten password is reset after verifying the identity.
        check.getBinding().tvForgetPwd.performClick();
        // The forgot link, visible in check mode, starts VerifyIdentityActivity.
        Intent verify = shadowOf(check).getNextStartedActivity();
        assertEquals(VerifyIdentityActivity.class.getName(), verify.getComponent().getClassName());
    }
}
