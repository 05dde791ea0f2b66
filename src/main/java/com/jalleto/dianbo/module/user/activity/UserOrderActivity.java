/*
 * Paged order list with a two-tab filter, time at tab 0 and type at tab 1, whose options come from
 * AssetsUtils. The chosen ids are kept in order_time and order_type and sent with every orderList
 * call. A filter change or pull-to-refresh reloads with REFRESH_LOAD, and reaching the list end
 * asks for LOAD_MORE. It is opened with start(Context).
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.AssetsUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.filterview.FilterInfoModel;
import com.jalleto.dianbo.module.common.views.filterview.FilterItemModel;
import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnSelectResultListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityOrderBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserOrderViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserOrderActivity extends BaseBindingActivity<UserActivityOrderBinding> implements OnSelectResultListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * -1 means no choice yet; both filters stay -1 until the user picks from the matching tab.
     */
    private int order_type = -1;
    private int order_time = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_order;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Light status bar styling is applied while the view model is being built.
        StatusBarUtil.setLightMode(this);
        return new UserOrderViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFilterView();
        initRecycleView();
        if (null != getBinding()) {
            getBinding().homeRefreshLayout.setOnRefreshListener(this);
            //监听加载更多
            getBinding().getViewModel().getOrderListAdapter().setOnLoadMoreListener(this, getBinding().userRv);
        }
        // First page load with the current filter values, both -1 on first open.
        getBinding().getViewModel().orderList(LoadState.REFRESH_LOAD, order_type, order_time);
    }

    private void initRecycleView() {
        getBinding().userRv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().userRv.setAdapter(getBinding().getViewModel().getOrderListAdapter());
    }

    private void initFilterView() {
        List<FilterItemModel> orderTimeData = AssetsUtils.getOrderFilterTimeData();
        List<FilterItemModel> orderTypeData = AssetsUtils.getOrderFilterTypeData();

        // The first option's name becomes the tab title, so each asset list needs at least one
        // entry or get(0) throws.
        FilterInfoModel timeFilterInfoModel = new FilterInfoModel(orderTimeData.get(0).getName(),
                4, orderTimeData);

        FilterInfoModel typeFilterInfoModel = new FilterInfoModel(orderTypeData.get(0).getName(),
                4, orderTypeData);

        getBinding().userFilter.setOnSelectResultListener(this);

        // The last argument is the tab index that onSelectResult later checks: 0 for time here, 1
        // for type below.
        getBinding().userFilter.addFilterItem(timeFilterInfoModel.getTabName(), timeFilterInfoModel.
                getFilterData(), 4, 0);

        getBinding().userFilter.addFilterItem(typeFilterInfoModel.getTabName(), typeFilterInfoModel.
                getFilterData(), 4, 1);

    }

    @Override
    public void onSelectResult(FilterResultModel filterResultModel) {
        // E.g. picking item 3 on tab 0 sets order_time to 3 while order_type keeps its earlier
        // value; any other tab index changes nothing but still reloads.
        if (filterResultModel.getTabIndex() == 0) {
            order_time = filterResultModel.getItemId();
        } else if (1 == filterResultModel.getTabIndex()) {
            order_type = filterResultModel.getItemId();
        }
        getBinding().getViewModel().orderList(LoadState.REFRESH_LOAD, order_type, order_time);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is skipped when the binding or its view model is missing.
        if (EmptyUtil.isNotEmpty(getBinding()) && EmptyUtil.isNotEmpty(getBinding().getViewModel())) {
            getBinding().getViewModel().orderList(LoadState.REFRESH_LOAD, order_type, order_time);
        }
    }

    /**
     * 底部加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Sends the current filters so the next page matches what is already listed.
        getBinding().getViewModel().orderList(LoadState.LOAD_MORE, order_type, order_time);
    }
}
