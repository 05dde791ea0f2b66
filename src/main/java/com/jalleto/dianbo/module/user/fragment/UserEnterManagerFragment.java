/*
 * Shows one type of entry-management list in a RecyclerView and pages it through the view model's
 * getEntryListData(type, page). The page counter lives in this fragment. initView, pull-to-refresh
 * and any EnterManagerEvent posted on the EventBus all reset it to 1 and reload the first page,
 * while load-more pre-increments it and asks for the next page. The fragment registers with the
 * default EventBus in initView and unregisters in onDetach, so events reach it only between those
 * two calls.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentEnterManagerBinding;
import com.jalleto.dianbo.module.user.model.EnterManagerEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserEnterManagerViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEnterManagerFragment extends BaseBindingFragment<UserFragmentEnterManagerBinding> implements OnRefreshLoadMoreListener {

    /**
     * List type, passed unchanged to every data request and to the adapter factory; only the
     * constructor sets it.
     */
    private int mEnterManagerType;

    /**
     * Last page requested, counting from 1; after a fresh load and two load-mores it is 3.
     */
    private int page = 1;

    public UserEnterManagerFragment(int type) {
        this.mEnterManagerType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_enter_manager;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserEnterManagerViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Resets paging so a recreated view starts again from the first page.
        page = 1;
        getBinding().getViewModel().getEntryListData(mEnterManagerType, 1);
        // The guard stops a second register when initView runs again for a new view, since
        // EventBus throws on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getBinding().managerRefresh.setOnRefreshLoadMoreListener(this);

        getBinding().managerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().managerRv.setAdapter(getBinding().getViewModel().initRvItemAdapter(mEnterManagerType));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment keeps the counter and the request in step: with page 1 the call asks for
        // page 2 and page becomes 2.
        getBinding().getViewModel().getEntryListData(mEnterManagerType, ++page);
        // Closes the load-more footer after a fixed 2000 ms delay, not when the data arrives.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getBinding().getViewModel().getEntryListData(mEnterManagerType, 1);
        refreshLayout.finishRefresh(2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(EnterManagerEvent event) {
        page = 1;
        getBinding().getViewModel().getEntryListData(mEnterManagerType, 1);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
