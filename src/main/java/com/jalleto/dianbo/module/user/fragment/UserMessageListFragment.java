/*
 * Message list with rows that swipe to reveal, inside a refresh RecyclerView. The list calls back
 * here for pull-to-refresh and auto load-more, and each callback is forwarded to the view model's
 * getData with the matching LoadState. setAllRead lets a caller mark every message read through
 * the view model.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMesageListBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserMessageListViewModel;
import com.jalleto.dianbo.module.user.views.SwipeItemLayout;

public class UserMessageListFragment extends BaseBindingFragment<UserFragmentMesageListBinding> implements BaseRefreshAutoLoadMoreRecyclerView.CallBack {
    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_mesage_list;
    }

    @Override
    protected UserMessageListViewModel getViewModel() {
        return new UserMessageListViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The swipe touch listener goes on the inner RecyclerView so row swipes are handled as the
        // list scrolls.
        getBinding().findRefreshRv.getRecyclerView().addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // Connects the refresh view's pull and end-of-list events to onRefresh and onLoadMore.
        getBinding().findRefreshRv.setCallBack(this);
    }

    /**
     * Public entry point for a caller holding this fragment; it delegates to the view model.
     */
    public void setAllRead() {
        getBinding().getViewModel().setAllRead();
    }

    @Override
    public void onLoadMore() {
        getBinding().getViewModel().getData(LoadState.LOAD_MORE);
    }

    @Override
    public void onRefresh() {
        getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
    }
}
