/*
 * Runs every step of the withdrawal password flow on one screen. The intent carries the mode and
 * the password typed on the previous step. initView turns those two values into the title, the
 * button label and the visibility of the forgot link, and submit hands the same two values to
 * SettingPasswordViewModel.submitPwd. Both back paths open the view model's exit dialog instead of
 * closing the page.
 */
package com.jalleto.dianbo.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivitySettingPwdBinding;
import com.jalleto.dianbo.module.user.viewmodel.SettingPasswordViewModel;

/**
 * 提现密码：设置（1）、核对（2）、重置（3）。每一步都是一个新的本页面，oldPwd 为空时输入第一遍，
 * 不为空时输入第二遍与之比对（核对模式下 oldPwd 为空即核对原密码）。
 */
public class SettingPasswordActivity extends BaseBindingActivity<UserActivitySettingPwdBinding> {
    private static final String ACTION_FROM = "actionFrom";
    private static final String OLD_PWD = "oldPwd";

    /**
     * Read in initView with a default of 1; any value other than 2 or 3 gets the mode 1 labels.
     */
    private int actionFrom;
    private String oldPwd;

    /**
     * @param actionFrom 1 首次设置，2 核对原密码，3 重置
     * @param oldPwd     上一步输入的密码，第一步传 ""
     */
    public static void start(Context context, int actionFrom, String oldPwd) {
        Intent starter = new Intent(context, SettingPasswordActivity.class);
        starter.putExtra(ACTION_FROM, actionFrom);
        starter.putExtra(OLD_PWD, oldPwd);
        // 各步骤共用这一个页面：打开下一步时关掉已打开的步骤页（连同它上面的页面），流程结束时按类名关掉的就是它
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting_pwd;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new SettingPasswordViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        actionFrom = getIntent().getIntExtra(ACTION_FROM, 1);
        oldPwd = getIntent().getStringExtra(OLD_PWD);
        // A missing extra becomes "", so neither firstEntry nor submitPwd ever sees null.
        if (oldPwd == null) {
            oldPwd = "";
        }
        boolean firstEntry = TextUtils.isEmpty(oldPwd);
        int title;
        // Mode 2 with "" uses user_pwd_check and with a value uses user_pwd_new_first. Mode 3 goes
        // from user_pwd_new_first to user_pwd_new_again. Any other mode goes from
        // user_pwd_set_first to user_pwd_set_again.
        if (actionFrom == 2) {
            title = firstEntry ? R.string.user_pwd_check : R.string.user_pwd_new_first;
        } else if (actionFrom == 3) {
            title = firstEntry ? R.string.user_pwd_new_first : R.string.user_pwd_new_again;
        } else {
            title = firstEntry ? R.string.user_pwd_set_first : R.string.user_pwd_set_again;
        }
        getBinding().tvPwdTitle.setText(title);
        // 第一遍输入后还有确认一步；核对原密码、第二遍输入与直接修改都是最后一步
        boolean hasNextStep = firstEntry && actionFrom != 2;
        getBinding().tvBtnSubmit.setText(hasNextStep ? R.string.user_pwd_next : R.string.user_pwd_done);
        // 忘记原密码时可验证身份后重置
        getBinding().tvForgetPwd.setVisibility(actionFrom == 2 && firstEntry ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_btn_submit) {
            // Clears the previous error before a new attempt.
            getBinding().tvErrorTipMsg.setText("");
            getBinding().getViewModel().submitPwd(actionFrom, oldPwd);
        } else if (v.getId() == R.id.tv_forget_pwd) {
            VerifyIdentityActivity.start(this);
        } else if (v.getId() == R.id.iv_back) {
            getBinding().getViewModel().showExitPwdDialog();
        }
    }

    @Override
    public void onBackPressed() {
        getBinding().getViewModel().showExitPwdDialog();
    }
}
