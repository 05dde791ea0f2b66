/*
 * Shows a list of reviews with pull-to-refresh and load-more paging. The data and the list adapter
 * live in UserEvalutionViewModel, which is created from the binding. initView then connects the
 * refresh layout and the adapter's load-more callback to this activity. Both callbacks call the
 * view model's getReviewList, and only the LoadState passed differs. The back arrow closes the
 * screen.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityEvaluationBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserEvalutionViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @description 评论
 */
public class EvaluationActivity extends BaseBindingActivity<UserActivityEvaluationBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private int page = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, EvaluationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.user_activity_evaluation;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The view model receives the binding. initView and both callbacks reach it again through
        // getBinding().getViewModel(), so they all depend on this instance.
        return new UserEvalutionViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paints the status bar in the dark app background colour.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.app_bg_black));
        if (getBinding() != null) {
            getBinding().evaluationRefresh.setOnRefreshListener(this);
            // Attaches load-more to evaluationRv, so reaching the end of the list calls
            // onLoadMoreRequested.
            getBinding().getViewModel().getOrderListAdapter().setOnLoadMoreListener(this, getBinding().evaluationRv);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down asks the view model to reload with REFRESH_LOAD.
        getBinding().getViewModel().getReviewList(LoadState.REFRESH_LOAD);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_incom_back){
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks the view model for the next batch with LOAD_MORE. The adapter stores the fetched
        // list.
        getBinding().getViewModel().getReviewList(LoadState.LOAD_MORE);
    }
}
