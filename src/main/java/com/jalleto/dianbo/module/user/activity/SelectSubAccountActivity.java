/*
 * Lists the sub-accounts available after a sub-account login and switches to the one tapped.
 * getViewModel supplies a SubAccountViewModel built on the binding, and initView reads that model
 * back from the binding after super.initView, so the binding must already hold it by then. The
 * adapter's item click passes the tapped SubAccountModel to userSubAccount.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountBinding;
import com.jalleto.dianbo.module.user.model.SubAccountModel;
import com.jalleto.dianbo.module.user.viewmodel.SubAccountViewModel;

/**
 * 子账号登录后选择要使用的子账号
 */
public class SelectSubAccountActivity extends BaseBindingActivity<UserActivitySubAccountBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, SelectSubAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_sub_account;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // A new SubAccountViewModel is made on each call, wrapping this activity's binding.
        return new SubAccountViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SubAccountViewModel viewModel = getBinding().getViewModel();
        // Picking a row switches to that sub-account.
        viewModel.getSubAccountAdapter().setOnItemClickListener((adapter, view, position) ->
                viewModel.userSubAccount((SubAccountModel) adapter.getItem(position)));
    }
}
