/*
 * Exercises the goods search screen end to end: it is reached by its ARouter path, and the device
 * position is simulated through Robolectric's LocationManager shadow. Keywords typed into the
 * search box go through the screen's debounced watcher to the test server. Assertions read the
 * view model's two adapters, search results and nearby shops, plus the rows laid out on screen.
 * setUp clears LocationHelper's stored coordinates by reflection before every test, so a position
 * from one test cannot reach the next. The filter tests open the sort and distance popups and
 * click an option, which runs the current keyword's search again.
 */
package com.jalleto.dianbo.module.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.PopupWindow;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodSearchAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchBinding;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Goods search (/goods/searchGoodsList): keyword search over the server's goods and shops, nearby shops, empty results. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        // The server is restarted once per class; freshProcess runs before every test.
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        app = RuntimeEnvironment.getApplication();
        // LocationHelper is a process-wide singleton: start each test without a position.
        for (String name : new String[]{"mLatitude", "mLongitude"}) {
            // Reflection is needed because the fields are private; both coordinates are reset on
            // the shared instance.
            Field field = LocationHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(LocationHelper.getInstance(), "");
        }
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** The device's GPS reports a position (a few hundred metres from shop 101 in the seed). */
    private void deviceAt(double lat, double lon) {
        // Grants the location permissions and enables the GPS provider in the shadows, so the fix
        // below is reported as a GPS reading.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // The shadow LocationManager reports this fix to the listeners registered with it.
        shadowOf(manager).simulateLocation(location);
    }

    private GoodsSearchActivity openSearch() throws InterruptedException {
        // Navigation by route path; Robolectric records the intent instead of starting the
        // activity, and the next line picks it up.
        ARouter.getInstance().build("/goods/searchGoodsList").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started for /goods/searchGoodsList", started);
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, started).setup().get();
        // The search box is watched from a task posted to the main thread, and its first (empty)
        // text is skipped after the 200 ms debounce: text typed sooner than that would be skipped
        // in its place. Let the screen settle, as it has before a user types.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // The second idle delivers whatever the watcher posted back to the main thread during the
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GoodSearchAdapter results(GoodsSearchActivity activity) {
        return activity.getBinding().getViewModel().getGoodsSearchAdapter();
    }

    private static List<String> names(GoodsSearchActivity activity) {
        // Reads the adapter's backing list, so a waitFor on this list sees each new result set as
        // it arrives.
        List<String> names = new ArrayList<>();
        for (GoodsSearchModel.ItemsBean item : results(activity).getData()) {
            names.add(item.getGoodsName());
        }
        return names;
    }

    @Test
    public void keywordListsMatchingGoodsAndNearbyShopsAreRecommended() throws Exception {
        deviceAt(30.2760, 120.1570);
        GoodsSearchActivity activity = openSearch();
        GoodsActivitySearchBinding binding = activity.getBinding();

        // Nearby (within 1 km): only shop 101; shop 102 is about 7 km away.
        AppTestServer.waitFor(() -> binding.rlRecommond.getVisibility() == View.VISIBLE);
        // Only the adapter data is counted here; the row check below confirms that the name is
        // also bound into the view.
        List<ShopNearModel> shops = binding.getViewModel().getShopNearAdapter().getData();
        assertEquals(1, shops.size());
        assertEquals("小鱼优选美妆旗舰店", shops.get(0).getShopName());
        View shopRow = binding.recyclerRecommond.getLayoutManager().findViewByPosition(0);
        assertEquals("小鱼优选美妆旗舰店", ((TextView) shopRow.findViewById(R.id.goods_name)).getText().toString());

        // A goods-name keyword lists the matching goods of every shop.
        binding.goodsTextEt.setText("烟酰胺");
        // setText triggers the debounced watcher; waitFor polls until both matching goods have
        // arrived.
        AppTestServer.waitFor(() -> results(activity).getData().size() == 2);
        assertEquals(Arrays.asList("烟酰胺美白精华 30ml", "身体乳 烟酰胺 250ml"), names(activity));
        // search_type tells which kind of match the server returned: goods for a match on a goods
        // name.
        assertEquals("goods", binding.getViewModel().search_type);
        // The filter bar shows once the search has results.
        assertEquals(View.VISIBLE, binding.searchFilter.getVisibility());
        View row = binding.searchRv.getLayoutManager().findViewByPosition(0);
        assertEquals("烟酰胺美白精华 30ml", ((TextView) row.findViewById(R.id.goods_name)).getText().toString());
        // Sales count and commission rate are shown as formatted labels, not raw numbers.
        assertEquals("已售1890件", ((TextView) row.findViewById(R.id.goods_count)).getText().toString());
        assertEquals("佣金18%", ((TextView) row.findViewById(R.id.goods_rate)).getText().toString());

        // No goods is named after a shop: the shop's goods are listed instead.
        binding.goodsTextEt.setText("山野");
        // Waits for the exact list, so the order of the shop's goods is checked as well as their
        // count.
        AppTestServer.waitFor(() -> names(activity).equals(
                Arrays.asList("每日坚果 30袋装", "手剥山核桃 500g", "芒果干 250g", "黄桃果干 200g")));
        // search_type switches to shop when the keyword matched a shop rather than goods.
        assertEquals("shop", binding.getViewModel().search_type);

        // A recommended shop opens its shop home.
        shopRow.performClick();
        Intent shopHome = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeShopActivity.class.getName(), shopHome.getComponent().getClassName());
        // The shop home gets the shop id as a string extra.
        assertEquals("101", shopHome.getStringExtra(HomeShopActivity.SHOP_ID));
    }

    @Test
    public void keywordWithoutMatchesShowsTheEmptyView() throws Exception {
        deviceAt(30.2760, 120.1570);
        GoodsSearchActivity activity = openSearch();
        GoodsActivitySearchBinding binding = activity.getBinding();

        binding.goodsTextEt.setText("面膜");
        // A first non-empty result is awaited, so the empty view below comes from the no-match
        // keyword and not from the screen's initial state.
        AppTestServer.waitFor(() -> results(activity).getData().size() == 1);

        binding.goodsTextEt.setText("无人机");
        // Both conditions are checked: the data must be empty and the single empty view must be in
        // place.
        AppTestServer.waitFor(() -> results(activity).getData().isEmpty() && results(activity).getEmptyViewCount() == 1);
        // The empty view sits at adapter position 0.
        View empty = binding.searchRv.getLayoutManager().findViewByPosition(0);
        assertEquals("没有找到相关商品，换个关键词试试", ((TextView) empty.findViewById(R.id.empty_name)).getText().toString());

        // The clear button empties the box: no request, the filter bar goes away.
        binding.goodsTextEt.setText("面膜");
        AppTestServer.waitFor(() -> results(activity).getData().size() == 1);
        // Started from a loaded list, so the emptying below can only come from the clear button.
        binding.goodsTextClear.performClick();
        assertEquals("", binding.goodsTextEt.getText().toString());
        AppTestServer.waitFor(() -> results(activity).getData().isEmpty());
        assertEquals(View.GONE, binding.searchFilter.getVisibility());
    }

    @Test
    public void withoutAPositionNothingIsSearchedOrRecommended() throws Exception {
        // No deviceAt call here: the coordinates stay cleared from setUp, so the search is refused
        // with a toast.
        GoodsSearchActivity activity = openSearch();
        GoodsActivitySearchBinding binding = activity.getBinding();

        binding.goodsTextEt.setText("面膜");
        // The toast is the only visible sign of the refusal; the lists below stay empty and
        // hidden.
        AppTestServer.waitFor(() -> "坐标不能为空~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(results(activity).getData().isEmpty());
        assertEquals(View.GONE, binding.searchFilter.getVisibility());
        assertEquals(View.GONE, binding.rlRecommond.getVisibility());
    }

    /** Opens the filter tab and picks the option named so in its popup. */
    private void pick(GoodsActivitySearchBinding binding, int tab, String option) {
        ((ViewGroup) binding.searchFilter).getChildAt(tab).performClick();
        // The tab click shows a PopupWindow that Robolectric records but never lays out, so its
        // content is measured and laid out at 720 × 1280 for the RecyclerView to create its rows.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView list = content.findViewById(com.jalleto.dianbo.module.common.R.id.rv_content);
        // Only the rows the list has laid out are scanned; an option outside the 1280 px window is
        // not found, and the method throws an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (option.equals(((TextView) row.findViewById(com.jalleto.dianbo.module.common.R.id.tv_content)).getText().toString())) {
                row.performClick();
                // idle runs the new search that the choice starts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void aSortOrDistanceChoiceSearchesTheKeywordAgainWithIt() throws Exception {
        deviceAt(30.2760, 120.1570);
        GoodsSearchActivity activity = openSearch();
        GoodsActivitySearchBinding binding = activity.getBinding();

        binding.goodsTextEt.setText("烟酰胺");
        AppTestServer.waitFor(() -> names(activity).equals(Arrays.asList("烟酰胺美白精华 30ml", "身体乳 烟酰胺 250ml")));
        // Tab 0 is the sort popup; this choice reverses the order of the two results.
        pick(binding, 0, "销量优先");
        AppTestServer.waitFor(() -> names(activity).equals(Arrays.asList("身体乳 烟酰胺 250ml", "烟酰胺美白精华 30ml")));
        // sort_by holds the server-side sort key for the chosen option.
        assertEquals("sales.desc", binding.getViewModel().sort_by);

        // The shop named 山野 is about 7 km away: within 1 km nothing is found.
        binding.goodsTextEt.setText("山野");
        // All four goods of the shop arrive before the distance filter is applied.
        AppTestServer.waitFor(() -> names(activity).size() == 4);
        // Tab 1 is the distance popup.
        pick(binding, 1, "1km");
        AppTestServer.waitFor(() -> results(activity).getData().isEmpty() && results(activity).getEmptyViewCount() == 1);
        // distance holds the chosen radius as a string.
        assertEquals("1", binding.getViewModel().distance);
    }
}
