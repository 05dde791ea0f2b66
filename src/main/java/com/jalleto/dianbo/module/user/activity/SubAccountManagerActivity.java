/*
 * Lists the main account's sub-accounts and routes clicks to SubAccountManagerViewModel. Title bar
 * clicks arrive in onClick: back finishes and the right button calls addAccount. Row child clicks
 * arrive in onItemChildClick, where the delete button calls deleteAccount with that row's id. The
 * view model is given this activity as well as the binding.
 */
package com.jalleto.dianbo.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountManagerBinding;
import com.jalleto.dianbo.module.user.model.SubAccountModel;
import com.jalleto.dianbo.module.user.viewmodel.SubAccountManagerViewModel;

/**
 * 子账号管理：列出主账号下的子账号，标题栏右侧“添加”新增，行内“删除”删除（均先确认）
 */
public class SubAccountManagerActivity extends BaseBindingActivity<UserActivitySubAccountManagerBinding>
        implements BaseQuickAdapter.OnItemChildClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SubAccountManagerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_sub_account_manager;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new SubAccountManagerViewModel(getBinding(), this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This class declares only OnItemChildClickListener, so the cast succeeds only because the
        // base class supplies ViewOnClickListener.
        getBinding().commonTitleBar.addChildClickListener((ViewOnClickListener) this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.common_title_back) {
            finish();
        } else if (view.getId() == R.id.common_title_right) {
            getBinding().getViewModel().addAccount();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views in the row are ignored.
        if (view.getId() == R.id.delete_bt) {
            SubAccountModel model = (SubAccountModel) adapter.getItem(position);
            // A null item is skipped instead of being deleted.
            if (model != null) {
                getBinding().getViewModel().deleteAccount(model.getId());
            }
        }
    }
}
