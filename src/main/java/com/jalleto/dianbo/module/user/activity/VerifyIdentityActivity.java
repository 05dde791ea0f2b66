/*
 * Identity-check screen opened by start(). It supplies its layout and a VerifydentityViewModel
 * built on its binding, then reacts to taps. Asking for a code first checks the typed phone number
 * locally, then disables the button, starts the view model's countdown and sends the SMS request.
 * The next button passes submission to the view model.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityVerityIdentityBinding;
import com.jalleto.dianbo.module.user.utils.ValidationUtils;
import com.jalleto.dianbo.module.user.viewmodel.VerifydentityViewModel;

public class VerifyIdentityActivity extends BaseBindingActivity<UserActivityVerityIdentityBinding> {

    /**
     * Launches with no extras, so the screen always starts from an empty form.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyIdentityActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_verity_identity;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new VerifydentityViewModel(getBinding());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_btn_next) {
            // Submission is left to the view model; this activity checks nothing before calling
            // it.
            getBinding().getViewModel().submitVerifydentity();
        } else if (v.getId() == R.id.tv_btn_getCode) {
            // Two local checks run before any request. An empty field shows a "phone number is
            // empty" toast, and a number rejected by ValidationUtils.isMobile shows a "phone
            // number is wrong" toast. In both cases the button stays clickable and nothing is
            // sent.
            if (EmptyUtil.isEmpty(getBinding().etPhoneNumber.getText().toString())) {
                ToastUtils.showToast("手机号为空！");
            } else if (!ValidationUtils.isMobile(getBinding().etPhoneNumber.getText().toString())) {
                ToastUtils.showToast("手机号错误！");
            } else {
                // The button is made unclickable before the countdown starts so repeated taps
                // cannot send more codes. Nothing in this class makes it clickable again.
                getBinding().tvBtnGetCode.setClickable(false);
                getBinding().getViewModel().countDownTimer.start();
                getBinding().getViewModel().passwordSmsSend(getBinding().etPhoneNumber.getText().toString());
            }

        }
    }

}
