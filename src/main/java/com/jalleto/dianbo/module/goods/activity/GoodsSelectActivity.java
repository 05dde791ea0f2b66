/*
 * Runs the goods selection screen through a GoodsSelectViewModel, which is built with the
 * FROM_PAGE extra, or 0 when that extra is absent. initView sends pull-to-refresh and the
 * adapter's load-more callback to the same getData method. onClick opens the sort or category
 * popup or closes the screen.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySelectBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSelectViewModel;

/**
 * 选品：还没加入货架的商品，按排序和分类筛选，加入我的货架（下拉刷新、上拉加载更多）
 */
@Route(path = "/goods/select")
public class GoodsSelectActivity extends BaseBindingActivity<GoodsActivitySelectBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_select;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsSelectViewModel(getBinding(), getIntent().getIntExtra(Constants.Goods.FROM_PAGE, 0));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GoodsSelectViewModel viewModel = getBinding().getViewModel();
        // Refresh and load-more share getData, and only the LoadState value passed in tells the
        // two paths apart.
        getBinding().homeRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getData(LoadState.REFRESH_LOAD));
        // Load-more is attached to the binding's recycler view, so the adapter watches that list
        // for the trigger.
        viewModel.getHomeGoodsAdapter().setOnLoadMoreListener(() -> viewModel.getData(LoadState.LOAD_MORE),
                getBinding().recycler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        GoodsSelectViewModel viewModel = getBinding().getViewModel();
        // btn_default opens the sort popup and btn_all_categry opens the category popup, and both
        // are handled entirely by the view model.
        if (v.getId() == R.id.btn_default) {
            viewModel.initPupWindow();
        } else if (v.getId() == R.id.btn_all_categry) {
            viewModel.initAllCateryPupWindow();
        } else if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
