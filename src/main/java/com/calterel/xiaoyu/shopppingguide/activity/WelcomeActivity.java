/*
 * Splash activity that picks the first screen. If the privacy agreement was accepted and the boot
 * page is unseen, it routes to /main/bootPage and removes itself from the activity stack.
 * Otherwise WelcomeViewModel.jumpNext takes over.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityWelcomeBinding;
import com.calterel.xiaoyu.shopppingguide.viewmodel.WelcomeViewModel;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;


/**
 * 启动页：隐私协议确认、登录检查与启动页跳转。
 * 已同意隐私协议而首次引导页（/main/bootPage）还没看过时，先进入引导页，由引导页完成登录检查。
 */
public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding> {
    private WelcomeViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // initView and onDestroy both dereference mViewModel, so they depend on this method having
        // been called before them.
        mViewModel = new WelcomeViewModel(getBinding());
        return mViewModel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (SPUtil.getAgreen(this) && !SPUtil.getBootPage(this)) {
            openBootPage();
            // Returning here keeps jumpNext from starting a second navigation on top of the boot
            // page.
            return;
        }
        mViewModel.jumpNext();
    }

    private void openBootPage() {
        ARouter.getInstance().build("/main/bootPage").navigation(this);
        ActivityStackManager.getInstance().popActivityToStack(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the base class tears the activity down.
        mViewModel.dissDialog();
        super.onDestroy();
    }
}
