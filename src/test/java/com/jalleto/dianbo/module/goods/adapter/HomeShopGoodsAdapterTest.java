/*
 * Checks the add-to-shelf button on a shop's goods list against AppTestServer for two seeded
 * accounts. openShop routes to the shop page and waits until the goods adapter has data. row maps
 * a goods name to its laid-out row through the adapter's index. shelfStatus reads the server's
 * shelf state with a direct blocking API call, separate from the page. The joined account sees the
 * status go from "0" to "1" and a second tap refused. The other account gets the pop dialog, and
 * the status does not change.
 */
package com.jalleto.dianbo.module.goods.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.HomeShopActivity;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** "加入货架" on a shop's goods row (shelf/add2Shelf): added for a guide who joined the shop, refused (-500 dialog) otherwise. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopGoodsAdapterTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton; tearing it down after each test stops its state
        // from carrying into the next Robolectric application.
        Glide.tearDown();
    }

    private HomeShopActivity openShop(String shopId) throws Exception {
        // navigation(app) records the start on the shadow application instead of launching it, so
        // the intent can be read back on the next line.
        ARouter.getInstance().build("/goods/shopHome").withString("shop_id", shopId).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        HomeShopActivity activity = Robolectric.buildActivity(HomeShopActivity.class, started).setup().get();
        // The goods list loads asynchronously after setup, and rows can only be found once the
        // adapter holds data.
        AppTestServer.waitFor(() -> !activity.getBinding().getViewModel().getHomeGoodsAdapter().getData().isEmpty());
        return activity;
    }

    private static View row(HomeShopActivity activity, String goodsName) {
        // Rows are found by adapter index, because the view at that position belongs to that goods
        // entry; a name that is not in the data fails the test.
        List<GoodsInfoModel> goods = activity.getBinding().getViewModel().getHomeGoodsAdapter().getData();
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getGoodsName().equals(goodsName)) {
                // findViewByPosition returns only rows the layout manager has laid out, so the
                // goods must sit within the first screen.
                return activity.getBinding().recycler.getLayoutManager().findViewByPosition(i);
            }
        }
        throw new AssertionError("no row " + goodsName);
    }

    private static String shelfStatus(String shopId, String goodsId) {
        // A blocking call on the goods service returns the shop's first response directly, so the
        // server's state can be checked without refreshing the page.
        for (GoodsInfoModel goods : RxHttpUtils.createApi(GoodsApiService.class)
                .getHomeShopGoodsList(shopId, "", "default", 1).blockingFirst().getData().getItems()) {
            if (goods.getGoodsId().equals(goodsId)) {
                return goods.getShelfStatus();
            }
        }
        // Fails if the goods id is not among that response's items.
        throw new AssertionError("no goods " + goodsId);
    }

    @Test
    public void goodsOfAJoinedShopGoOnTheShelfOnce() throws Exception {
        // 13800000001 has joined shop 102 in the seed.
        AppTestServer.signIn("13800000001");
        HomeShopActivity activity = openShop("102");
        // "0" before the tap and "1" after it show that the server itself recorded the shelf add.
        assertEquals("0", shelfStatus("102", "2002"));
        TextView add = row(activity, "手剥山核桃 500g").findViewById(R.id.tv_add);
        assertEquals("加入货架", add.getText().toString());

        add.performClick();
        // The add request runs in the background, so the test waits for its success toast rather
        // than asserting right away.
        AppTestServer.waitFor(() -> "已加入我的货架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", shelfStatus("102", "2002"));

        // The row is not refreshed; a second tap is refused by the server.
        add.performClick();
        AppTestServer.waitFor(() -> "商品已在您的货架上".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsOfAShopNotJoinedShowTheJoinFirstDialog() throws Exception {
        // 13800000003's application to shop 101 was refused in the seed.
        AppTestServer.signIn("13800000003");
        HomeShopActivity activity = openShop("101");

        row(activity, "玻尿酸补水面膜 10片装").findViewById(R.id.tv_add).performClick();
        AppTestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()) != null);
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("暂未入驻", dialog.getBinding().commonPopDialogTitle.getText().toString());
        assertEquals("您还没有入驻该店铺，入驻成功后才能添加该店铺的商品", dialog.getBinding().commonPopDialogContent.getText().toString());
        // The dialog hides its confirm button, which leaves only dismissal.
        assertEquals(View.GONE, dialog.getBinding().commonPopDialogSureBtn.getVisibility());
        // The refused add leaves the seeded goods off the shelf.
        assertEquals("0", shelfStatus("101", "1001"));
    }
}
