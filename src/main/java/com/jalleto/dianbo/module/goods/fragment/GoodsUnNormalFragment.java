/*
 * Hosts a binding-backed list screen registered under the router path /goods/unNormalGoods, with
 * its tab type carried in the fragment arguments. The base fragment builds a
 * GoodsUnNormalViewModel from the binding. A pull-to-refresh gesture reaches onRefresh, which asks
 * the binding's view model to reload with LoadState.REFRESH_LOAD.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentUnnormalBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsUnNormalViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/***
 * 异常商品列表
 */
@Route(path = "/goods/unNormalGoods")
public class GoodsUnNormalFragment extends BaseBindingFragment<GoodsFragmentUnnormalBinding> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 创建Fragment
     */
    public static GoodsUnNormalFragment newInstance(int tabType) {
        GoodsUnNormalFragment fragment = new GoodsUnNormalFragment();
        Bundle bundle = new Bundle();
        // Keeping the tab type in the arguments rather than a field lets a fragment that the
        // system recreates read it back under Constants.Goods.TAB_TYPE.
        bundle.putInt(Constants.Goods.TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment_unnormal;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // A new view model wraps the binding; onRefresh later reaches it through
        // getBinding().getViewModel() rather than a stored field.
        return new GoodsUnNormalViewModel(getBinding());
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both checks ignore a refresh that arrives before the binding exists or before a view
        // model has been set on it.
        if (EmptyUtil.isNotEmpty(getBinding()) && EmptyUtil.isNotEmpty(getBinding().getViewModel())) {
            getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
