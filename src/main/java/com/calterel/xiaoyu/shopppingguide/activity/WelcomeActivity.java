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
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;

import java.lang.reflect.Field;

/**
 * 启动页：隐私协议确认、登录检查与启动页跳转。
 * 同意隐私协议之后、首次引导页（/main/bootPage）看过之前，先进入引导页，由引导页完成登录检查。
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
        if (SPUtil.getAgreen(this) && !SPUtil.getBootPage(this)) {
            openBootPage();
            return;
        }
        mViewModel.jumpNext();
        if (!SPUtil.getBootPage(this)) {
            guideAfterAgree();
        }
    }

    /**
     * 首次启动：隐私协议弹窗的“同意”记录同意后进入引导页，而不是直接做登录检查
     */
    private void guideAfterAgree() {
        DialogCustom dialog = privacyDialog();
        if (dialog == null) {
            return;
        }
        dialog.setSureButtonListener(view -> {
            SPUtil.setAgree(this, true);
            openBootPage();
        });
    }

    /**
     * WelcomeViewModel 显示的隐私协议弹窗（其字段为包内可见，这里只读取它），未显示时为 null
     */
    private DialogCustom privacyDialog() {
        try {
            Field field = WelcomeViewModel.class.getDeclaredField("dialogCustom");
            field.setAccessible(true);
            DialogCustom dialog = (DialogCustom) field.get(mViewModel);
            return dialog != null && dialog.isShowing() ? dialog : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void openBootPage() {
        ARouter.getInstance().build("/main/bootPage").navigation(this);
        ActivityStackManager.getInstance().popActivityToStack(this);
    }

    @Override
    protected void onDestroy() {
        mViewModel.dissDialog();
        super.onDestroy();
    }
}
