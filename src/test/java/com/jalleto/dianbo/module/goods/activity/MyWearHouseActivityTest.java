/*
 * Checks the guide's shelf against the live test server. Each test opens it from the home tab's
 * button and reaches the two tabs through the pager adapter. Each tab's list comes from its view
 * model's adapter. Results are compared with what the goods API returns, after waiting for
 * asynchronous loads. One test covers listing, sales sorting, the abnormal tab and deleting a
 * selected item. The other checks that an empty shelf shows its empty view, posts an event and
 * stays out of manage mode. Events posted on the app's bus are collected for the whole test.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.adapter.MyGoodsStroeAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentOnlineBinding;
import com.jalleto.dianbo.module.goods.fragment.GoodsOnlineFragment;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHomeBinding;
import com.jalleto.dianbo.module.user.fragment.UserHomePageFragment;
import com.jalleto.dianbo.module.user.fragment.UserHomePageFragmentTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My shelf (/goods/myWearhouse): the goods on sale and the abnormal ones from the server, sorting, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyWearHouseActivityTest {

    /**
     * Used to pick up the intent the home button starts.
     */
    private Application app;
    /**
     * Event codes received by onEvent during the current test; a new instance per test starts it
     * empty.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Restarted once per class only, so the deletion in the first test stays on the server for
        // the rest of this class.
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets app-wide state before each test; sign-in happens inside each test because the two
        // use different accounts.
        AppTestServer.freshProcess();
        // Must pair with the unregister in tearDown, or the bus would keep a reference to this
        // test instance.
        EventBusUtils.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtils.unregister(this);
        // Clears Glide's singleton so the next test's new application gets its own instance.
        Glide.tearDown();
    }

    @Subscribe
    public void onEvent(Event<?> event) {
        // Records only the code, which is all the assertions need.
        events.add(event.getEventCode());
    }

    /** The home tab's "我的货架" button opens the shelf. */
    private MyWearHouseActivity open() throws Exception {
        // Hosts the real home fragment so the shelf is reached the way a user reaches it.
        UserHomePageFragmentTest.HostActivity host = Robolectric.buildActivity(UserHomePageFragmentTest.HostActivity.class).setup().get();
        UserFragmentHomeBinding home = ((UserHomePageFragment) host.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // The button is clicked only once the home index info has loaded.
        AppTestServer.waitFor(() -> home.getIndexInfo() != null);
        home.btnGoods.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /goods/myWearhouse", started);
        // Built from the recorded intent so the activity receives the extras the home tab put on
        // it.
        return Robolectric.buildActivity(MyWearHouseActivity.class, started).setup().get();
    }

    private static GoodsOnlineFragment tab(MyWearHouseActivity activity, int index) {
        // Index 0 is the on-sale tab and index 1 the abnormal tab.
        return (GoodsOnlineFragment) ((GoodsPageAdapter) activity.getBinding().goodsViewpager.getAdapter()).getItem(index);
    }

    private static MyGoodsStroeAdapter adapter(GoodsOnlineFragment tab) {
        // The adapter lives on the view model held by the binding, so this fails while
        // getBinding() is still null.
        return tab.getBinding().getViewModel().getHomeGoodsAdapter();
    }

    /**
     * Gives the names in adapter order, which is the order shown on screen.
     */
    private static List<String> names(GoodsOnlineFragment tab) {
        List<String> names = new ArrayList<>();
        for (GoodsInfoModel goods : adapter(tab).getData()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    /**
     * Asks the server directly for page 1 with an empty first argument, giving the reference list
     * and order.
     */
    private static List<String> onSaleNames() {
        List<String> names = new ArrayList<>();
        for (GoodsInfoModel goods : RxHttpUtils.createApi(GoodsApiService.class).getOnlineGoodsList("", 1)
                .blockingFirst().getData().getItems()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    private static View row(GoodsOnlineFragment tab, int position) {
        // Returns null for a row that is not laid out, which is why the class fixes the screen
        // size.
        return tab.getBinding().recycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void shelfListsTheServersGoodsSortsThemAndDeletesTheSelectedOne() throws Exception {
        AppTestServer.signIn("13800000001");
        // Read before opening the shelf; the default order on screen must equal this list exactly.
        List<String> onSale = onSaleNames();
        assertTrue(onSale.containsAll(Arrays.asList("每日坚果 30袋装", "芒果干 250g", "黄桃果干 200g")));
        MyWearHouseActivity activity = open();
        GoodsOnlineFragment onSaleTab = tab(activity, 0);
        GoodsOnlineFragment abnormalTab = tab(activity, 1);
        // Waits for both the view and the full list, since the tab loads asynchronously after the
        // pager creates it.
        AppTestServer.waitFor(() -> onSaleTab.getBinding() != null && names(onSaleTab).equals(onSale));

        GoodsFragmentOnlineBinding binding = onSaleTab.getBinding();
        assertEquals(View.VISIBLE, binding.radionGroup.getVisibility());
        assertEquals(View.VISIBLE, binding.rlChangMove.getVisibility());
        // The row is found by the server's index because the list is still in default order.
        int nuts = onSale.indexOf("每日坚果 30袋装");
        View nutsRow = row(onSaleTab, nuts);
        assertEquals("¥99", ((TextView) nutsRow.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("已售36件", ((TextView) nutsRow.findViewById(R.id.tv_goods_sell_num)).getText().toString());
        assertEquals("我的视频", ((TextView) nutsRow.findViewById(R.id.tv_businessman_video)).getText().toString());
        // On-sale rows hide the abnormality reason.
        assertEquals(View.GONE, nutsRow.findViewById(R.id.tv_reason).getVisibility());

        // Sorted by sales (the whole network's), high to low.
        binding.rbTwo.performClick();
        // Sales sorting is done by the server, so the test waits for the reload before checking
        // order.
        AppTestServer.waitFor(() -> names(onSaleTab).indexOf("每日坚果 30袋装") == 0);
        assertTrue(names(onSaleTab).indexOf("芒果干 250g") < names(onSaleTab).indexOf("黄桃果干 200g"));

        // The abnormal tab: goods of a shop the guide has not joined, and one taken off by its shop.
        AppTestServer.waitFor(() -> abnormalTab.getBinding() != null && adapter(abnormalTab).getData().size() == 2);
        // The abnormal tab loads on its own; its two goods come in this fixed order.
        assertEquals(Arrays.asList("丝绒哑光口红 #01", "电动牙刷 声波款"), names(abnormalTab));
        // The abnormal tab hides the sort options.
        assertEquals(View.GONE, abnormalTab.getBinding().radionGroup.getVisibility());
        assertEquals("未入驻该商品所属店铺", ((TextView) row(abnormalTab, 0).findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("商品已被商家下架", ((TextView) row(abnormalTab, 1).findViewById(R.id.tv_reason)).getText().toString());

        // Manage: pick 黄桃果干 and delete it after confirming.
        activity.getBinding().tvEdit.performClick();
        // Lets the manage mode change reach every tab before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", activity.getBinding().tvEdit.getText().toString());
        assertEquals(View.VISIBLE, binding.rlBottomDelete.getVisibility());
        // Looked up again because sorting changed the positions.
        int peach = names(onSaleTab).indexOf("黄桃果干 200g");
        row(onSaleTab, peach).performClick();
        // In manage mode a row click marks the row selected instead of opening the goods.
        assertTrue(adapter(onSaleTab).getData().get(peach).isShowSelect());
        binding.tvDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogCustom && dialog.isShowing());
        // The title counts the selected goods: one row picked gives 1.
        assertEquals("删除所选的1件商品", ((TextView) dialog.findViewById(R.id.common_pop_dialog_title)).getText().toString());
        dialog.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        // The row disappears only after the server deletes the goods and the list reloads.
        AppTestServer.waitFor(() -> !names(onSaleTab).contains("黄桃果干 200g"));
        assertEquals(onSale.size() - 1, adapter(onSaleTab).getData().size());
        // Checks the server as well as the screen; later tests in this class see the shorter
        // shelf.
        assertFalse(onSaleNames().contains("黄桃果干 200g"));
    }

    @Test
    public void emptyShelfShowsTheEmptyViewAndCannotBeManaged() throws Exception {
        // This guide's shelf has no goods on sale.
        AppTestServer.signIn("13800000002");
        MyWearHouseActivity activity = open();
        GoodsOnlineFragment onSaleTab = tab(activity, 0);
        // An empty list shows exactly one empty view in place of rows.
        AppTestServer.waitFor(() -> onSaleTab.getBinding() != null && adapter(onSaleTab).getEmptyViewCount() == 1);
        // The empty load posts an event with code 65632 on the bus.
        assertTrue(events.contains(65632));
        // The sort controls are hidden when there is nothing to sort.
        assertEquals(View.GONE, onSaleTab.getBinding().rlChangMove.getVisibility());

        activity.getBinding().tvEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing to manage, the button keeps its 管理 label.
        assertEquals("管理", activity.getBinding().tvEdit.getText().toString());
        // No delete bar is shown for an empty shelf.
        assertEquals(View.GONE, onSaleTab.getBinding().rlBottomDelete.getVisibility());
    }
}
