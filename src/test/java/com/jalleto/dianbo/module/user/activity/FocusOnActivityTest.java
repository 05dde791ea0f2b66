/*
 * Tests the fans and blacklist screen, whose ViewPager holds one UserFocusOnFragment per tab. Each
 * test opens the screen from a host activity, lays the window out at 720 x 1280, and takes a
 * page's fragment with page(). It waits for that fragment's adapter data, then reads row views or
 * drives paging through the fragment's refresh and load-more callbacks. Server state is checked
 * with blocking UserApiService calls. When a request loads nothing, answered() sees its end by the
 * loading dialog being hidden.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentFocusOnBinding;
import com.jalleto.dianbo.module.user.fragment.UserFocusOnFragment;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.FocusOnModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fans and blacklist (FocusOnActivity): two tabs over the server's lists, paging, taking a user off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FocusOnActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
    }

    @After
    public void tearDown() {
        // Drops the Glide singleton between tests.
        Glide.tearDown();
    }

    /** Opened from another screen, as the user centre does. */
    private static FocusOnActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FocusOnActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        FocusOnActivity activity = Robolectric.buildActivity(FocusOnActivity.class, started).setup().get();
        // Lays the window out at once, so the pager and its first page have views before the tests
        // read them.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // Runs posted main-thread work, so views reflect the data already delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's page (0 fans, 1 blacklist). */
    private static UserFocusOnFragment page(FocusOnActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.focus_vp);
        // This does not select the page, so a test that needs the blacklist on screen clicks its
        // tab first. instantiateItem and finishUpdate are called as a pair, as PagerAdapter
        // expects.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        return (UserFocusOnFragment) fragment;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<FocusOnModel.ListBean, ?> adapter(UserFocusOnFragment fragment) {
        // The annotation covers this cast; the list's adapter holds FocusOnModel.ListBean rows.
        return (BaseQuickAdapter<FocusOnModel.ListBean, ?>) fragment.getBinding().focusRv.getAdapter();
    }

    private static List<String> names(UserFocusOnFragment fragment) {
        List<String> names = new ArrayList<>();
        for (FocusOnModel.ListBean user : adapter(fragment).getData()) {
            // Nicknames in data order, which includes rows not laid out.
            names.add(user.nickname);
        }
        return names;
    }

    /** The latest request has been answered: its loading dialog is gone again. */
    private static void answered() throws InterruptedException {
        // Both conditions are needed. Before the request no dialog exists, and while it runs the
        // dialog is showing. An empty answer leaves no data change to wait for.
        AppTestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fansShowHowOftenTheyBought_andPage() throws Exception {
        AppTestServer.signIn("13800000001");
        FocusOnActivity activity = open();
        UserFocusOnFragment fans = page(activity, 0);
        AppTestServer.waitFor(() -> adapter(fans).getData().size() == 10);
        // The first three fans in the order the server sends them.
        assertEquals(Arrays.asList("爱吃坚果的小王", "桃子汽水", "林间小鹿"), names(fans).subList(0, 3));

        layout(activity.getWindow().getDecorView());
        UserFragmentFocusOnBinding binding = fans.getBinding();
        // Once laid out, child 0 is the first fan's row.
        View first = binding.focusRv.getChildAt(0);
        assertEquals("私信 TA", text(first, R.id.user_fans_operation));
        // The fan's purchase count is shown as text, here 3.
        assertEquals("累计购物3次", text(first, R.id.user_fans_count));
        assertEquals("3", text(first, R.id.user_level));

        // Pulling up at the end asks for the next page.
        fans.onLoadMore(binding.focusRefresh);
        AppTestServer.waitFor(() -> adapter(fans).getData().size() == 12);
        assertEquals(Arrays.asList("退货达人", "差评专业户"), names(fans).subList(10, 12));

        // Pulling down starts again from the first page.
        fans.onRefresh(binding.focusRefresh);
        AppTestServer.waitFor(() -> adapter(fans).getData().size() == 10);

        activity.findViewById(R.id.iv_incom_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUserTakenOffTheBlacklistLeavesIt() throws Exception {
        AppTestServer.signIn("13800000001");
        FocusOnActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.focus_tab);
        // The tab layout's first child is the strip with one view per tab in page order, so child
        // 1 is the blacklist tab.
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("黑名单", ((TextView) tabStrip.getChildAt(1)).getText().toString());
        tabStrip.getChildAt(1).performClick();
        layout(activity.getWindow().getDecorView());
        // Clicking the tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.focus_vp)).getCurrentItem());

        UserFocusOnFragment blackList = page(activity, 1);
        AppTestServer.waitFor(() -> !adapter(blackList).getData().isEmpty());
        List<String> before = names(blackList);
        assertTrue(before.contains("差评专业户"));
        // The data index is used as a child index. That only holds while the list is unscrolled
        // and the row lies within the 1280 px window.
        int index = before.indexOf("差评专业户");

        layout(activity.getWindow().getDecorView());
        View row = blackList.getBinding().focusRv.getChildAt(index);
        assertEquals("移除黑名单", text(row, R.id.user_fans_operation));
        row.findViewById(R.id.user_fans_operation).performClick();
        // Waits until exactly one row has gone; the toast confirms the removal.
        AppTestServer.waitFor(() -> adapter(blackList).getData().size() == before.size() - 1);
        assertEquals("已将用户移出黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(!names(blackList).contains("差评专业户"));

        // The server keeps the change.
        FocusOnModel saved = RxHttpUtils.createApi(UserApiService.class).blackList(1).blockingFirst().getData();
        assertEquals(before.size() - 1, saved.list.size());

        // Taking him off again is refused and the list stays as it is.
        assertEquals("该用户不在黑名单中", RxHttpUtils.createApi(UserApiService.class)
                .removeBlackList("90011", UserInfoCache.getInstance().getUserId(), 0).blockingFirst().getMessage());
    }

    @Test
    public void aGuideWithoutFansOrBlacklistSeesEmptyLists() throws Exception {
        AppTestServer.signIn("13800000003");
        FocusOnActivity activity = open();
        UserFocusOnFragment fans = page(activity, 0);
        // A user with no fans gets no data change, so the hidden loading dialog is the only sign
        // the answer came.
        answered();
        assertTrue(adapter(fans).getData().isEmpty());

        ((ViewGroup) ((SlidingTabLayout) activity.findViewById(R.id.focus_tab)).getChildAt(0)).getChildAt(1).performClick();
        layout(activity.getWindow().getDecorView());
        UserFocusOnFragment blackList = page(activity, 1);
        answered();
        assertTrue(adapter(blackList).getData().isEmpty());
        // No row views are drawn for the empty blacklist.
        assertEquals(0, blackList.getBinding().focusRv.getChildCount());
    }
}
