/*
 * Pages a list through the UserNoAccountViewModel it builds over the binding, and reaches that
 * view model again through getBinding().getViewModel(). refresh() and any RefreshInComeEvent ask
 * noAccount for a fresh first page with REFRESH_LOAD. The adapter's load-more callback asks for
 * the next page with LOAD_MORE. Events arrive on the main thread, and only while the fragment is
 * registered, from initView until onDetach.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentNoAccountBinding;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserNoAccountViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoAccountFragment extends BaseBindingFragment<UserFragmentNoAccountBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_no_account;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserNoAccountViewModel(getBinding());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getBinding() != null) {
            // The adapter calls onLoadMoreRequested once the user scrolls this RecyclerView to the
            // end of the loaded items.
            getBinding().getViewModel().getAdapter().setOnLoadMoreListener(this, getBinding().mRecyclerView);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInComeEvent event) {
        getBinding().getViewModel().noAccount(LoadState.REFRESH_LOAD);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getBinding().getViewModel().noAccount(LoadState.LOAD_MORE);
    }

    public void refresh() {
        getBinding().getViewModel().noAccount(LoadState.REFRESH_LOAD);
    }
}
