/*
 * Message list screen whose loading and display live in UserActivityMessageListViewModel. A click
 * on the all-read text calls setAllRead, and the back icon finishes the activity.
 */
package com.jalleto.dianbo.module.user.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserActivityMessageListViewModel;

@Route(path = "/user/message/list")
public class UserMessageListActivity extends BaseBindingActivity<UserActivityMesageListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_mesage_list;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The view model gets only the binding; this activity reads no Intent extras.
        return new UserActivityMessageListViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.all_alr_read_tv) {
            getBinding().getViewModel().setAllRead();
        } else if (view.getId() == R.id.back_iv) {
            finish();
        }
    }
}
