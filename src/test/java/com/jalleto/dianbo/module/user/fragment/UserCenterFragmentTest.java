/*
 * Runs the user centre tab under Robolectric against seeded centre data. Before each test the
 * class calls freshProcess and signs in, and after each test it logs out. The open helper builds a
 * host activity, gets the fragment by its ARouter path, attaches it and waits for the nickname to
 * show. Tests then read the header, the three asset pages and the navigator titles through the
 * fragment's binding. The assets and title helpers pick pages and titles by position, so both
 * depend on the tab order: today, week, month.
 */
package com.jalleto.dianbo.module.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.UserSetUpActivity;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterAssetsBinding;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterBinding;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The "我的" tab (/user/center) as the main screen loads it, hosted in a plain FragmentActivity,
 * against the server stand-in's centre data of the seed user 13800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * Both fields are set by open(); the recreation test sets host itself. Tests use host to
     * resolve colours and to read activities started from it.
     */
    private FragmentActivity host;
    private UserCenterFragment fragment;

    /**
     * Runs once per class, before any per-test sign-in.
     */
    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    /**
     * The phone number stored here is the one entriesOpenTheirScreens later expects in the dial
     * intent's tel: URI.
     */
    @Before
    public void signIn() throws Exception {
        AppTestServer.freshProcess();
        AppTestServer.signIn("13800000001");
        // stored by the login screen from the login answer
        SPUtil.setPhoneNumber(RuntimeEnvironment.getApplication(), "400-800-6600");
    }

    @After
    public void signOut() {
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
    }

    /**
     * commitNow runs the transaction synchronously on the resumed host, so the binding can be read
     * on the next line. The method returns only after waitFor sees the nickname text, so callers
     * can assert on header fields right away.
     */
    private UserFragmentCenterBinding open() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = (UserCenterFragment) ARouter.getInstance().build("/user/center").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UserFragmentCenterBinding binding = fragment.getBinding();
        AppTestServer.waitFor(() -> "小鱼导购".equals(binding.userNameTv.getText().toString()));
        return binding;
    }

    /**
     * Position 0, 1 and 2 are today, week and month in these tests. The cast throws
     * ClassCastException if the adapter returns any other fragment type.
     */
    private UserFragmentCenterAssetsBinding assets(UserFragmentCenterBinding binding, int position) {
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) binding.userCenterVp.getAdapter()).getItem(position);
        return ((UserCenterAssertsFragment) page).getBinding();
    }

    /**
     * Index follows the tab order in the navigator's title container. The cast assumes the
     * navigator is a CommonNavigator.
     */
    private TextView title(UserFragmentCenterBinding binding, int index) {
        LinearLayout titles = ((CommonNavigator) binding.userCenterTab.getNavigator()).getTitleContainer();
        return (TextView) titles.getChildAt(index);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Each page loads on its own, so after each title click the test waits for a value from that
     * page before it asserts. The selected title uses white90 and the others use white59.
     */
    @Test
    public void showsTheCentreDataAndSwitchesTheThreeAssetTabs() throws Exception {
        UserFragmentCenterBinding binding = open();

        // header: computed by the server from the user's records (grade 3: 1482 of 3000 experience)
        assertEquals("导购号：XY10001", text(binding.userShopNumTv));
        assertEquals("经验值：1482", text(binding.userCountTv));
        assertEquals("/3000", text(binding.userCountTv2));
        assertEquals(3000, binding.userProgreess.getMax());
        assertEquals(1482, binding.userProgreess.getProgress());
        assertEquals("3 评价", text(binding.userEvaluateTv));
        assertEquals("57 粉丝", text(binding.userFansTv));
        assertEquals("小鱼导购", ConstantUtil.USER_NICK_NAME);
        assertEquals(1, ConstantUtil.HAVE_PAYPASSWORD);

        // today: handed in from the centre answer
        UserFragmentCenterAssetsBinding today = assets(binding, 0);
        // The today page gets its figures from the centre answer, so the test waits for its label
        // to appear before reading any amounts.
        AppTestServer.waitFor(() -> "今日收入".equals(text(today.userAssetsIncomeLabel)));
        assertEquals("¥456", text(today.userAssetsIncome));
        assertEquals("¥45.6", text(today.userCommissionIncome));
        assertEquals("¥12", text(today.userBountyIncome));
        assertEquals("128", text(today.userDirectorVisitorsTv));
        assertEquals("9", text(today.userDirectorPlaceOrderTv));
        assertEquals("56", text(today.userShortVideoVisitorsTv));
        assertEquals("3", text(today.userShortVideoPlaceOrderTv));
        assertEquals("15", text(today.userFansCount));
        assertEquals("2", text(today.userWheatNum));
        assertEquals("¥38", text(today.userPriceTv));
        // Colours are resolved through the host context so they match the resources the title
        // views use.
        int selected = ContextCompat.getColor(host, R.color.white90);
        int normal = ContextCompat.getColor(host, R.color.white59);
        assertEquals(selected, title(binding, 0).getCurrentTextColor());
        assertEquals(normal, title(binding, 1).getCurrentTextColor());

        // this week: tapping the title turns the pager, and the page asks the server for type 2
        title(binding, 1).performClick();
        UserFragmentCenterAssetsBinding week = assets(binding, 1);
        AppTestServer.waitFor(() -> "¥2024".equals(text(week.userAssetsIncome)));
        assertEquals(1, binding.userCenterVp.getCurrentItem());
        assertEquals("本周收入", text(week.userAssetsIncomeLabel));
        assertEquals("614", text(week.userDirectorVisitorsTv));
        assertEquals("40", text(week.userDirectorPlaceOrderTv));
        assertEquals("57", text(week.userFansCount));
        assertEquals("¥40.48", text(week.userPriceTv));
        assertEquals(selected, title(binding, 1).getCurrentTextColor());
        assertEquals(normal, title(binding, 0).getCurrentTextColor());

        // this month
        title(binding, 2).performClick();
        UserFragmentCenterAssetsBinding month = assets(binding, 2);
        AppTestServer.waitFor(() -> "¥3483".equals(text(month.userAssetsIncome)));
        assertEquals("本月收入", text(month.userAssetsIncomeLabel));
        assertEquals("999", text(month.userDirectorVisitorsTv));
        assertEquals("348", text(month.userShortVideoVisitorsTv));
        assertEquals("92", text(month.userFansCount));
        assertEquals("12", text(month.userWheatNum));
    }

    @Test
    public void anAssetTabKeepsItsPeriodWhenTheSystemRecreatesIt() throws Exception {
        // The activity is recreated after a month page (period 3) is attached directly. The
        // fragment the manager restores must still request and show the month figures: an income
        // of ¥3483 and the month label.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserCenterAssertsFragment(3)).commitNow();
        host = controller.recreate().get();

        // get(0) assumes the restored asset page is the only fragment in the recreated manager.
        UserCenterAssertsFragment month = (UserCenterAssertsFragment) host.getSupportFragmentManager().getFragments().get(0);
        AppTestServer.waitFor(() -> "¥3483".equals(text(month.getBinding().userAssetsIncome)));
        assertEquals("本月收入", text(month.getBinding().userAssetsIncomeLabel));
    }

    @Test
    public void makeMoneyOpensTheTipsDialog() throws Exception {
        UserFragmentCenterBinding binding = open();
        binding.userMakeMoneyTv.performClick();
        // Idling the main looper runs any posted work, so the dialog is showing before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertEquals("给商品录个 精彩视频+个性解说", text(message));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        UserFragmentCenterBinding binding = open();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front because the customer-service click is expected to end
        // in a dial intent.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");

        // getNextStartedActivity consumes one intent per call. The settings intent is read from
        // the application shadow, while the rules and dial intents are read from the host's
        // shadow.
        binding.userSetRl.performClick();
        Intent setUp = shadowOf(app).getNextStartedActivity();
        assertEquals(UserSetUpActivity.class.getName(), setUp.getComponent().getClassName());

        binding.userRuleTv.performClick();
        Intent rules = shadowOf(host).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), rules.getComponent().getClassName());

        binding.userCustomerServiceRl.performClick();
        // The dial intent is only read after the looper idles, so any posted work from the click
        // has run first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6600", dial.getData().toString());
    }

    @Test
    public void subAccountIsKeptOutWithAHint() throws Exception {
        // as the sub-account chooser leaves it after users/useAccount
        UserInfoCache.getInstance().setChildId(RuntimeEnvironment.getApplication(), "501");
        UserFragmentCenterBinding binding = open();

        binding.userOrderRl.performClick();
        assertEquals("子账号暂无权限操作", ShadowToast.getTextOfLatestToast());
        // A null next activity shows the order entry did not navigate.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The toast is reset so the assets check cannot pass on the toast left by the order entry.
        ShadowToast.reset();
        assets(binding, 0).userMyAssets.performClick();
        assertEquals("子账号暂无权限操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // settings stay open to sub-accounts
        binding.userSetRl.performClick();
        // The settings intent is checked on the application shadow, the same one used for settings
        // in entriesOpenTheirScreens.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
