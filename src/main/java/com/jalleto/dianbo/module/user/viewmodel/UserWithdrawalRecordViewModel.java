/*
 * Shows the current user's withdrawal records page by page in a UserWithAdapter, setting up the
 * RecyclerView and loading the first page from the constructor. A refresh resets mCurrentPage to
 * 1, each successful response sets it to the server's next page, and 0 marks the last page for the
 * adapter's load-more. The tip message is hidden when the first page is empty and shown otherwise.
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
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.UserWithAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentWithdrawalRecordBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.WithdrawalRecordModel;

public class UserWithdrawalRecordViewModel extends BaseViewModel<UserFragmentWithdrawalRecordBinding> {
    /**
     * Next page to request; a refresh resets it to 1, and it becomes 0 after the final page.
     */
    private int mCurrentPage = 1;
    private View emptyView;
    private UserWithAdapter mAdapter;

    public UserWithdrawalRecordViewModel(UserFragmentWithdrawalRecordBinding binding) {
        super(binding);
        // Inflated before initData so the first response can use it.
        initEmptyView();
        initData();
    }

    /**
     * 空数据view
     */
    public void initEmptyView() {
        emptyView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.user_empty_bg_black,
                        null);
    }

    private void initData() {
        getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Creates mAdapter through getAdapter before the request starts, because the callbacks
        // rely on that field.
        getBinding().mRecyclerView.setAdapter(getAdapter());
        withdrawalRecord(LoadState.REFRESH_LOAD);
    }

    public void withdrawalRecord(LoadState loadState) {
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }

        TipDialog mTipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .withdrawalRecord(UserInfoCache.getInstance().getUserId(), mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(mTipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<WithdrawalRecordModel>>(getContext(), mTipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<WithdrawalRecordModel> model) {
                        if (model.isSuccess()) {
                            // Taken from the response without any check; for example, nextPage 0
                            // on page 1 ends load-more right after the first page.
                            mCurrentPage = model.getData().getNextPage();
                            if (LoadState.REFRESH_LOAD == loadState) {
                                mAdapter.setNewData(model.getData().getData());
                                // An empty refresh returns early, which leaves loadMoreEnd
                                // uncalled and the tip line hidden.
                                if (model.getData().getData() == null || model.getData().getData().size() == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                    getBinding().tvTipMsg.setVisibility(View.GONE);
                                    return;
                                } else {
                                    getBinding().tvTipMsg.setVisibility(View.VISIBLE);
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                // Appends the rows and resets the adapter's loading state, so the
                                // next scroll can ask for mCurrentPage.
                                mAdapter.addData(model.getData().getData());
                                mAdapter.loadMoreComplete();
                            }
                            if (mCurrentPage == 0) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // A failure leaves the list and the cursor unchanged and only shows
                            // the server's message.
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    private void resetData() {
        mCurrentPage = 1;
    }


    /**
     * 列表适配器
     */
    public UserWithAdapter getAdapter() {
        // Every caller gets the same instance, which is first created with no data.
        if (mAdapter == null) {
            mAdapter = new UserWithAdapter(null);
        }
        return mAdapter;
    }
}
