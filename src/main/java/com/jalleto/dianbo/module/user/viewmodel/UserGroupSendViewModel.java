/*
 * Sets up a refreshable list for a group-send screen and reacts to filter choices. The constructor
 * calls SystemUtils.checkOpenPush with the context and 31. initData adds a divider to the list,
 * gives it a vertical linear layout, hides the view's loading indicator and asks getData for a
 * refresh load. onSelectResult stores the chosen item id as age or gender, depending on the filter
 * tab, and then asks getData for a refresh load.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.SystemUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnSelectResultListener;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentGroupSendBinding;
import com.orhanobut.logger.Logger;

public class UserGroupSendViewModel extends BaseViewModel<UserFragmentGroupSendBinding> implements OnSelectResultListener {
    private BaseRefreshAutoLoadMoreRecyclerView mRefreshView;
    /**
     * Starts at 0 until onSelectResult stores an item id from filter tab 0. mGender works the same
     * way with tab 1.
     */
    private int mAge = 0;
    private int mGender = 0;
    private int mCurrentPage = 1;

    public UserGroupSendViewModel(UserFragmentGroupSendBinding binding) {
        super(binding);
        SystemUtils.checkOpenPush(mContext, 31);// 检查是否打开系统推送权限
    }

    @Override
    protected void initData(LoadState state) {
        super.initData(state);
        // The refresh view is cached so that later steps can reach its RecyclerView and loading
        // view.
        mRefreshView = mBinding.findRefreshRv;
        // 设置分割线的间距
        new RecyclerViewDivider.Builder(mContext)
                .size(UIUtil.getDimensionPixelSize(com.jalleto.dianbo.module.user.R.dimen.common_24_dp))
                .build()
                .addTo(mRefreshView.getRecyclerView());
        mRefreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The view's own loading indicator is hidden on setup.
        mRefreshView.getLoading().setVisibility(View.GONE);
        // 获取数据
        getData(LoadState.REFRESH_LOAD);

    }

    @Override
    public void onSelectResult(FilterResultModel resultModel) {
        Logger.e("onSelectResult===>" + resultModel.getName());
        // A tab index other than 0 or 1 stores nothing, but it still triggers a refresh load.
        if (resultModel.getTabIndex() == 0) {
            this.mAge = resultModel.getItemId();
        } else if (resultModel.getTabIndex() == 1) {
            this.mGender = resultModel.getItemId();
        }
        getData(LoadState.REFRESH_LOAD);
    }

    public void getData(LoadState requestType) {
    }
}
