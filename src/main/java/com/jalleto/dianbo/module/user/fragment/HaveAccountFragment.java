/*
 * Shows a paged commission list under a running-total header, driven by the
 * UserHaveAccountViewModel it builds over the binding. Lazy loading, public refresh() and any
 * RefreshInComeEvent ask haveAccount for a fresh first page with REFRESH_LOAD. The adapter's
 * load-more callback asks for the next page with LOAD_MORE. The fragment is on the default
 * EventBus from initView until onDetach, and events are delivered to it on the main thread.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;
import android.text.Html;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHaveAccountBinding;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserHaveAccountViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaveAccountFragment extends BaseBindingFragment<UserFragmentHaveAccountBinding> implements BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_have_account;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserHaveAccountViewModel(getBinding());
    }


    @Override
    protected void loadLazyData() {
        super.loadLazyData();
        getBinding().getViewModel().haveAccount(LoadState.REFRESH_LOAD);
    }

    public void setData(String amount){
        // The currency sign sits inside two nested small tags so it renders smaller than the
        // figure. For amount "12.50" the text reads the label, a reduced ￥, then 12.50.
        getBinding().tvTipMsg.setText(Html.fromHtml("历史累计佣金 <font><small><small>￥</small></small></font>" + amount));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getBinding() != null) {
            // Registering against mRecyclerView lets the adapter call onLoadMoreRequested when the
            // user scrolls to the end of the loaded items. getBinding() is checked first because
            // every call below goes through it.
            getBinding().getViewModel().getAdapter().setOnLoadMoreListener(this, getBinding().mRecyclerView);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInComeEvent event) {
        getBinding().getViewModel().haveAccount(LoadState.REFRESH_LOAD);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getBinding().getViewModel().haveAccount(LoadState.LOAD_MORE);
    }

    public void refresh() {
        getBinding().getViewModel().haveAccount(LoadState.REFRESH_LOAD);
    }
}
