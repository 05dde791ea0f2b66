/*
 * Runs the goods search screen through a GoodsSearchViewModel. It sends result rows and
 * nearby-shop rows to their detail screens and sets up a two-tab sort and distance filter.
 * initView first asks for a location fix if the coordinates are empty. It then lets the base setup
 * run and reads the view model back from the binding. Next it copies the coordinates into the view
 * model and starts the first search. Each filter pick updates one view-model field, drops the
 * running subscription and searches again with the same text field, coordinates and page.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.AssetsUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.filterview.FilterItemModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchBinding;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：输入关键字搜索商品（停止输入 200ms 后请求），附近推荐店铺
 */
@Route(path = "/goods/searchGoodsList")
public class GoodsSearchActivity extends BaseBindingActivity<GoodsActivitySearchBinding> {

    /** 排序筛选项 id 对应的 sort_by */
    private static final String[] SORTS = {"", "sales.desc", "commissionRate.desc", "distance"};

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_search;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsSearchViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 搜索与推荐店铺都需要坐标：还没有定位时先取一次系统定位（推荐店铺在创建 viewModel 时就请求）
        if (EmptyUtil.isEmpty(LocationHelper.getInstance().getLatitude()) || EmptyUtil.isEmpty(LocationHelper.getInstance().getLongitude())) {
            LocationHelper.getInstance().initLocation();
        }
        // The view model is read from the binding only after the base initView has run.
        super.initView(savedInstanceState);
        GoodsSearchViewModel viewModel = getBinding().getViewModel();
        viewModel.initEmptyView();
        getBinding().searchRefresh.setEnableRefresh(false);
        getBinding().searchRv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().searchRv.setAdapter(viewModel.getGoodsSearchAdapter());
        // Result rows open the goods detail route with the tapped row's goods id, and the cast
        // expects the search adapter to hold GoodsSearchModel.ItemsBean items.
        viewModel.getGoodsSearchAdapter().setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/goods/commodity")
                        .withString(GoodsDetailActivity.GOODS_ID, ((GoodsSearchModel.ItemsBean) adapter.getData().get(position)).getGoodsId())
                        .navigation(this));
        // Nearby-shop rows open the shop home page for the tapped shop's id.
        viewModel.getShopNearAdapter().setOnItemClickListener((adapter, view, position) ->
                HomeShopActivity.start(this, ((ShopNearModel) adapter.getData().get(position)).getShopId()));

        initFilterView(viewModel);
        // The coordinates are stored on the view model so that the filter callback can reuse
        // viewModel.lat and viewModel.lon for every later search.
        viewModel.lat = LocationHelper.getInstance().getLatitude();
        viewModel.lon = LocationHelper.getInstance().getLongitude();
        // The first search passes the view model's own search_type, while later filter searches
        // pass an empty search type instead.
        viewModel.getSearchList(getBinding().goodsTextEt, viewModel.sort_by, viewModel.distance, viewModel.search_type,
                viewModel.lat, viewModel.lon, viewModel.page);
    }

    /** 排序与距离筛选：选中一项后按新的条件重新搜索当前关键字 */
    private void initFilterView(GoodsSearchViewModel viewModel) {
        // Each list needs at least one entry, because its first entry's name becomes the tab
        // label.
        List<FilterItemModel> sortData = AssetsUtils.getSearchFilterSortData();
        List<FilterItemModel> distanceData = AssetsUtils.getSearchFilterDistanceData();
        // The last argument puts sort at tab index 0 and distance at index 1, which is what the
        // listener tests to tell them apart.
        getBinding().searchFilter.addFilterItem(sortData.get(0).getName(), new ArrayList<>(sortData), 4, 0);
        getBinding().searchFilter.addFilterItem(distanceData.get(0).getName(), new ArrayList<>(distanceData), 4, 1);
        getBinding().searchFilter.setOnSelectResultListener(result -> {
            if (result.getTabIndex() == 0) {
                // The sort item id indexes SORTS directly, so it must stay within 0..3; for
                // example, id 1 gives "sales.desc" and id 0 gives an empty sort.
                viewModel.sort_by = SORTS[result.getItemId()];
            } else {
                // A negative id clears the distance filter, and any other id is sent as its
                // decimal text, so id 5 becomes "5".
                viewModel.distance = result.getItemId() < 0 ? "" : String.valueOf(result.getItemId());
            }
            // 旧的订阅带着旧条件：取消后重新订阅，当前关键字马上按新条件搜索（搜索类型仍由服务端按关键字判断）
            viewModel.unDisposable();
            viewModel.getSearchList(getBinding().goodsTextEt, viewModel.sort_by, viewModel.distance, "",
                    viewModel.lat, viewModel.lon, viewModel.page);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The clear button only empties the search text field.
        if (v.getId() == R.id.goods_text_clear) {
            getBinding().goodsTextEt.setText("");
        } else if (v.getId() == R.id.common_title_back) {
            finish();
        }
    }
}
