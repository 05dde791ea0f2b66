/*
 * Lists either fans or blacklisted users, chosen by the tag passed to the constructor:
 * USER_FOCUSON_FANS_TAG loads through getReviewList, USER_FOCUSON_BACKLIST_TAG through blackList,
 * and any other tag loads nothing. The page counter here is the view model's page field, not a
 * fragment field. This fragment sets it to 1 on every resume and refresh and increments it on
 * load-more. Because onResume reloads, the first page is fetched again each time the fragment
 * comes back to the foreground.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentFocusOnBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserFocusOnViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UserFocusOnFragment extends BaseBindingFragment<UserFragmentFocusOnBinding> implements OnRefreshLoadMoreListener {

    /**
     * Tag compared by string equality in every loading method; also picks the adapter.
     */
    private String mFocusOnType;

    //fragment类型（粉丝，拉黑）
    public UserFocusOnFragment(String type) {
        this.mFocusOnType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_focus_on;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserFocusOnViewModel(getBinding());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before loading so a later load-more continues from page 2.
        getBinding().getViewModel().page = 1;
        if ("USER_FOCUSON_FANS_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().getReviewList(1);
        } else if ("USER_FOCUSON_BACKLIST_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().blackList(1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getBinding().focusRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().focusRv.setAdapter(getBinding().getViewModel().initRvItemAdapter(mFocusOnType));
        getBinding().focusRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increment first, then pass the new value: from page 1 this requests page 2.
        getBinding().getViewModel().page++;
        if ("USER_FOCUSON_FANS_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().getReviewList(getBinding().getViewModel().page);
        } else if ("USER_FOCUSON_BACKLIST_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().blackList(getBinding().getViewModel().page);
        }
        // Closes the load-more footer after a fixed 2000 ms delay, whatever the request returns.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset-then-load as onResume, so both paths leave page at 1.
        getBinding().getViewModel().page = 1;
        if ("USER_FOCUSON_FANS_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().getReviewList(1);
        } else if ("USER_FOCUSON_BACKLIST_TAG".equals(mFocusOnType)) {
            getBinding().getViewModel().blackList(1);
        }
        refreshLayout.finishRefresh(2000);
    }
}
