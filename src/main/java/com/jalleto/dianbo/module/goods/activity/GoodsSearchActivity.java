package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchBinding;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSearchViewModel;

/**
 * 搜索：输入关键字搜索商品（停止输入 200ms 后请求），附近推荐店铺
 */
@Route(path = "/goods/searchGoodsList")
public class GoodsSearchActivity extends BaseBindingActivity<GoodsActivitySearchBinding> {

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
        super.initView(savedInstanceState);
        GoodsSearchViewModel viewModel = getBinding().getViewModel();
        viewModel.initEmptyView();
        getBinding().searchRefresh.setEnableRefresh(false);
        getBinding().searchRv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().searchRv.setAdapter(viewModel.getGoodsSearchAdapter());
        viewModel.getGoodsSearchAdapter().setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/goods/commodity")
                        .withString("GoodsDetailActivity_gsId", ((GoodsSearchModel.ItemsBean) adapter.getData().get(position)).getGoodsId())
                        .navigation(this));
        viewModel.getShopNearAdapter().setOnItemClickListener((adapter, view, position) ->
                HomeShopActivity.start(this, ((ShopNearModel) adapter.getData().get(position)).getShopId()));

        viewModel.lat = LocationHelper.getInstance().getLatitude();
        viewModel.lon = LocationHelper.getInstance().getLongitude();
        viewModel.getSearchList(getBinding().goodsTextEt, viewModel.sort_by, viewModel.distance, viewModel.search_type,
                viewModel.lat, viewModel.lon, viewModel.page);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.goods_text_clear) {
            getBinding().goodsTextEt.setText("");
        } else if (v.getId() == R.id.common_title_back) {
            finish();
        }
    }
}
