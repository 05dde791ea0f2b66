/*
 * Hosts the group-send list in a refresh RecyclerView that loads more on its own. The list's
 * pull-to-refresh and auto load-more callbacks are forwarded to the view model's getData with
 * REFRESH_LOAD or LOAD_MORE. The view model decides what each state fetches and where the results
 * go.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentGroupSendBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserGroupSendViewModel;

public class UserGroupSendFragment extends BaseBindingFragment<UserFragmentGroupSendBinding> implements BaseRefreshAutoLoadMoreRecyclerView.CallBack, BaseQuickAdapter.OnItemClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_group_send;
    }

    @Override
    protected UserGroupSendViewModel getViewModel() {
        return new UserGroupSendViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering as the callback is what connects pulling and scrolling to the end of the
        // list with onRefresh and onLoadMore below.
        getBinding().findRefreshRv.setCallBack(this);
        getBinding().findRefreshRv.setOnItemClickListener(this);

    }

    @Override
    public void onLoadMore() {
        // LOAD_MORE leaves paging to the view model.
        getBinding().getViewModel().getData(LoadState.LOAD_MORE);
    }

    @Override
    public void onRefresh() {
        // REFRESH_LOAD asks the view model for a full reload.
        getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
