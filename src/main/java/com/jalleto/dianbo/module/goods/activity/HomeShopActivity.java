/*
 * Shows a shop's home page for the id passed under SHOP_ID, through a HomeShopViewModel that also
 * receives this activity as its GoodsIdListener. initView connects pull-to-refresh and load-more
 * to getData. It routes taps on goods rows through onclicked, the same method the view model can
 * call back, so both paths open the goods detail route. onClick sends the sort, category, apply
 * and description buttons to the view model.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBinding;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.viewmodel.HomeShopViewModel;

/**
 * 店铺首页：店铺信息、申请入驻、按排序和分类筛选的商品列表（下拉刷新、上拉加载更多）
 */
@Route(path = "/goods/shopHome")
public class HomeShopActivity extends BaseBindingActivity<GoodsActivityHomeShopBinding> implements GoodsIdListener {

    /**
     * This is the intent key for the shop id, and getViewModel reads it with getStringExtra, so an
     * intent without it gives the view model a null id.
     */
    public static final String SHOP_ID = "shop_id";

    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, HomeShopActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        if (!(context instanceof Activity)) {
            // A context that is not an activity needs the new-task flag before it can start this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_home_shop;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Passing this as the GoodsIdListener means any goods callback from the view model ends in
        // onclicked.
        return new HomeShopViewModel(getBinding(), getIntent().getStringExtra(SHOP_ID), this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        HomeShopViewModel viewModel = getBinding().getViewModel();
        getBinding().homeRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getData(LoadState.REFRESH_LOAD));
        viewModel.getHomeGoodsAdapter().setOnLoadMoreListener(() -> viewModel.getData(LoadState.LOAD_MORE),
                getBinding().recycler);
        // Rows are cast to GoodsInfoModel, and the goods id is read from the adapter's data at tap
        // time.
        viewModel.getHomeGoodsAdapter().setOnItemClickListener((adapter, view, position) ->
                onclicked(((GoodsInfoModel) adapter.getData().get(position)).getGoodsId()));
    }

    /**
     * 打开商品详情
     */
    @Override
    public void onclicked(String id) {
        // Navigation uses this activity as its context, so the detail screen opens on top of the
        // shop page.
        ARouter.getInstance().build("/goods/commodity")
                .withString(GoodsDetailActivity.GOODS_ID, id)
                .navigation(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        HomeShopViewModel viewModel = getBinding().getViewModel();
        if (v.getId() == R.id.btn_default) {
            viewModel.initPupWindow();
        } else if (v.getId() == R.id.btn_all_categry) {
            viewModel.initAllCateryPupWindow();
        } else if (v.getId() == R.id.tv_apply) {
            // tv_apply starts the view model's join application, and tv_shop_desc calls the view
            // model's start method rather than this class's static start.
            viewModel.applyforIn();
        } else if (v.getId() == R.id.tv_shop_desc) {
            viewModel.start();
        } else if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
