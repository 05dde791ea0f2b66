/*
 * Robolectric tests for the main screen's bottom bar and its three tab fragments. Each test
 * registers test fragment classes in ARouter's static route table through reflection, and the
 * after-hook removes them along with the signed-in user. The before-hook stores a fake signed-in
 * main account; individual tests then add a sub-account id, sign out, or send an event to change
 * what the bar does. The shown helper also asserts that at most one fragment is visible at a time.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.models.UserInfoModel;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.bottombar.BottomBarLayout;
import com.jalleto.dianbo.module.user.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The main screen: bottom bar and the three tab fragments it switches between. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Listed in bar order, so index i is both bar position i and the route for the i-th class in
     * addTabRoutes.
     */
    private static final String[] TAB_PATHS = {"/user/home", "/user/message", "/user/center"};

    /** Tab fragments at the user module's routes, which are not in the build yet. */
    public static class TabFragment extends BaseBindingFragment<ViewDataBinding> {
        /**
         * Counts loadLazyData calls, so tests can check that a tab loads its data only once,
         * however often it is shown again.
         */
        int lazyLoads;

        @Override
        protected int getLayoutId() {
            // Reuses an existing common-module layout, so the fragment inflates without a layout
            // of its own.
            return R.layout.common_item_popup_single;
        }

        @Override
        protected BaseViewModel getViewModel() {
            // These fragments run without a view model.
            return null;
        }

        @Override
        protected void loadLazyData() {
            lazyLoads++;
        }
    }

    /**
     * Each route gets its own subclass, so tests can tell the tabs apart with instanceof.
     */
    public static class HomeTab extends TabFragment {
    }

    public static class MessageTab extends TabFragment {
    }

    public static class CenterTab extends TabFragment {
    }

    /**
     * Set in the before-hook and reused by the after-hook to clear the same application's cache.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // Each test class starts from the server's seed data at the same address.
        AppTestServer.restart();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared first so nothing from an earlier test mixes into this user.
        UserInfoCache.getInstance().clearCache(app);
        // Only the id, signature and token are overridden. That is enough for the main screen to
        // treat the user as signed in, without any server login.
        UserInfoCache.getInstance().setUserInfo(app, new UserInfoModel() {
            @Override
            public String getUserId() {
                return "1001";
            }

            @Override
            public String getUserSig() {
                return "sig";
            }

            @Override
            public String getToken() {
                return "token";
            }
        });
    }

    @After
    public void signOutAndRemoveTabRoutes() throws Exception {
        // The user cache is static: other tests start signed out.
        UserInfoCache.getInstance().clearCache(app);
        // Warehouse.routes is static, so these routes would otherwise leak into later tests.
        for (String path : TAB_PATHS) {
            routes().remove(path);
        }
    }

    /** ARouter's route table, where the build's register step would put the user module's routes. */
    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() throws Exception {
        // Reads the private static field holding ARouter's route table. field.get(null) works
        // because the field is static.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, RouteMeta>) field.get(null);
    }

    private static void addTabRoutes() throws Exception {
        Class<?>[] classes = {HomeTab.class, MessageTab.class, CenterTab.class};
        for (int i = 0; i < TAB_PATHS.length; i++) {
            // Each path is registered as a fragment route in group "user", matching the path's
            // first segment, and points at the matching test class.
            routes().put(TAB_PATHS[i], RouteMeta.build(RouteType.FRAGMENT, classes[i], TAB_PATHS[i], "user",
                    null, -1, Integer.MIN_VALUE));
        }
    }

    private MainActivity launch() {
        // Setup plus idling leaves the activity resumed, with its first tab transaction committed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void clickTab(MainActivity activity, int position) {
        // Clicking the bar's child view goes through the bar's own click handling, just like a
        // tap.
        activity.getBinding().bottomBarLayout.getChildAt(position).performClick();
        // Idling commits the fragment transaction before the assertions look at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs that are not selected stay attached but hidden, so the one non-hidden fragment
            // is the current tab. If none is visible, the result is null.
            if (!fragment.isHidden()) {
                assertEquals("one tab fragment shown at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void opensOnTheHomeTab() throws Exception {
        // Routes must exist before launch, because launching already shows the home tab.
        addTabRoutes();
        MainActivity activity = launch();
        BottomBarLayout bar = activity.getBinding().bottomBarLayout;

        assertEquals(3, bar.getChildCount());
        assertEquals(0, bar.getCurrentPosition());
        assertTrue(bar.getChildAt(0).isSelected());
        HomeTab home = (HomeTab) shown(activity);
        assertTrue(home.isVisible());
        // Showing the home tab for the first time triggered exactly one lazy load.
        assertEquals(1, home.lazyLoads);
    }

    @Test
    public void switchingTabsKeepsEachFragment() throws Exception {
        addTabRoutes();
        MainActivity activity = launch();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Captured before switching, so it can later be compared by identity.
        Fragment home = shown(activity);

        clickTab(activity, 2);
        Fragment center = shown(activity);
        assertTrue(center instanceof CenterTab);
        assertEquals(2, activity.getBinding().bottomBarLayout.getCurrentPosition());

        clickTab(activity, 0);
        // assertSame proves the same instance is shown again rather than a new one.
        assertSame(home, shown(activity));
        clickTab(activity, 2);
        assertSame(center, shown(activity));

        List<Fragment> fragments = fm.getFragments();
        // Only two fragments exist because the message tab was never opened, so tabs are created
        // on their first visit only.
        assertEquals(2, fragments.size());
        assertTrue(fragments.contains(home) && fragments.contains(center));
        // Both counters are still 1 after being shown again, so returning to a tab does not reload
        // its data.
        assertEquals(1, ((TabFragment) home).lazyLoads);
        assertEquals(1, ((TabFragment) center).lazyLoads);
    }

    @Test
    public void subAccountIsKeptOffTheMessageTab() throws Exception {
        addTabRoutes();
        // A child id marks the signed-in user as a sub-account.
        UserInfoCache.getInstance().setChildId(app, "2001");
        MainActivity activity = launch();
        Fragment home = shown(activity);

        clickTab(activity, 1);

        // Expects the exact toast text the app shows when a sub-account taps this tab.
        assertEquals("子账号暂无权限操作", ShadowToast.getTextOfLatestToast());
        assertSame(home, shown(activity));
        assertEquals(0, activity.getBinding().bottomBarLayout.getCurrentPosition());
        // The refused tab is never created: home stays shown, the position stays 0, and only one
        // fragment exists.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void signedOutTheMessageTabAsksForLoginAndKeepsHome() throws Exception {
        addTabRoutes();
        MainActivity activity = launch();
        Fragment home = shown(activity);
        // Signing out after launch means the screen started signed in and only the tab click finds
        // no user.
        UserInfoCache.getInstance().clearCache(app);

        clickTab(activity, 1);

        // The login screen is started for a result, and the test checks it with request code 10.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(10, login.requestCode);
        assertSame(home, shown(activity));
        assertEquals(0, activity.getBinding().bottomBarLayout.getCurrentPosition());
        // As with the sub-account, the message fragment is not created and home stays selected.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void mainAccountOpensTheMessageTab() throws Exception {
        addTabRoutes();
        MainActivity activity = launch();

        clickTab(activity, 1);

        // A main account may open the message tab, and it becomes the only visible fragment.
        assertTrue(shown(activity) instanceof MessageTab);
        assertEquals(1, activity.getBinding().bottomBarLayout.getCurrentPosition());
    }

    @Test
    public void eventCode65560SwitchesTab() throws Exception {
        addTabRoutes();
        MainActivity activity = launch();

        // The test expects event code 65560 with payload "3" to select the third tab, at position
        // 2.
        EventBusUtils.sendEvent(new Event<>(65560, "3"));
        // Idling lets any main-thread work the event triggers, including the fragment transaction,
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity) instanceof CenterTab);
        assertEquals(2, activity.getBinding().bottomBarLayout.getCurrentPosition());
    }
}
