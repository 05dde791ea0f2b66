/*
 * Shows a paged list of no-account records for the cached user ID. The constructor inflates the
 * empty view, attaches the adapter it creates on first use and starts a refresh. Later loads page
 * forward with the next-page number the server returns, where 0 marks the end. A refresh replaces
 * the adapter data and shows either the empty view or the tip text, while a load-more appends and
 * ends the loading state.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.jalleto.dianbo.module.user.adapter.NoAccountAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentNoAccountBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.NoAccountModel;

public class UserNoAccountViewModel extends BaseViewModel<UserFragmentNoAccountBinding> {

    /**
     * Page number sent with the next request: 1 on refresh, then the server's nextPage value, with
     * 0 meaning no pages remain.
     */
    private int mCurrentPage = 1;
    private NoAccountAdapter mAdapter;

    public UserNoAccountViewModel(@NonNull UserFragmentNoAccountBinding binding) {
        super(binding);
        // The empty view is inflated before initData, so it exists when the first refresh result
        // arrives.
        initEmptyView();
        initData();
    }


    private View emptyView;

    public void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.user_empty_bg_black, null);
    }

    private void initData() {
        getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().mRecyclerView.setAdapter(getAdapter());
        noAccount(LoadState.REFRESH_LOAD);

    }

    public void noAccount(LoadState loadState) {
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }
        // One TipDialog is handed to both the scheduler transformer and the observer for this
        // request.
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).noAccount(UserInfoCache.getInstance().getUserId(), mCurrentPage).compose(CommonTransformer.switchSchedulers(tipDialog)).subscribe(new AbstractCommonObserver<BaseModel<NoAccountModel>>(getContext(),tipDialog,"") {
            @Override
            protected void onSuccess(BaseModel<NoAccountModel> noAccountModelBaseModel) {
                if (noAccountModelBaseModel.isSuccess()) {
                    mCurrentPage = noAccountModelBaseModel.getData().getNextPage();
                    if (LoadState.REFRESH_LOAD == loadState) {
                        mAdapter.setNewData(noAccountModelBaseModel.getData().getData());
                        if (noAccountModelBaseModel.getData().getData() == null || noAccountModelBaseModel.getData().getData().size() == 0) {
                            mAdapter.setEmptyView(emptyView);
                            getBinding().tvTipMsg.setVisibility(View.GONE);
                            // An empty refresh returns early, so loadMoreEnd below is skipped and
                            // the tip text stays hidden.
                            return;
                        }else {
                            getBinding().tvTipMsg.setVisibility(View.VISIBLE);

                        }
                    } else if (LoadState.LOAD_MORE == loadState) {
                        mAdapter.addData(noAccountModelBaseModel.getData().getData());
                        mAdapter.loadMoreComplete();
                    }
                    // Checked after both kinds of load. For example, a refresh that returns items
                    // with nextPage 2 leaves loading open, and the next load-more asks for page 2.
                    // A later result with nextPage 0 ends it.
                    if (mCurrentPage == 0) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed response shows a toast only when it carries a message, and the
                    // adapter is left unchanged.
                    if(!EmptyUtil.isEmpty(noAccountModelBaseModel.getMessage())){
                        showToast(noAccountModelBaseModel.getMessage());
                    }

                }
            }
        });
    }

    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * Created on first use with no data, so initData and the request callbacks share one adapter.
     */
    public NoAccountAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NoAccountAdapter(null);
        }
        return mAdapter;
    }
}
