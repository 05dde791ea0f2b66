/*
 * Shows a paged list of reward records under a header with the accumulated reward total, through
 * the UserRewardRecordViewModel it builds over the binding. Lazy loading, public refresh() and any
 * RefreshInComeEvent ask rewardRecord for a fresh first page with REFRESH_LOAD. Scrolling to the
 * end asks for the next page with LOAD_MORE. setData only rewrites the header text and leaves the
 * list alone. The fragment listens on the default EventBus from initView until onDetach.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;
import android.text.Html;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentRewardRecordBinding;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserRewardRecordViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardRecordFragment extends BaseBindingFragment<UserFragmentRewardRecordBinding> implements BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_reward_record;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserRewardRecordViewModel(getBinding());
    }


    @Override
    protected void loadLazyData() {
        super.loadLazyData();
        getBinding().getViewModel().rewardRecord(LoadState.REFRESH_LOAD);
    }

    public void setData(String amount){
        // The two small tags shrink the currency sign relative to the amount. For amount "300" the
        // header shows the label, a reduced ￥, then 300.
        getBinding().tvTipMsg.setText(Html.fromHtml("历史累计打赏 <font><small><small>￥</small></small></font>" + amount));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getBinding() != null) {
            // Hooks the adapter's load-more to mRecyclerView so reaching the list end calls
            // onLoadMoreRequested. The null check on the binding guards this one call.
            getBinding().getViewModel().getAdapter().setOnLoadMoreListener(this, getBinding().mRecyclerView);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInComeEvent event) {
        getBinding().getViewModel().rewardRecord(LoadState.REFRESH_LOAD);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getBinding().getViewModel().rewardRecord(LoadState.LOAD_MORE);
    }

    public void refresh() {
        getBinding().getViewModel().rewardRecord(LoadState.REFRESH_LOAD);
    }
}
