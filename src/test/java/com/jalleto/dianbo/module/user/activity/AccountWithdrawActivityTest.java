/*
 * Runs the withdrawal screen end to end against the test server. Each test signs a user in, opens
 * the form through its router path, fills in the card, and types on the pay-password keypad. It
 * then checks the screen, the toasts and the balance the server quotes afterwards. openForm,
 * fillCard and type are the shared steps. The static ConstantUtil.HAVE_PAYPASSWORD flag is the
 * state the tests share with the screen: it decides whether the dialog first sets a password or
 * asks for one, so inside each test a password must exist before a withdrawal can be confirmed.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.calterel.xiaoyu.shopppingguide.AppTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAccountWithdrawBinding;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the balance to a bank card (/user/withdrawal), confirmed with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawActivityTest {

    /**
     * Ordered by digit value, so KEYS[d] is the key that enters d. type relies on this order, and
     * any character outside 0-9 would index outside the array.
     */
    private static final int[] KEYS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3,
            R.id.pay_key_4, R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void freshProcess() throws Exception {
        // The password flag is static, so it is reset next. Otherwise a password set in an earlier
        // test would make the next dialog skip the setting steps.
        AppTestServer.freshProcess();
        // What the "me" tab last learnt from the server; a new process knows of no password.
        ConstantUtil.HAVE_PAYPASSWORD = 0;
    }

    /** Opens the form by its route and waits for the server's quote. */
    private static AccountWithdrawActivity openForm() throws Exception {
        // A bare host activity gives ARouter a context whose started intents its shadow records,
        // so the route becomes an intent the test can launch itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/withdrawal").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails early if the route resolves to some other screen.
        assertEquals(AccountWithdrawActivity.class.getName(), intent.getComponent().getClassName());
        AccountWithdrawActivity activity = Robolectric.buildActivity(AccountWithdrawActivity.class, intent).setup().get();
        // The net amount stays empty until the server's quote has been applied, so its text is the
        // readiness signal for every assertion on the form.
        waitFor(() -> activity.getBinding().tvSjMoney.getText().length() > 0);
        return activity;
    }

    /**
     * Fills all four card fields; in the first test, filling them is what turns the withdraw
     * button on.
     */
    private static void fillCard(UserActivityAccountWithdrawBinding binding) {
        binding.etBankcardName.setText("中国工商银行");
        binding.etZhName.setText("北京朝阳支行");
        binding.etCkUsername.setText("王小二");
        binding.etCardNumber.setText("6222020200112233");
    }

    /** Presses the digits on the pay-password dialog's keypad. */
    private static void type(Dialog dialog, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character into its index: '5' gives 5 and clicks
            // R.id.pay_key_5.
            dialog.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /**
     * The title line is how the tests tell the set, confirm and enter steps apart.
     */
    private static String hint(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.pay_tv_title)).getText().toString();
    }

    /**
     * The error line under the keypad, which is filled when the server rejects the password.
     */
    private static String error(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.pay_tv_error)).getText().toString();
    }

    @Test
    public void withdrawingWithThePayPasswordMovesTheBalance() throws Exception {
        AppTestServer.signIn("13800000003");
        AccountWithdrawActivity activity = openForm();
        UserActivityAccountWithdrawBinding binding = activity.getBinding();
        // Balance 128.00: 1% fee, no tax below 800.
        assertEquals("￥128.00", binding.tvWithdrawMoney.getText().toString());
        assertEquals("￥0.00", binding.tvGsMoney.getText().toString());
        // Worked through: 1% of 128.00 is 1.28 and the tax is 0.00, so 128.00 - 0.00 - 1.28 =
        // 126.72 reaches the card.
        assertEquals("￥1.28", binding.tvSxfMoney.getText().toString());
        assertEquals("￥126.72", binding.tvSjMoney.getText().toString());

        // The button stays disabled until the card fields are filled.
        assertFalse(binding.tvBtnWithdraw.isEnabled());
        fillCard(binding);
        assertTrue(binding.tvBtnWithdraw.isEnabled());
        binding.tvBtnWithdraw.performClick();

        // No password yet: the dialog sets one (twice), then asks for it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first entry sets the password, and the title then asks for it a second time.
        assertEquals("设置提现密码", hint(dialog));
        type(dialog, "580321");
        assertEquals("再次输入提现密码", hint(dialog));
        type(dialog, "580321");
        // Setting the password is a server round trip. Once the flag flips, the third entry is
        // taken as the password check rather than a new password.
        waitFor(() -> ConstantUtil.HAVE_PAYPASSWORD == 1);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        type(dialog, "580321");

        // The form finishes only after the server accepts the withdrawal, and by then the dialog
        // has been dismissed.
        waitFor(activity::isFinishing);
        assertFalse(dialog.isShowing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountWithdrawCompleteActivity.class.getName(), done.getComponent().getClassName());
        AccountWithdrawCompleteActivity complete = Robolectric.buildActivity(AccountWithdrawCompleteActivity.class, done).setup().get();
        // The completion screen's back button closes it.
        complete.findViewById(R.id.tv_btn_back).performClick();
        assertTrue(complete.isFinishing());

        // The money has left the balance.
        AccountWithdrawActivity again = openForm();
        // Reopening fetches a fresh quote, so 0.00 is the server's balance after the withdrawal,
        // not a value the old form held.
        assertEquals("￥0.00", again.getBinding().tvWithdrawMoney.getText().toString());
        assertEquals("￥0.00", again.getBinding().tvSjMoney.getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        AppTestServer.signIn("13800000006");
        // Two forms quote the same balance; the first one withdraws it all.
        AccountWithdrawActivity first = openForm();
        // Both forms are opened before any withdrawal, so the second still shows the 49.50 quote
        // after the server's balance has gone to zero.
        AccountWithdrawActivity second = openForm();
        assertEquals("￥49.50", second.getBinding().tvSjMoney.getText().toString());

        fillCard(first.getBinding());
        first.getBinding().tvBtnWithdraw.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two entries set the password; after the flag flips, the third confirms the withdrawal.
        type(dialog, "246802");
        type(dialog, "246802");
        waitFor(() -> ConstantUtil.HAVE_PAYPASSWORD == 1);
        type(dialog, "246802");
        waitFor(first::isFinishing);
        assertEquals(AccountWithdrawCompleteActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The second form's amount is no longer there.
        fillCard(second.getBinding());
        second.getBinding().tvBtnWithdraw.performClick();
        Dialog secondDialog = ShadowDialog.getLatestDialog();
        // The first withdrawal set the password and the flag is static, so this dialog goes
        // straight to asking for it.
        assertEquals("请输入提现密码", hint(secondDialog));
        type(secondDialog, "246802");
        // The refusal arrives as a toast carrying the server's message; the form stays open and
        // starts nothing.
        waitFor(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        AppTestServer.signIn("13800000007");
        // The "me" tab has learnt that this user has a password.
        ConstantUtil.HAVE_PAYPASSWORD = 1;
        AccountWithdrawActivity activity = openForm();
        fillCard(activity.getBinding());
        activity.getBinding().tvBtnWithdraw.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入提现密码", hint(dialog));
        type(dialog, "111111");
        // A wrong password puts an error line in the dialog and the server's message in a toast.
        // The dialog stays open for another try and nothing is started.
        waitFor(() -> "输入的密码错误".equals(error(dialog)));
        assertEquals("提现密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The balance is untouched.
        assertEquals("￥30.00", openForm().getBinding().tvWithdrawMoney.getText().toString());
    }
}
