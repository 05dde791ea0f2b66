/*
 * Runs the "reviews of me" screen: the constructor inflates the empty view, attaches the adapter
 * and layout manager, and starts a refresh load. Paging uses mCurrentPage, which is reset to 1 on
 * refresh and then replaced by the server's next page number after each success. A next page of 0
 * ends load-more. After a non-empty response, the title shows how many reviews the adapter holds.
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
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.CommentAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityEvaluationBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.EvaluationModel;

public class UserEvalutionViewModel extends BaseViewModel<UserActivityEvaluationBinding> {
    /**
     * Created lazily by getOrderListAdapter, which initData calls before the first request, so the
     * callbacks always find an adapter.
     */
    private CommentAdapter mAdapter;
    private View emptyView;
    /**
     * This is the page sent with the next request. It comes from getNextPage after each success,
     * and 0 means there are no more pages.
     */
    private int mCurrentPage = 1;


    public UserEvalutionViewModel(UserActivityEvaluationBinding userActivityEvaluationBinding) {
        super(userActivityEvaluationBinding);
        // The empty view is inflated first, so it exists by the time the first response can be
        // empty.
        initEmptyView();
        initData();
    }

    private void initData() {
        getBinding().userCommontitlebar.setCommonTitleTextStyle(true);
        getBinding().evaluationRv.setAdapter(getOrderListAdapter());
        getBinding().evaluationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        getReviewList(LoadState.REFRESH_LOAD);
    }

    public void initEmptyView() {
        // The layout is inflated with no parent and kept until a refresh comes back with no items.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.user_empty_bg_black, null);
    }

    /**
     * 评价
     */
    public void getReviewList(LoadState loadState) {
        // Only a refresh resets the page. A load-more keeps using the value stored by the previous
        // response.
        if(LoadState.REFRESH_LOAD==loadState){
            resetData();
        }
        TipDialog tipDialog=getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .reviewList(mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<EvaluationModel>>(getContext(),tipDialog,"") {
                    @Override
                    protected void onSuccess(BaseModel<EvaluationModel> evaluationModelBaseModel) {
                        if (evaluationModelBaseModel.isSuccess()) {
                            // For example, a refresh requests page 1 and the server returns
                            // nextPage 2, so the next load-more requests page 2. If that response
                            // returns 0, loadMoreEnd is called below.
                            mCurrentPage = evaluationModelBaseModel.getData().getNextPage();
                            if(LoadState.REFRESH_LOAD==loadState){
                                getBinding().evaluationRefresh.finishRefresh();
                                mAdapter.setNewData(evaluationModelBaseModel.getData().getList());
                                // With an empty or null list the method returns here, so neither
                                // the title update nor the loadMoreEnd check runs.
                                if(evaluationModelBaseModel.getData().getList()==null ||evaluationModelBaseModel.getData().getList().size()==0){
                                    mAdapter.setEmptyView(emptyView);
                                    return;
                                }
                            }else if(LoadState.LOAD_MORE==loadState){
                                mAdapter.addData(evaluationModelBaseModel.getData().getList());
                                mAdapter.loadMoreComplete();
                            }
                            // The count is the number of items loaded so far, not a server total.
                            // For example, two loaded pages of ten show 20.
                            getBinding().userCommontitlebar.setCommonTitleText("评价我的（"+mAdapter.getData().size()+"）");
                            if(mCurrentPage==0){
                                mAdapter.loadMoreEnd();
                            }
                        } else
                            showToast(evaluationModelBaseModel.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the refresh spinner is stopped and a pending load more is
                        // marked complete, so it can be requested again.
                        getBinding().evaluationRefresh.finishRefresh();
                        if(LoadState.LOAD_MORE==loadState){
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private void resetData(){
        mCurrentPage = 1;
    }

    public CommentAdapter getOrderListAdapter() {
        // The adapter starts with null data, and rows only arrive through setNewData or addData in
        // getReviewList.
        if(mAdapter==null)
            mAdapter = new CommentAdapter(null);
        return mAdapter;
    }
}
