/*
 * Drives the shop home screen and the shop detail screen under Robolectric against the test
 * server. Each test routes to the shop home through ARouter, builds the activity from the captured
 * intent, and waits until both the shop name and the first goods page have arrived. Assertions
 * read the view model's adapter data and the row views, work the sort and category popups through
 * the latest popup window, and follow the description tap into the detail activity. The apply
 * tests also read the audit status straight from the API before and after the tap. Native graphics
 * mode gives real pixels, so the licence image's centre colour can be checked.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBinding;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBinding;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shop home (/goods/shopHome) over the server's shops: header, goods pages, sort and category popups, apply to join; shop detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeShopActivityTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, so the shop seed is shared by every test here.
        AppTestServer.restart();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so a user signed in by one test is not carried into the next.
        UserInfoCache.getInstance().clearCache(app);
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down after each test makes the next
        // activity start a fresh one.
        Glide.tearDown();
    }

    /**
     * ARouter's navigation is only recorded by Robolectric, so the intent is taken from the
     * application shadow and then built into a created, started and resumed activity. The wait
     * needs both the header and a non-empty goods list, so the callers can assert on either at
     * once.
     */
    private HomeShopActivity openShop(String shopId) throws Exception {
        ARouter.getInstance().build("/goods/shopHome").withString("shop_id", shopId).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /goods/shopHome", started);
        HomeShopActivity activity = Robolectric.buildActivity(HomeShopActivity.class, started).setup().get();
        GoodsActivityHomeShopBinding binding = activity.getBinding();
        AppTestServer.waitFor(() -> binding.tvShopName.getText().length() > 0 && !adapter(activity).getData().isEmpty());
        return activity;
    }

    /**
     * Looked up on every call rather than kept, so it always reads the list the view model
     * currently holds, after reloads too.
     */
    private static HomeShopGoodsAdapter adapter(HomeShopActivity activity) {
        return activity.getBinding().getViewModel().getHomeGoodsAdapter();
    }

    private static List<String> names(HomeShopActivity activity) {
        List<String> names = new ArrayList<>();
        for (GoodsInfoModel goods : adapter(activity).getData()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    /**
     * The popup is read from the application shadow, so it is the one opened last by any view. The
     * main looper is idled before returning, so work the popup posted, such as filling its list,
     * has run before callers look up child views.
     */
    private static View popupContent() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView();
    }

    @Test
    public void shopHomeShowsTheShopAndItsGoods_sortAndCategoryChangeTheList() throws Exception {
        HomeShopActivity activity = openShop("101");
        GoodsActivityHomeShopBinding binding = activity.getBinding();

        assertEquals("小鱼优选美妆旗舰店", binding.tvShopName.getText().toString());
        assertEquals("申请入驻", binding.tvApply.getText().toString());
        // First page, in the shop's order; the first row shows name, price and commission.
        assertEquals(10, adapter(activity).getData().size());
        assertEquals("玻尿酸补水面膜 10片装", names(activity).get(0));
        View firstRow = binding.recycler.getLayoutManager().findViewByPosition(0);
        assertEquals("玻尿酸补水面膜 10片装", ((TextView) firstRow.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("¥59.9", ((TextView) firstRow.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("佣金15%", ((TextView) firstRow.findViewById(R.id.tv_back)).getText().toString());
        assertEquals("加入货架", ((TextView) firstRow.findViewById(R.id.tv_add)).getText().toString());

        // Scrolling to the end loads the second (last) page.
        binding.recycler.scrollToPosition(adapter(activity).getItemCount() - 1);
        // The second page adds the remaining 4 (10 + 4 = 14), and the test treats it as the last
        // one.
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 14);

        // Sort: commission high to low.
        binding.btnDefault.performClick();
        RecyclerView sortList = popupContent().findViewById(R.id.recycler);
        assertEquals(3, sortList.getAdapter().getItemCount());
        // Row 1 of the three sort options is the commission-descending one, as the button text
        // checked next shows.
        sortList.getLayoutManager().findViewByPosition(1).performClick();
        AppTestServer.waitFor(() -> names(activity).get(0).equals("防水眼线笔 黑色"));
        assertEquals("佣金由高到低", binding.btnDefault.getText().toString());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // Changing the sort reloads from the first page, so the 14 loaded items drop back to 10.
        assertEquals(10, adapter(activity).getData().size());

        // Category: 彩妆 only, still sorted by commission.
        binding.btnAllCategry.performClick();
        View categories = popupContent();
        TagFlowLayout tags = categories.findViewById(R.id.attr_tf);
        // Child 1 of the three tags is the category checked next. The tap only selects it, and the
        // list changes once tv_sure is pressed.
        assertEquals(3, tags.getChildCount());
        assertEquals("彩妆", ((TextView) tags.getChildAt(1).findViewById(R.id.search_history_tv)).getText().toString());
        tags.getChildAt(1).performClick();
        categories.findViewById(R.id.tv_sure).performClick();
        // The category holds 5 goods, all on one page, and they keep the commission order chosen
        // before.
        AppTestServer.waitFor(() -> adapter(activity).getData().size() == 5);
        assertEquals(Arrays.asList("防水眼线笔 黑色", "丝绒哑光口红 #01", "多色眼影盘 12色", "散粉 定妆控油", "持妆粉底液 30ml"),
                names(activity));
        assertEquals("彩妆", binding.btnAllCategry.getText().toString());
    }

    @Test
    public void shopDetailShowsServicesAndLicence() throws Exception {
        HomeShopActivity home = openShop("101");
        home.getBinding().tvShopDesc.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The detail screen is opened by an explicit intent, which is recorded on the home
        // activity's shadow rather than on the application's.
        assertEquals(HomeShopDetailActivity.class.getName(), started.getComponent().getClassName());
        HomeShopDetailActivity detail = Robolectric.buildActivity(HomeShopDetailActivity.class, started).setup().get();
        GoodsActivityHomeShopDetailBinding binding = detail.getBinding();
        AppTestServer.waitFor(() -> binding.tvShopName.getText().length() > 0);

        assertEquals("小鱼优选美妆旗舰店", binding.tvShopName.getText().toString());
        assertEquals(View.VISIBLE, binding.tvService.getVisibility());
        List<String> services = new ArrayList<>();
        for (int i = 0; i < binding.serviceTf.getChildCount(); i++) {
            services.add(((TextView) binding.serviceTf.getChildAt(i).findViewById(R.id.search_history_tv)).getText().toString());
        }
        // Tags are read in child order, so this also checks the order in which the server lists
        // the services.
        assertEquals(Arrays.asList("正品保障", "7天无理由退货", "48小时发货", "运费险"), services);
        assertEquals(View.VISIBLE, binding.tvLicense.getVisibility());
        // The licence image comes from the server (a green picture in the seed).
        assertEquals(Color.rgb(0x2E, 0x8B, 0x57), centreColor(binding.imgLicence));

        binding.rlBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shopWithoutLicenceHidesTheLicence() throws Exception {
        HomeShopActivity home = openShop("102");
        home.getBinding().tvShopDesc.performClick();
        HomeShopDetailActivity detail = Robolectric.buildActivity(HomeShopDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        GoodsActivityHomeShopDetailBinding binding = detail.getBinding();
        AppTestServer.waitFor(() -> binding.tvShopName.getText().length() > 0);
        assertEquals("山野零食铺", binding.tvShopName.getText().toString());
        assertEquals(View.GONE, binding.tvLicense.getVisibility());
        // Shop 102 has a single service tag and no licence, so the licence label stays GONE.
        assertEquals(1, binding.serviceTf.getChildCount());
    }

    /**
     * Glide may show another drawable before the loaded bitmap, so the wait lasts until a
     * BitmapDrawable is present. The pixel is then read at integer half width and half height.
     */
    private static int centreColor(ImageView view) throws Exception {
        AppTestServer.waitFor(() -> bitmapOf(view.getDrawable()) != null);
        Bitmap bitmap = bitmapOf(view.getDrawable());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // A null drawable or any drawable other than a BitmapDrawable gives null, which keeps the
        // wait in centreColor polling.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static int auditStatus(String shopId) {
        // Asks the server directly through the app's API interface and blocks on the first
        // emission. It bypasses the screen, so it shows what was stored. The tests read -1 as not
        // applied and 0 as under review.
        return RxHttpUtils.createApi(GoodsApiService.class).getHomeShopData(shopId).blockingFirst().getData().getAuditStatus();
    }

    @Test
    public void applyingToJoinIsRecordedAndShownAsUnderReview() throws Exception {
        // This account is expected to be allowed to apply, and the next test uses another that is
        // not.
        AppTestServer.signIn("13800000001");
        assertEquals(-1, auditStatus("101"));
        HomeShopActivity activity = openShop("101");
        GoodsActivityHomeShopBinding binding = activity.getBinding();
        assertEquals("申请入驻", binding.tvApply.getText().toString());

        binding.tvApply.performClick();
        AppTestServer.waitFor(() -> "申请中".equals(binding.tvApply.getText().toString()));
        assertEquals("申请已提交，请等待店铺审核", ShadowToast.getTextOfLatestToast());
        // The server now stores the application for this shop as 0, matching the "申请中" label.
        assertEquals(0, auditStatus("101"));
    }

    @Test
    public void applyingWithoutRealNameAuthenticationIsRefused() throws Exception {
        AppTestServer.signIn("13800000002");
        HomeShopActivity activity = openShop("101");
        GoodsActivityHomeShopBinding binding = activity.getBinding();

        binding.tvApply.performClick();
        AppTestServer.waitFor(() -> "请先完成实名认证后再申请入驻".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请入驻", binding.tvApply.getText().toString());
        // The refusal leaves both the button label and the stored status unchanged at -1.
        assertEquals(-1, auditStatus("101"));
    }
}
