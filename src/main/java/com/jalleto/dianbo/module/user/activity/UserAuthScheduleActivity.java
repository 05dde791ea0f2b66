/*
 * Shows the progress of an authentication review, built from a "status" extra (defaulting to -1)
 * and a "failedReason" extra passed to UserAuthScheduleViewModel. The back key is swallowed, so
 * this screen can only be left through the commit and refresh buttons, whose actions live in the
 * view model.
 */
package com.jalleto.dianbo.module.user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthScheduleBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthScheduleViewModel;

@Route(path = "/user/authSchedule")
public class UserAuthScheduleActivity extends BaseBindingActivity<UserActivityAuthScheduleBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_auth_schedule;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserAuthScheduleViewModel(getBinding(), getIntent().getIntExtra("status", -1), getIntent().getStringExtra("failedReason"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for both the down and up back events, so the system never sees them and the
        // activity is not finished by back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_commit) {
            getBinding().getViewModel().commit();
        } else if (view.getId() == R.id.btn_refresh) {
            getBinding().getViewModel().jumpPage();
        }
    }
}
