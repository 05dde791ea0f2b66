/*
 * Checks the screen that offers goods for the guide's shelf. Each test signs in and opens the
 * screen by its route with a from-page extra of 0, then waits for the first page and taps a row's
 * add button. A successful add is seen three ways: an EventBus event caught by the test's
 * subscriber, a toast, and the server's on-sale list read synchronously through the API. The
 * second test taps a goods of a shop the guide has not joined and expects a dialog fragment
 * instead, with nothing added.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

import org.greenrobot.eventbus.Subscribe;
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
import java.util.List;

/** Choosing goods for the shelf (/goods/select): the shops' goods not on the shelf yet, added on tap. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSelectActivityTest {

    private Application app;
    /**
     * Event codes caught for the current test; setUp registers and tearDown unregisters, so the
     * instance does not stay on the bus.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestServer.freshProcess();
        // Registered before any screen opens, so events posted while loading are recorded too.
        EventBusUtils.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtils.unregister(this);
        Glide.tearDown();
    }

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getEventCode());
    }

    private GoodsSelectActivity open() throws Exception {
        ARouter.getInstance().build("/goods/select").withInt(Constants.Goods.FROM_PAGE, 0).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /goods/select", started);
        GoodsSelectActivity activity = Robolectric.buildActivity(GoodsSelectActivity.class, started).setup().get();
        // open returns only after the first page has loaded, so callers can read rows straight
        // away.
        AppTestServer.waitFor(() -> !adapter(activity).getData().isEmpty());
        return activity;
    }

    private static HomeShopGoodsAdapter adapter(GoodsSelectActivity activity) {
        return activity.getBinding().getViewModel().getHomeGoodsAdapter();
    }

    private static List<String> onSaleGoodsIds() {
        List<String> ids = new ArrayList<>();
        for (GoodsInfoModel goods : RxHttpUtils.createApi(GoodsApiService.class).getOnlineGoodsList("", 1)
                .blockingFirst().getData().getItems()) {
            // Collects the goods id (getGoodsId), so the result can be checked against catalogue
            // ids such as 2002.
            ids.add(goods.getGoodsId());
        }
        return ids;
    }

    private static View row(GoodsSelectActivity activity, int position) {
        // Returns null when the position is not laid out.
        return activity.getBinding().recycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void addingAGoodsOfAJoinedShopPutsItOnTopOfTheShelf() throws Exception {
        AppTestServer.signIn("13800000001");
        // Precondition: goods 2002 is not on the shelf before the add.
        assertFalse(onSaleGoodsIds().contains("2002"));
        GoodsSelectActivity activity = open();

        // Category 坚果炒货: of its goods only 2002 is not on the shelf yet.
        activity.getBinding().btnAllCategry.performClick();
        // The category button shows a PopupWindow, which Robolectric records.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        // idle lets the popup fill its tag list before the tags are counted.
        shadowOf(Looper.getMainLooper()).idle();
        TagFlowLayout tags = popup.getContentView().findViewById(R.id.attr_tf);
        // Five category tags; the one at index 3 is picked below.
        assertEquals(5, tags.getChildCount());
        assertEquals("坚果炒货", ((TextView) tags.getChildAt(3).findViewById(R.id.search_history_tv)).getText().toString());
        tags.getChildAt(3).performClick();
        // Confirm applies the chosen category and reloads the list.
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        // Only one goods of that category is left to offer.
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 1);
        assertEquals("手剥山核桃 500g", adapter(activity).getData().get(0).getGoodsName());
        assertEquals("坚果炒货", activity.getBinding().btnAllCategry.getText().toString());

        TextView add = row(activity, 0).findViewById(R.id.tv_add);
        assertEquals("加入货架", add.getText().toString());
        add.performClick();
        // Waits for the add event code; the toast and the server are checked after it.
        AppTestServer.waitFor(() -> events.contains(65623));
        assertEquals("已加入我的货架", ShadowToast.getTextOfLatestToast());
        // A newly added goods goes to the top: index 0 of the on-sale list.
        assertEquals("2002", onSaleGoodsIds().get(0));
    }

    @Test
    public void addingAGoodsOfAShopNotJoinedShowsTheJoinShopDialog() throws Exception {
        AppTestServer.signIn("13800000001");
        GoodsSelectActivity activity = open();
        // Default order: shop 101 first; the guide has not joined it.
        assertEquals("玻尿酸补水面膜 10片装", adapter(activity).getData().get(0).getGoodsName());
        // The first row belongs to a shop the guide has not joined.
        row(activity, 0).findViewById(R.id.tv_add).performClick();

        // The dialog is a fragment, found by its class name used as the tag.
        AppTestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()) != null);
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("暂未入驻", dialog.getBinding().commonPopDialogTitle.getText().toString());
        // No add event was posted, and the server's shelf is unchanged.
        assertFalse(events.contains(65623));
        assertFalse(onSaleGoodsIds().contains("1001"));
        // The list keeps all ten rows after the refused add.
        assertTrue(adapter(activity).getData().size() == 10);
    }
}
