/*
 * Drives the multi-step withdrawal-password screens, where actionFrom picks the flow and oldPwd
 * carries the first entry into the next screen. submitPwd checks the typed value, then either
 * reopens SettingPasswordActivity for a confirmation step or calls one of three server requests:
 * set, check or refresh. A request that succeeds in setting or refreshing the password posts a
 * RefreshUserEvent and pops SettingPasswordActivity. A check that succeeds opens mode 3 to enter a
 * new password. Failed checks and confirmation mismatches share one error counter.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.SettingPasswordActivity;
import com.jalleto.dianbo.module.user.databinding.UserActivitySettingPwdBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.RefreshUserEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingPasswordViewModel extends BaseViewModel<UserActivitySettingPwdBinding> {

    /**
     * Counts failed password checks and confirmation mismatches together for the life of this
     * instance, and nothing in this class resets it. For example, two wrong checks followed by one
     * mismatch reach 3 and trigger the restart or lockout message.
     */
    int firstSetError = 0;

    public SettingPasswordViewModel(UserActivitySettingPwdBinding binding) {
        super(binding);
    }

    /**
     * 设置密码
    */
    public void setPassword(String password) {
        // The same TipDialog instance is passed to both the scheduler transformer and the
        // observer, so the loading dialog is tied to this request.
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .setPassword(UserInfoCache.getInstance().getUserId(), password)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel data) {
                        // On success, the event lets other screens reload user data before the
                        // password screens are popped.
                        if (data.isSuccess()){
                            showToast("密码设置成功");
                            // 刷新我的页面
                            EventBus.getDefault().post(new RefreshUserEvent());
                           // 结束当前页面
                            ActivityStackManager.getInstance().popActivityByClassName(SettingPasswordActivity.class.getSimpleName());
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * 核对密码
    */
    public void checkPassword(String password){
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .checkPassword(UserInfoCache.getInstance().getUserId(), password)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel data) {
                        // When the old password checks out, a new screen opens in mode 3 with an
                        // empty oldPwd, so that screen treats the next entry as the first entry of
                        // a new password.
                        if (data.isSuccess()){
                            showToast("校验成功~");
                            // 校验通过，进入设置新密码
                            SettingPasswordActivity.start(mContext, 3, "");
                        } else {
                            showToast(data.getMessage());
                            // Each failed check adds to the shared counter. From the third failure
                            // on, the hint switches from the plain wrong-password text to the
                            // message asking the user to change the withdrawal password.
                            firstSetError = firstSetError + 1;

                            if (firstSetError >= 3) {
                                getBinding().tvErrorTipMsg.setText("密码连续错误3次，请修改提现密码");
                            } else {
                                getBinding().tvErrorTipMsg.setText("密码错误");
                            }
                        }
                    }
                });
    }

    /**
     * 修改提现密码
    */
    public void passwordRefresh(String password){
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .passwordRefresh(UserInfoCache.getInstance().getUserId(), password)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel data) {
                        if (data.isSuccess()){
                            showToast("密码设置成功");
                            // 刷新我的页面
                            EventBus.getDefault().post(new RefreshUserEvent());
                            // 结束当前页面
                            ActivityStackManager.getInstance().popActivityByClassName(SettingPasswordActivity.class.getSimpleName());
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                });
    }



    /**
     *  提交密码数据
     */
    public void submitPwd(int actionFrom, String oldPwd) {
        // Both checks run before any actionFrom branch, so every mode needs a non-empty value of
        // exactly six characters. Only the length is checked, not which characters are used.
        if(EmptyUtil.isEmpty(getBinding().etPwd.getText().toString())){
            showToast("请输入提现密码~");
            return;
        }

        if (getBinding().etPwd.getText().toString().length()!= 6){
            showToast("请输入六位提现密码~");
            return;
        }

        // Mode 1 is a two-step setup. An empty oldPwd means first entry, so the typed value is
        // passed to a new mode 1 screen. A non-empty oldPwd means this is the confirmation, which
        // must match it exactly. Example: typing 123456 opens step two with 123456. Typing 123457
        // there shows the mismatch hint and raises the counter.
        if (actionFrom == 1){
            if (EmptyUtil.isEmpty(oldPwd)){
                SettingPasswordActivity.start(mContext, 1, getBinding().etPwd.getText().toString());
            } else {
                if (!oldPwd.equals(getBinding().etPwd.getText().toString())){
                    getBinding().tvErrorTipMsg.setText("前后密码不一致");
                    firstSetError = firstSetError + 1;

                    // After three combined errors, a fresh mode 1 screen with an empty oldPwd
                    // restarts entry from the first step. The return below runs either way, so no
                    // request is sent on a mismatch.
                    if (firstSetError >= 3) {
                        // 从第一步重新设置
                        SettingPasswordActivity.start(mContext, 1, "");
                    }
                    return;
                }
                getBinding().getViewModel().setPassword(getBinding().etPwd.getText().toString());
            }
        } else if (actionFrom == 2) {
            // In mode 2, an empty oldPwd sends the entry to checkPassword. A non-empty oldPwd
            // sends it straight to passwordRefresh without comparing it to oldPwd.
            if (EmptyUtil.isEmpty(oldPwd)) {
                // 核对密码
                getBinding().getViewModel().checkPassword(getBinding().etPwd.getText().toString());
            } else {
                // 修改提现密码
                getBinding().getViewModel().passwordRefresh(getBinding().etPwd.getText().toString());
            }
        } else if (actionFrom == 3){
            // Mode 3 repeats the two-step confirmation of mode 1 but ends with passwordRefresh
            // instead of setPassword. Any other actionFrom value passes validation and then does
            // nothing.
            if (EmptyUtil.isEmpty(oldPwd)){
                SettingPasswordActivity.start(mContext, 3, getBinding().etPwd.getText().toString());
            } else {
                if (!oldPwd.equals(getBinding().etPwd.getText().toString())){
                    getBinding().tvErrorTipMsg.setText("前后密码不一致");
                    firstSetError = firstSetError + 1;

                    if (firstSetError >= 3) {
                        // 从第一步重新设置
                        SettingPasswordActivity.start(mContext, 3, "");
                    }
                    return;
                }

                getBinding().getViewModel().passwordRefresh(getBinding().etPwd.getText().toString());
            }
        }

    }

    /**
     * 退出修改密码
     */
    public void showExitPwdDialog() {
        // Asks before leaving the flow. Tapping outside does not close the dialog, the cancel
        // button does nothing, and confirming pops SettingPasswordActivity.
        CommonPopDialog.create()
                .setBodyMessage("确定要放弃设置密码吗？")
                .setTitleTextSize(17)
                .setTitleColor(getColor(R.color.user_dialog_title_color))
                .setTitle("取消设置密码")
                .setCancelOutsideEnable(false)
                .setSureContent(getString(R.string.user_dialog_sure))
                .setSureContentColor(getColor(R.color.user_dialog_cancle_color))
                .setCancelContentColor(getColor(R.color.red_bg))
                .setCancelContent(getString(R.string.user_home_dialog_cancle_text))
                .setCancelButtonListener(
                        view ->{ })
                .setSureButtonListener(
                        view -> ActivityStackManager.getInstance().popActivityByClassName(SettingPasswordActivity.class.getSimpleName()))
                .show(getFragmentManager());
    }
}
