/*
 * Tests the deal-order screen under Robolectric against the shared stub server. Each test signs in
 * a seed account, opens the screen through UserOrderActivity.start from a plain host activity, and
 * waits until the view model's adapter holds the expected number of orders. Views are measured and
 * laid out by hand at 720x1280 so RecyclerView rows exist to be read and clicked. Filter popups
 * are driven by clicking a tab and then the row whose label matches.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.DealOrderListAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityOrderBinding;
import com.jalleto.dianbo.module.user.model.OrderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Deal orders (UserOrderActivity): the server's orders page by page, time and type filters, the empty list. */
@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
    }

    @After
    public void tearDown() {
        // Releases Glide's singleton after each test, so the next test builds it again against its
        // own application.
        Glide.tearDown();
    }

    /** Opened from another screen, as the user centre does. */
    private UserOrderActivity open() {
        // A plain host activity stands in for the caller; the intent it started is checked for
        // null and then used to build the real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserOrderActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(UserOrderActivity.class, started).setup().get();
    }

    private static DealOrderListAdapter adapter(UserOrderActivity activity) {
        // The adapter lives on the binding's view model, so its data shows what the screen
        // received from the server.
        return activity.getBinding().getViewModel().getOrderListAdapter();
    }

    private static List<String> orderNos(UserOrderActivity activity) {
        List<String> numbers = new ArrayList<>();
        for (OrderModel.DataBean order : adapter(activity).getData()) {
            numbers.add(order.getOrderNo());
        }
        return numbers;
    }

    private static void layout(View view) {
        // RecyclerView creates child rows only after a measure and a layout pass; exact sizes give
        // it room to bind the first rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Opens the filter tab and picks the option named so in its popup. */
    private static void pick(UserOrderActivityTest test, UserActivityOrderBinding binding, int tab, String option) {
        ((ViewGroup) binding.userFilter).getChildAt(tab).performClick();
        // The latest popup is the one the tab click showed. It is laid out so its list has rows,
        // and the row whose label equals the option is clicked. The looper is idled so the popup
        // can close; if no label matches, the test fails.
        PopupWindow popup = shadowOf(test.app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(com.jalleto.dianbo.module.common.R.id.rv_content);
        layout(popup.getContentView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(com.jalleto.dianbo.module.common.R.id.tv_content);
            if (option.equals(name.getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(!popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static String tabTitle(UserActivityOrderBinding binding, int tab) {
        // Each filter tab is a view group, and its label in tab_name_tv shows the option picked
        // last.
        return ((TextView) ((ViewGroup) ((ViewGroup) binding.userFilter).getChildAt(tab))
                .findViewById(com.jalleto.dianbo.module.common.R.id.tab_name_tv)).getText().toString();
    }

    @Test
    public void ordersComeNewestFirstWithTheirAmounts_andPageOnScroll() throws Exception {
        // Seed account 13800000001 has 14 orders: the first page brings 10 and the second brings
        // the remaining 4.
        AppTestServer.signIn("13800000001");
        UserOrderActivity activity = open();
        UserActivityOrderBinding binding = activity.getBinding();
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 10);
        assertEquals("全部时间", tabTitle(binding, 0));
        assertEquals("全部订单", tabTitle(binding, 1));
        // Newest first shows up as order numbers falling from 0014.
        assertEquals(Arrays.asList("XY202100030014", "XY202100030013", "XY202100030012"), orderNos(activity).subList(0, 3));

        // The newest order: two bags of nuts at 99.00 with a 9% commission.
        layout(binding.getRoot());
        View first = binding.userRv.getChildAt(0);
        assertEquals("XY202100030014", ((TextView) first.findViewById(R.id.order_num_value_tv)).getText().toString());
        // The shop name is cut short and ends in "..." in the row.
        assertEquals("爱吃坚果的小...", ((TextView) first.findViewById(R.id.order_name_tv)).getText().toString());
        assertEquals("成交价：¥198", ((TextView) first.findViewById(R.id.order_transaction_price_tv)).getText().toString());
        // 2 × 99.00 gives the price of 198, and 198 × 0.09 gives the commission of 17.82.
        assertEquals("佣金：¥17.82", ((TextView) first.findViewById(R.id.order_commission_tv)).getText().toString());
        RecyclerView goods = first.findViewById(R.id.user_rv);
        assertEquals(1, goods.getAdapter().getItemCount());

        // Copying the order number.
        first.findViewById(R.id.order_num_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XY202100030014", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        // Scrolling to the end asks for the second (last) page.
        binding.userRv.scrollToPosition(adapter(activity).getItemCount() - 1);
        layout(binding.getRoot());
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 14);
        assertEquals("XY202100030001", orderNos(activity).get(13));
    }

    @Test
    public void filtersChangeTheOrderList() throws Exception {
        AppTestServer.signIn("13800000001");
        UserOrderActivity activity = open();
        UserActivityOrderBinding binding = activity.getBinding();
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 10);

        // The two filters combine: the short-video type gives 6 orders, adding today leaves 1,
        // switching the type to live while keeping today gives 2, widening to 30 days gives 7, and
        // clearing both returns the first page of 10.
        pick(this, binding, 1, "短视频订单");
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 6);
        assertEquals("短视频订单", tabTitle(binding, 1));
        assertEquals(Arrays.asList("XY202100030012", "XY202100030010", "XY202100030009",
                "XY202100030006", "XY202100030004", "XY202100030001"), orderNos(activity));

        pick(this, binding, 0, "今天");
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 1);
        assertEquals(Arrays.asList("XY202100030012"), orderNos(activity));
        assertEquals("今天", tabTitle(binding, 0));

        pick(this, binding, 1, "直播订单");
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 2);
        assertEquals(Arrays.asList("XY202100030014", "XY202100030013"), orderNos(activity));

        pick(this, binding, 0, "近30天");
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 7);

        pick(this, binding, 0, "全部时间");
        pick(this, binding, 1, "全部订单");
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 10);
    }

    @Test
    public void aGuideWithoutOrdersSeesTheEmptyView() throws Exception {
        // Seed account 13800000003 has no orders, so the adapter shows its single empty view.
        AppTestServer.signIn("13800000003");
        UserOrderActivity activity = open();
        AppTestServer.waitFor(() -> adapter(activity).getEmptyViewCount() == 1);
        assertTrue(adapter(activity).getData().isEmpty());
        UserActivityOrderBinding binding = activity.getBinding();
        layout(binding.getRoot());
        // After layout the only child of the list is the empty view.
        assertEquals(1, binding.userRv.getChildCount());
    }

    @Test
    public void theTitleBarBackClosesTheScreen() throws Exception {
        AppTestServer.signIn("13800000001");
        UserOrderActivity activity = open();
        // The back icon lives inside the shared title bar view and finishes the activity directly.
        activity.getBinding().userCommontitlebar.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
