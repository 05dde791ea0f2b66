/*
 * Shows a paged list of accounts for the current user from UserInfoCache. The constructor inflates
 * an empty-state view, sets the layout manager and the lazily created adapter, and starts a
 * refresh load. haveAccount resets the page to 1 on refresh, requests that page, then stores the
 * next page number the server returns. A refresh replaces the rows and a load-more appends them. A
 * next page of 0 ends loading more, and an empty first page shows the empty view and hides the tip
 * text.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.HaveAccountAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHaveAccountBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.NoAccountModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserHaveAccountViewModel extends BaseViewModel<UserFragmentHaveAccountBinding> {
    private HaveAccountAdapter mAdapter;
    /**
     * Holds the page to request next. It is reset to 1 on refresh and replaced by the server's
     * nextPage after each successful response; 0 means there are no more pages.
     */
    private int mCurrentPage = 1;
    private View emptyView;

    public UserHaveAccountViewModel(UserFragmentHaveAccountBinding binding) {
        super(binding);
        // The empty view must exist before initData starts the first load, because an empty
        // refresh result hands it to the adapter.
        initEmptyView();
        initData();
    }

    public void initEmptyView() {
        //空数据结构View
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.user_empty_bg_black, null);
    }

    private void initData() {
        getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter creates the adapter here, so mAdapter is not null by the time the request
        // callback uses it.
        getBinding().mRecyclerView.setAdapter(getAdapter());
        haveAccount(LoadState.REFRESH_LOAD);
    }

    public void haveAccount(LoadState loadState) {
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }
        TipDialog loadingDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .haveAccount(UserInfoCache.getInstance().getUserId(), mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(loadingDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<NoAccountModel>>(getContext(), loadingDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<NoAccountModel> model) {
                        if (model.isSuccess()) {
                            // The next page is stored before the load type is checked. For
                            // example, nextPage 3 makes the next LOAD_MORE request page 3, and
                            // nextPage 0 leads to loadMoreEnd below.
                            mCurrentPage = model.getData().getNextPage();
                            if (LoadState.REFRESH_LOAD == loadState) {
                                mAdapter.setNewData(model.getData().getData());
                                // An empty or null first page shows the empty view and hides the
                                // tip, then returns early and skips the loadMoreEnd check.
                                if (model.getData().getData() == null || model.getData().getData().size() == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                    getBinding().tvTipMsg.setVisibility(View.GONE);
                                    return;
                                } else {
                                    getBinding().tvTipMsg.setVisibility(View.VISIBLE);
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mAdapter.addData(model.getData().getData());
                                // Marks the current load-more as done so the adapter can trigger
                                // the next one.
                                mAdapter.loadMoreComplete();
                            }
                            if (mCurrentPage == 0) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // On failure, only a load-more is completed, so the adapter leaves its
                            // loading state. A refresh failure changes no rows, and a toast
                            // appears only when the message is not empty.
                            if (LoadState.LOAD_MORE == loadState) {
                                mAdapter.loadMoreComplete();
                            }
                            if (!EmptyUtil.isEmpty(model.getMessage())) {
                                showToast(model.getMessage());
                            }
                        }
                    }
                });
    }

    private List<NoAccountModel.DataBean> sortByTime(List<NoAccountModel.DataBean> list) {
        Collections.sort(list, new Comparator<NoAccountModel.DataBean>() {
            @Override
            public int compare(NoAccountModel.DataBean o1, NoAccountModel.DataBean o2) {
                return 0;
            }
        });
        return list;
    }

    private void resetData() {
        mCurrentPage = 1;
    }

    public HaveAccountAdapter getAdapter() {

        if (mAdapter == null) {
            // Created with null data; setNewData supplies the rows after the first successful
            // refresh.
            mAdapter = new HaveAccountAdapter(null);
        }
        return mAdapter;
    }
}
