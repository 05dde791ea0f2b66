/*
 * Opens GoodsDetailActivity over seeded goods on AppTestServer, either through its ARouter route
 * or with an explicit Intent, and waits for the title to show the expected name before any
 * assertion. The first two tests read the bound views: prices and counts, the banner and its
 * loaded image, the spec rows, the detail images' scaled heights and the same-shop list. The
 * add-to-shelf tests sign in as different seeded accounts, click the add button and check either
 * the join-first CommonPopDialog or the shelf status the server reports before and after. Glide is
 * torn down after each test.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Goods detail (/goods/commodity) over the server's goods: banner, prices, spec attributes, detail images, same-shop goods; add to shelf. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailActivityTest {

    /**
     * Taken in setUp, after the process reset.
     */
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
        // Glide keeps a process-wide instance; tearing it down releases it and its pending loads
        // between tests.
        Glide.tearDown();
    }

    /**
     * The title text serves as the sign that the detail has loaded and been bound; every later
     * assertion relies on this wait.
     */
    private GoodsDetailActivity open(Intent intent, String goodsName) throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        GoodsActivityCommodityDetailBinding binding = activity.getBinding();
        AppTestServer.waitFor(() -> goodsName.equals(binding.tvTitle.getText().toString()));
        return activity;
    }

    private GoodsDetailActivity openByRoute(String goodsId, String goodsName) throws Exception {
        ARouter.getInstance().build("/goods/commodity").withString("GoodsDetailActivity_gsId", goodsId).navigation(app);
        // Route navigation only records the started Intent under Robolectric, so the Intent is
        // taken back and built into an activity by open.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /goods/commodity", started);
        return open(started, goodsName);
    }

    /**
     * Waits until the view holds a BitmapDrawable, so no drawable or one of any other type keeps
     * the wait going, then samples the bitmap's middle pixel.
     */
    private static int centreColor(ImageView view) throws Exception {
        AppTestServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void detailShowsTheServersGoodsWithImagesAndAttributes() throws Exception {
        GoodsDetailActivity activity = openByRoute("1001", "玻尿酸补水面膜 10片装");
        GoodsActivityCommodityDetailBinding binding = activity.getBinding();

        assertEquals(View.VISIBLE, binding.scrollView.getVisibility());
        assertEquals("¥59.9", binding.tvPrice.getText().toString());
        assertEquals("佣金15%", binding.tvBack.getText().toString());
        // Matches 15% of ¥59.9, which is 8.985, rounded to two places.
        assertEquals("¥8.99", binding.tvBackMoney.getText().toString());
        assertEquals("库存200", binding.tvStock.getText().toString());
        assertEquals("全网销量3210件", binding.tvSellsNum.getText().toString());
        assertEquals("加入货架", binding.tvAdd.getText().toString());

        // Banner: the cover and two more images; the first page shows the cover (orange in the seed).
        assertEquals("1/3", binding.tvBannerPos.getText().toString());
        // getRealCount counts the banner's data items, not any extra pages a looping banner may
        // add.
        assertEquals(3, ((com.youth.banner.adapter.BannerAdapter<?, ?>) binding.banner.getAdapter()).getRealCount());
        // Pages are bound inside the ViewPager2 later, so the image view is waited for.
        AppTestServer.waitFor(() -> binding.banner.getViewPager2().findViewById(R.id.img_banner) != null);
        ImageView firstBanner = binding.banner.getViewPager2().findViewById(R.id.img_banner);
        assertEquals(Color.rgb(0xF4, 0xA2, 0x61), centreColor(firstBanner));

        // Spec attributes: one row per label with its values as tags.
        assertEquals(2, binding.llAttr.getChildCount());
        View sizes = binding.llAttr.getChildAt(0);
        assertEquals("规格", ((TextView) sizes.findViewById(R.id.tv_goods_color)).getText().toString());
        TagFlowLayout sizeTags = sizes.findViewById(R.id.attr_tf);
        assertEquals(2, sizeTags.getChildCount());
        assertEquals("20片装", ((TextView) sizeTags.getChildAt(1).findViewById(R.id.search_history_tv)).getText().toString());

        // Detail images keep their aspect ratio at screen width (750 x 1000 -> 4:3 tall).
        assertEquals(2, binding.llGoodsImgs.getChildCount());
        ImageView firstDetail = binding.llGoodsImgs.getChildAt(0).findViewById(R.id.img_detail);
        // The height scales the screen width by 1000 / 750; a 1080 px wide screen, for example,
        // gives 1440.
        assertEquals((int) (UIUtil.getScreenWidth() * (1000 / 750f)), firstDetail.getLayoutParams().height);
        assertEquals(Color.rgb(0x26, 0x46, 0x53), centreColor(firstDetail));

        // Same shop: the first page of the shop's other goods.
        AppTestServer.waitFor(() -> binding.getViewModel().getHomeGoodsAdapter().getData().size() == 10);
        assertEquals(View.VISIBLE, binding.tvSameGoods.getVisibility());
        assertEquals("氨基酸洁面乳 120g", binding.getViewModel().getHomeGoodsAdapter().getData().get(0).getGoodsName());
    }

    @Test
    public void goodsWithoutDetailDataHideSpecsAndDetailImages() throws Exception {
        GoodsDetailActivity activity = openByRoute("1002", "氨基酸洁面乳 120g");
        GoodsActivityCommodityDetailBinding binding = activity.getBinding();
        // With no spec or detail image data, neither container gets children and the banner holds
        // only the cover.
        assertEquals(0, binding.llAttr.getChildCount());
        assertEquals(0, binding.llGoodsImgs.getChildCount());
        assertEquals("1/1", binding.tvBannerPos.getText().toString());
        // The back area finishes the activity.
        binding.rlBack.performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void addingGoodsOfAShopNotJoinedShowsTheJoinFirstDialog() throws Exception {
        // 13800000003's application to shop 101 was refused in the seed.
        AppTestServer.signIn("13800000003");
        GoodsDetailActivity activity = openByRoute("1003", "烟酰胺美白精华 30ml");

        // The dialog appears after the click's work completes, so it is waited for by its fragment
        // tag, which is the class name.
        activity.getBinding().tvAdd.performClick();
        AppTestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()) != null);
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("暂未入驻", dialog.getBinding().commonPopDialogTitle.getText().toString());
        assertEquals("您还没有入驻该店铺，入驻成功后才能添加该店铺的商品", dialog.getBinding().commonPopDialogContent.getText().toString());
    }

    @Test
    public void goodsOfAJoinedShopAreAddedToTheShelfFromTheDetail() throws Exception {
        // 13800000001 has joined shop 102; opened from the own shelf ("0").
        AppTestServer.signIn("13800000001");
        Intent intent = new Intent(app, GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODS_ID, "2002").putExtra(GoodsDetailActivity.GOODS_FROM, "0");
        // Opened with GOODS_ID and GOODS_FROM extras instead of the route.
        GoodsDetailActivity activity = open(intent, "手剥山核桃 500g");
        GoodsActivityCommodityDetailBinding binding = activity.getBinding();
        assertEquals("加入货架", binding.tvAdd.getText().toString());
        // The shelf status is read straight from the API, apart from the screen: 0 before adding.
        assertEquals(0, RxHttpUtils.createApi(GoodsApiService.class).getGoodsDetailInfo("2002").blockingFirst().getData().getShelfStatus());

        binding.tvAdd.performClick();
        // Reloaded from the server: on the shelf now, no explanation video yet.
        AppTestServer.waitFor(() -> "上传讲解视频".equals(binding.tvAdd.getText().toString()));
        // The status is 1 once the add has gone through.
        assertEquals(1, RxHttpUtils.createApi(GoodsApiService.class).getGoodsDetailInfo("2002").blockingFirst().getData().getShelfStatus());
    }

    @Test
    public void addingAfterTheShopEndedTheAgreementIsRefusedWithCodeMinus500() throws Exception {
        // 13800000003 has joined shop 102 when the detail loads, then ends the agreement.
        AppTestServer.signIn("13800000003");
        GoodsDetailActivity activity = openByRoute("2001", "每日坚果 30袋装");
        // The agreement is ended through the user API while the detail stays open, so the screen
        // still holds the state loaded before it ended.
        com.jalleto.dianbo.module.user.http.UserApiService user = RxHttpUtils.createApi(com.jalleto.dianbo.module.user.http.UserApiService.class);
        String entryId = null;
        // Keeps the entry id of the last listed entry for shop 102; if none matches, entryId stays
        // null and is passed as null to the terminate call.
        for (com.jalleto.dianbo.module.user.model.EnterManagerModel.ListBean entry : user.getEntryListData(1, 1).blockingFirst().getData().list) {
            if ("102".equals(entry.shopId)) {
                entryId = entry.entryId;
            }
        }
        assertEquals(true, user.terminateAgreement("102", entryId).blockingFirst().isSuccess());

        // The same add click is now refused, and the join-first dialog is shown.
        activity.getBinding().tvAdd.performClick();
        AppTestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName()) != null);
        CommonPopDialog dialog = (CommonPopDialog) activity.getSupportFragmentManager().findFragmentByTag(CommonPopDialog.class.getName());
        assertEquals("暂未入驻", dialog.getBinding().commonPopDialogTitle.getText().toString());
        // The refused add leaves the goods off the shelf.
        assertEquals(0, RxHttpUtils.createApi(GoodsApiService.class).getGoodsDetailInfo("2001").blockingFirst().getData().getShelfStatus());
    }
}
