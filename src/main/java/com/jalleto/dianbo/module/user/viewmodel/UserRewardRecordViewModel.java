/*
 * Shows the current user's reward records page by page in a RewardRecordAdapter, wiring up the
 * RecyclerView and starting the first refresh from the constructor. mCurrentPage is the paging
 * cursor: a refresh resets it to 1, a successful response may replace it with the server's next
 * page, and a value of 0 ends load-more. The tip message view is shown only while the list has
 * rows. The constructor creates the empty view and the adapter before the first request is sent.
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
import com.jalleto.dianbo.module.user.adapter.RewardRecordAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentRewardRecordBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.RewardRecordModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserRewardRecordViewModel extends BaseViewModel<UserFragmentRewardRecordBinding> {
    /**
     * Page sent along with the user id; it is 1 after a refresh and 0 once the server says there
     * is nothing more.
     */
    private int mCurrentPage = 1;
    private View emptyView;
    private RewardRecordAdapter mAdapter;

    public UserRewardRecordViewModel(UserFragmentRewardRecordBinding binding) {
        super(binding);
        // The empty view is inflated before the first request so that an empty first page has a
        // view to show.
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
        // getAdapter creates mAdapter here, so the callbacks in rewardRecord can use the field
        // directly.
        getBinding().mRecyclerView.setAdapter(getAdapter());
        // Loading starts as soon as the view model exists, so the screen does not need to ask for
        // the first page itself.
        rewardRecord(LoadState.REFRESH_LOAD);
    }

    public void rewardRecord(LoadState loadState) {
        if (LoadState.REFRESH_LOAD == loadState) {
            resetData();
        }

        TipDialog mTipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .rewardRecord(UserInfoCache.getInstance().getUserId(), mCurrentPage)
                .compose(CommonTransformer.switchSchedulers(mTipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<RewardRecordModel>>(getContext(), mTipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<RewardRecordModel> model) {
                        if (model.isSuccess()) {
                            // The cursor moves only when EmptyUtil reports a value; otherwise the
                            // next load-more sends the same page number again.
                            if (!EmptyUtil.isEmpty(model.getData().getNextPage()))
                                mCurrentPage = model.getData().getNextPage();
                            if (LoadState.REFRESH_LOAD == loadState) {
                                mAdapter.setNewData(model.getData().getData());
                                // On an empty first page, show the empty view, hide the tip line,
                                // and skip the loadMoreEnd check below.
                                if (model.getData().getData() == null || model.getData().getData().size() == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                    getBinding().tvTipMsg.setVisibility(View.GONE);
                                    return;
                                } else {
                                    getBinding().tvTipMsg.setVisibility(View.VISIBLE);
                                }
                            } else if (LoadState.LOAD_MORE == loadState) {
                                mAdapter.addData(model.getData().getData());
                                mAdapter.loadMoreComplete();
                            }
                            // Reached after a non-empty refresh or any load-more; 0 means the page
                            // just shown was the last.
                            if (mCurrentPage == 0) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // A failure with no message shows nothing to the user.
                            if (!EmptyUtil.isEmpty(model.getMessage()))
                                showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Sorts the list in place by creation time, newest first, and returns the same list object.
     */
    private List<RewardRecordModel.DataBean> sortByTime(List<RewardRecordModel.DataBean> list) {
        //降序排列
        Collections.sort(list, new Comparator<RewardRecordModel.DataBean>() {
            @Override
            public int compare(RewardRecordModel.DataBean o1, RewardRecordModel.DataBean o2) {
                // The arguments are swapped (o2 against o1) to reverse the natural order; with
                // create times 5 and 9, the item with 9 comes first.
                return o2.getCreateTime().compareTo(o1.getCreateTime());
            }
        });
        return list;
    }

    private void resetData() {
        mCurrentPage = 1;
    }


    /**
     * 列表适配器
     */
    public RewardRecordAdapter getAdapter() {
        // Created lazily with no data; initData calls this first, so mAdapter is set before any
        // response arrives.
        if (mAdapter == null) {
            mAdapter = new RewardRecordAdapter(null);
        }
        return mAdapter;
    }
}
