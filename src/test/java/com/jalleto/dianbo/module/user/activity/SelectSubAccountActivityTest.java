/*
 * Robolectric tests of choosing a sub-account after logging in, built on the helpers of
 * UserLoginActivityTest: launch, requestCode, waitUntil, waitForToast, lostRoutes and RouteLogger.
 * Before each test the process is reset, both location permissions are granted, any sign-in is
 * cleared, the recorded routes are emptied and RouteLogger is set as ARouter's logger. A
 * sub-account login leads to the chooser. Picking a row fills UserInfoCache with that sub-account
 * and opens MainActivity, and reopening the chooser shows which one the server has in use. An
 * account without sub-accounts gets an empty list and a toast.
 */
package com.jalleto.dianbo.module.user.activity;

import static com.jalleto.dianbo.module.user.activity.UserLoginActivityTest.launch;
import static com.jalleto.dianbo.module.user.activity.UserLoginActivityTest.lostRoutes;
import static com.jalleto.dianbo.module.user.activity.UserLoginActivityTest.requestCode;
import static com.jalleto.dianbo.module.user.activity.UserLoginActivityTest.waitForToast;
import static com.jalleto.dianbo.module.user.activity.UserLoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.user.databinding.UserActivityLoginBinding;
import com.jalleto.dianbo.module.user.databinding.UserSubAccountItemBinding;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import com.calterel.xiaoyu.shopppingguide.activity.MainActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a sub-account after a sub-account login. */
@RunWith(RobolectricTestRunner.class)
public class SelectSubAccountActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @After
    public void signOut() {
        // UserInfoCache keeps the ids in statics, which outlive a test.
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
    }

    @Before
    public void signedOut() throws ReflectiveOperationException {
        AppTestServer.freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Signing out before the test as well as after it leaves UserInfoCache empty even if the
        // previous class left someone signed in.
        CommonUtil.loginOut(RuntimeEnvironment.getApplication());
        // lostRoutes is a static shared with UserLoginActivityTest, so it is cleared here or
        // entries from earlier tests would remain.
        lostRoutes.clear();
        ARouter.setLogger(new UserLoginActivityTest.RouteLogger());
    }

    private static SelectSubAccountActivity open(Intent intent, int rows) {
        // The screen asks for its list on setup; the test waits for exactly rows entries, then
        // lays the recycler out at 1080 by 1920 so row() can find view holders.
        SelectSubAccountActivity activity = Robolectric.buildActivity(SelectSubAccountActivity.class, intent).setup().get();
        RecyclerView recycler = activity.getBinding().recycler;
        waitUntil(() -> recycler.getAdapter().getItemCount() == rows);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static UserSubAccountItemBinding row(SelectSubAccountActivity activity, int position) {
        // Reads the data binding of the row's item view; it works only after open has laid the
        // list out, or the view holder is null.
        return DataBindingUtil.getBinding(activity.getBinding().recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void pickingASubAccountSwitchesToItAndGoesHome() {
        UserLoginActivity login = launch(new Intent());
        UserActivityLoginBinding binding = login.getBinding();
        // requestCode gets a code for the number, and btnLoginChild takes the sub-account login
        // path.
        binding.etYzm.setText(requestCode(binding, "13800000001"));
        binding.btnLoginChild.performClick();

        // peek leaves the intent in place, so the get on the next line still returns it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectSubAccountActivity.class.getName(), next.getComponent().getClassName());

        SelectSubAccountActivity activity = open(next, 2);
        assertEquals("小鱼直播间A", row(activity, 0).tvAccount.getText().toString());
        assertEquals("小鱼直播间B", row(activity, 1).tvAccount.getText().toString());
        // B is not yet in use, so its status label is hidden.
        assertEquals(View.GONE, row(activity, 1).tvState.getVisibility());

        // Tapping the row switches to B; the chooser finishes once the switch has been answered.
        row(activity, 1).getRoot().performClick();
        waitUntil(activity::isFinishing);

        UserInfoCache cache = UserInfoCache.getInstance();
        // After the switch the cache holds user 10001 with child 502, and a studio id built from
        // 3, the user id and the child id: 3_10001_502.
        assertEquals("10001", cache.getUserId());
        assertEquals("502", cache.getChildId());
        assertEquals("3_10001_502", cache.getChildStudioId());
        assertEquals("小鱼直播间B", cache.getChildNickName());
        assertEquals("sig-502-e7a3c51f08b94d26", cache.getUserSig());
        assertTrue(login.isFinishing());
        // MainActivity is read from the application's shadow, since it is started from there and
        // not from the chooser.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The server now has B in use: the list shows it.
        SelectSubAccountActivity again = open(new Intent(), 2);
        // A new chooser built from a plain Intent asks the server again, which now marks B, at
        // position 1, as in use.
        assertEquals(View.VISIBLE, row(again, 1).tvState.getVisibility());
        assertEquals(View.GONE, row(again, 0).tvState.getVisibility());

        // Switching to A: the cache answers with A from then on.
        row(again, 0).getRoot().performClick();
        // cache is the same instance read earlier; the switch updates its values in place.
        waitUntil(again::isFinishing);
        assertEquals("501", cache.getChildId());
        assertEquals("3_10001_501", cache.getChildStudioId());
        assertEquals("sig-501-9b1e04c7d2a36f58", cache.getUserSig());
    }

    @Test
    public void anAccountWithoutSubAccountsIsAskedToCreateOne() {
        UserLoginActivity login = launch(new Intent());
        UserActivityLoginBinding binding = login.getBinding();
        // 13800000002 logs in with the main login button and has no sub-accounts.
        binding.etYzm.setText(requestCode(binding, "13800000002"));
        binding.btnLogin.performClick();
        waitUntil(login::isFinishing);

        SelectSubAccountActivity activity = open(new Intent(), 0);
        // The chooser is opened waiting for 0 rows, then the test waits for the toast asking to
        // create an account first.
        waitForToast("请先创建账号");
        assertEquals(0, activity.getBinding().recycler.getAdapter().getItemCount());
        // No child id was ever stored, so the cache answers with an empty string.
        assertTrue(UserInfoCache.getInstance().getChildId().isEmpty());
    }
}
