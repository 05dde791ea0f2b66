package com.calterel.xiaoyu.shopppingguide.activity;

import android.os.Bundle;

import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityWelcomeBinding;
import com.calterel.xiaoyu.shopppingguide.viewmodel.WelcomeViewModel;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * 启动页：隐私协议确认、登录检查与启动页跳转
 */
public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding> {
    private WelcomeViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BaseViewModel getViewModel() {
        mViewModel = new WelcomeViewModel(getBinding());
        return mViewModel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewModel.jumpNext();
    }

    @Override
    protected void onDestroy() {
        mViewModel.dissDialog();
        super.onDestroy();
    }
}
