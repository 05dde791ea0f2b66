/*
 * Shows the withdrawal history list. The first load waits for loadLazyData. Later full reloads
 * come from refresh() and from any RefreshInComeEvent on the EventBus, and load-more comes from
 * the adapter's RequestLoadMoreListener. All of them go through withdrawalRecord with REFRESH_LOAD
 * or LOAD_MORE. The EventBus registration made in initView is removed in onDetach. setData writes
 * the total amount withdrawn so far into the tip text.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;
import android.text.Html;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentWithdrawalRecordBinding;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserWithdrawalRecordViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalRecordFragment extends BaseBindingFragment<UserFragmentWithdrawalRecordBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_withdrawal_record;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserWithdrawalRecordViewModel(getBinding());
    }

    @Override
    protected void loadLazyData() {
        super.loadLazyData();
        // The first page is fetched here, not in initView.
        getBinding().getViewModel().withdrawalRecord(LoadState.REFRESH_LOAD);
    }

    public void setData(String totalAmount) {
        // Html.fromHtml renders the two nested small tags, so the ￥ sign shows smaller than the
        // amount; with "12.50" the text reads 历史累计提现 ￥12.50.
        getBinding().tvTipMsg.setText(Html.fromHtml("历史累计提现 <font><small><small>￥</small></small></font>" + totalAmount));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getBinding() != null) {
            // Attaching the listener with the RecyclerView lets the adapter call
            // onLoadMoreRequested near the end of the list; this is skipped when the binding is
            // null.
            getBinding().getViewModel().getAdapter().setOnLoadMoreListener(this, getBinding().mRecyclerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(RefreshInComeEvent event) {
        // Delivered on the main thread, so the reload can touch the binding; every
        // RefreshInComeEvent reloads from the start.
        getBinding().getViewModel().withdrawalRecord(LoadState.REFRESH_LOAD);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getBinding().getViewModel().withdrawalRecord(LoadState.LOAD_MORE);
    }

    /**
     * Public full reload for a caller holding this fragment, the same request as the event
     * handler.
     */
    public void refresh() {
        getBinding().getViewModel().withdrawalRecord(LoadState.REFRESH_LOAD);
    }
}
