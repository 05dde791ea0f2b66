/*
 * Verifies the user's identity before a password change. It checks the name, ID number, phone
 * number and SMS code entered in the binding, then sends them with the cached user id for the
 * server to check. passwordSmsSend requests a code for a phone number, and countDownTimer updates
 * the get-code button over 60 seconds. When the check passes, it opens SettingPasswordActivity and
 * finishes the current screen, so the context must be an Activity.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.os.CountDownTimer;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.activity.SettingPasswordActivity;
import com.jalleto.dianbo.module.user.databinding.UserActivityVerityIdentityBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.utils.ValidationUtils;

public class VerifydentityViewModel extends BaseViewModel<UserActivityVerityIdentityBinding> {

    public VerifydentityViewModel(UserActivityVerityIdentityBinding binding) {
        super(binding);
    }

    /**
     * The checks run in order and stop at the first failure with a toast, so only one problem is
     * reported per tap.
     */
    public void submitVerifydentity() {

        if (EmptyUtil.isEmpty(getBinding().etUsername.getText().toString())) {
            ToastUtils.showToast("真实姓名不能为空！");
            return;
        }

        if (EmptyUtil.isEmpty(getBinding().etIdNumber.getText().toString())) {
            ToastUtils.showToast("身份证号不能为空！");
            return;
        }

        // The format check only runs once the field is known to be non-empty.
        if (!ValidationUtils.validate_effective(getBinding().etIdNumber.getText().toString())) {
            ToastUtils.showToast("身份证号错误！");
            return;
        }

        if (EmptyUtil.isEmpty(getBinding().etPhoneNumber.getText().toString())) {
            ToastUtils.showToast("手机号为空！");
            return;
        }

        if (!ValidationUtils.isMobile(getBinding().etPhoneNumber.getText().toString())) {
            ToastUtils.showToast("手机号错误！");
            return;
        }

        // Only the length is checked: "12345" or "1234567" fail, while any six characters are
        // passed on to the server.
        if (getBinding().etVerificationCodeValue.getText().toString().length() != 6) {
            ToastUtils.showToast("验证码错误！");
            return;
        }

        // The fields are read again from the views rather than stored, so the values sent are the
        // ones just checked.
        passwordSmsCheck(getBinding().etUsername.getText().toString(),
                getBinding().etIdNumber.getText().toString(),
                getBinding().etPhoneNumber.getText().toString(),
                getBinding().etVerificationCodeValue.getText().toString());

    }

    public void passwordSmsSend(String mobile) {
        TipDialog mTipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .passwordSmsSend(CommonUtil.getUUID(), "android", mobile)
                .compose(CommonTransformer.switchSchedulers(mTipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), mTipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            showToast("发送成功");
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    public void passwordSmsCheck(String realname, String identityCard, String mobile, String mobileCode) {
        TipDialog mTipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .passwordSmsCheck(UserInfoCache.getInstance().getUserId(), realname, identityCard, mobile, mobileCode)
                .compose(CommonTransformer.switchSchedulers(mTipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), mTipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            // Passes 3 and an empty string to the next screen; the cast below
                            // requires mContext to be an Activity, otherwise a ClassCastException
                            // is thrown.
                            SettingPasswordActivity.start(mContext, 3, "");
                            ((Activity) mContext).finish();
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }


    //验证码
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, rounded down: 59500 ms gives "59s"; the timer runs for
            // 60 seconds with 1-second ticks.
            getBinding().tvBtnGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // When the 60 seconds end, the button becomes clickable again and switches to its
            // retry label.
            getBinding().tvBtnGetCode.setClickable(true);
            getBinding().tvBtnGetCode.setText("重新获取");
        }
    };


}
