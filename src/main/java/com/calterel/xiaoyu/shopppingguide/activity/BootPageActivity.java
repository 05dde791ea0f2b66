/*
 * Shows the boot page layout under the "/main/bootPage" route with a BootPageViewModel built from
 * the binding. Pressing btn_go stores a preference flag and then asks the view model to check the
 * login state.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityBootPageBinding;
import com.calterel.xiaoyu.shopppingguide.viewmodel.BootPageViewModel;

@Route(path = "/main/bootPage")
public class BootPageActivity extends BaseBindingActivity<ActivityBootPageBinding> {
    @Override
    protected BaseViewModel getViewModel() {
        return new BootPageViewModel(getBinding());
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only btn_go is acted on here, and other ids fall
        // through with no effect.
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_go:
                // The boot-page flag is written to preferences before checkLogin runs.
                SPUtil.setBootPage(this, true);
                getBinding().getViewModel().checkLogin();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boot_page;
    }
}
