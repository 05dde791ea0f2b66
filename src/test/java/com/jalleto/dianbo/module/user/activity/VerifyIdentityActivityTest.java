/*
 * Tests the identity check that leads to resetting the withdrawal password, run against the test
 * server. Each test signs in and uses a bare Activity as host, so the intent that
 * VerifyIdentityActivity.start sends can be captured. openAndRequestCode fills in the form, asks
 * for an SMS code and waits for the toast that reports it was sent. The tests then read back the
 * code the server recorded for the phone. One test enters that code and goes on through the
 * SettingPasswordActivity steps, using helpers from SettingPasswordActivityTest. The other enters
 * a different code and expects to be refused.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.AppTestServer.waitFor;
import static com.jalleto.dianbo.module.user.activity.SettingPasswordActivityTest.nextStep;
import static com.jalleto.dianbo.module.user.activity.SettingPasswordActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.databinding.UserActivityVerityIdentityBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Verifying the identity (name, ID number, phone and an SMS code) to reset the withdrawal password. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityActivityTest {

    /**
     * The same number is used to sign in, to fill in the form and to look up the SMS, so the code
     * read back is the one this test asked for.
     */
    private static final String PHONE = "13800000001";

    private Activity host;

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        AppTestServer.freshProcess();
        AppTestServer.signIn(PHONE);
        // The host only exists so that start() has a context whose shadow records the started
        // intent.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen, fills in the user's identity (as on his ID card) and asks for a code. */
    private VerifyIdentityActivity openAndRequestCode() throws Exception {
        VerifyIdentityActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VerifyIdentityActivity.class.getName(), intent.getComponent().getClassName());
        VerifyIdentityActivity activity = Robolectric.buildActivity(VerifyIdentityActivity.class, intent).setup().get();
        UserActivityVerityIdentityBinding binding = activity.getBinding();
        binding.etUsername.setText("张小鱼");
        binding.etIdNumber.setText("110101198803150437");
        binding.etPhoneNumber.setText(PHONE);
        binding.tvBtnGetCode.performClick();
        // The 60 s count-down has started and the button waits for it.
        assertFalse(binding.tvBtnGetCode.isClickable());
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void verifyingTheIdentityThenResettingThePassword() throws Exception {
        VerifyIdentityActivity activity = openAndRequestCode();
        // start() is chained here only to reach the server object; its lastSmsCode gives the code
        // it sent to PHONE.
        activity.getBinding().etVerificationCodeValue.setText(AppTestServer.start().lastSmsCode(PHONE));
        activity.getBinding().tvBtnNext.performClick();
        // A passed check finishes this screen; the password screen it started is picked up next by
        // nextStep.
        waitFor(activity::isFinishing);

        // Reset: a new password, entered twice.
        SettingPasswordActivity reset = nextStep(activity, 3, "");
        assertEquals("请设置新的6位数字提现密码", reset.getBinding().tvPwdTitle.getText().toString());
        // The first entry of the new password; the following step gets that same value so the two
        // can be compared.
        submit(reset, "864209");
        SettingPasswordActivity again = nextStep(reset, 3, "864209");
        submit(again, "864209");
        waitFor(again::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // The new password is the one the server checks now.
        SettingPasswordActivity.start(host, 2, "");
        SettingPasswordActivity check = nextStep(host, 2, "");
        submit(check, "864209");
        waitFor(() -> "校验成功~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        VerifyIdentityActivity activity = openAndRequestCode();
        String sent = AppTestServer.start().lastSmsCode(PHONE);
        // This is the sent code plus one, wrapped to six digits: 123456 becomes 123457, and 999999
        // wraps to 0, which %06d prints as 000000. The result is never equal to the sent code.
        String wrong = String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000);
        assertNotEquals(sent, wrong);
        activity.getBinding().etVerificationCodeValue.setText(wrong);
        activity.getBinding().tvBtnNext.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves the screen open and starts nothing.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
