/*
 * Drives the phone-and-verification-code login screen, holding its UI binding and reporting a page
 * view whenever it is built. Two text watchers enable or disable the login buttons as the phone
 * and code fields change. getYzm requests a code and starts a countdown on the resend label. login
 * submits phone, code and the is_aux flag, then on success caches the user, reports tracking
 * events, logs into the live-room IM for main accounts and calls jumpPage, which routes by the
 * server's jumpPage code. pageModel is shared between the constructor, jumpPage and the ban
 * dialog, and mCountDownTimerUtils is shared between getYzm and login.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.LoginResponce;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.models.UserInfoModel;
import com.jalleto.dianbo.module.common.net.RetryWithDelay;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IntentUtils;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.SelectSubAccountActivity;
import com.jalleto.dianbo.module.user.activity.UserLoginActivity;
import com.jalleto.dianbo.module.user.databinding.UserActivityLoginBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.jalleto.dianbo.module.user.utils.CountDownTimerUtils;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.orhanobut.logger.Logger;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every view lookup goes through getBinding(), so all methods here assume the binding passed to
 * the constructor is still attached to the activity's layout.
 */
public class UserLoginViewModel extends BaseViewModel<UserActivityLoginBinding> {

    /**
     * Stays null until getYzm runs; login checks for null before cancelling it.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Starts as the constructor argument and is replaced when jumpPage receives code 5, so
     * showCloseDialog always reads the latest server data.
     */
    private UserStartPageModel pageModel;

    /**
     * type 1 shows the ban dialog straight away, so startPageModel must be non-null in that case
     * because showCloseDialog reads its fields; type 2 shows the signed-elsewhere notice; any
     * other value shows neither.
     */
    public UserLoginViewModel(UserActivityLoginBinding binding, int type, UserStartPageModel startPageModel) {
        super(binding);
        this.pageModel = startPageModel;
        if (type == 1) {
            showCloseDialog(pageModel);
        }
        if (type == 2) {
            showLoginOutDialog();
        }
        DataBuryingPointUtils.buryingPoint("sign_in","pv","view",new HashMap<>());


    }

    /**
     * 首次时请求定位权限
     */
    public void requestLocationPermission() {
        // The flag defaults to true when nothing is stored, so the permission prompt runs on every
        // call until something stores false for this key.
        if ((boolean) SPUtil.getData(SPUtil.IS_FIRST_REQUEST_LOCATION_PERMISSION, true)) {
            // On grant, location tracking starts; on denial, a dialog that back press and outside
            // taps cannot dismiss offers a single button that calls IntentUtils.openPush.
            AndPermission.with(mContext)
                    .runtime()
                    .permission(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION")
                    .onGranted(permissions -> {
                        //请求到权限后的处理逻辑
                        LocationHelper.getInstance().initLocation();

                    })
                    .onDenied(permissions -> {
                        //用户将无法在推荐位和搜索中找到您
                        CommonPopDialog.create()
                                .setBodyMessage("用户将无法在推荐位和搜索中找到您")
                                .setTitleTextSize(17)
                                .setTitleColor(getColor(R.color.user_dialog_title_color))
                                .setTitle("您没有授权位置信息")
                                .setCancelBackPressEnable(false)
                                .setCancelOutsideEnable(false)
                                .setSureContent("去开启")
                                .setSureContentColor(getColor(R.color.red))
                                .hideCancelButton()
                                .setSureButtonListener(v -> {
                                    IntentUtils.openPush(mContext);

                                })
                                .show(getFragmentManager());

                    })
                    .start();
        }

    }

    /**
     * Only checks that both fields are non-empty; the six-character code rule is enforced later in
     * login, not here.
     */
    public boolean canClick() {
        //Button是否可以点击
        return (!EmptyUtil.isEmpty(this.getBinding().etYzm.getText()
                .toString())
                && !EmptyUtil.isEmpty(this.getBinding().etPhone.getText()
                .toString()));
    }

    /**
     * Phone field watcher: shrinks the text to 12 when the field is empty and enlarges it to 22
     * once typing starts, then rechecks canClick after every edit.
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (EmptyUtil.isEmpty(s.toString())) {
                getBinding().etPhone.setTextSize(12);
            } else {
                getBinding().etPhone.setTextSize(22);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both buttons share the same enabled state here, but btnLoginChild gets the opposite
            // alpha to btnLogin: 0.5 when enabled and 1 when disabled.
            if (canClick()) {
                getBinding().btnLogin.setAlpha(1f);
                getBinding().btnLoginChild.setAlpha(0.5f);
                getBinding().btnLogin.setEnabled(true);
                getBinding().btnLoginChild.setEnabled(true);
            } else {
                getBinding().btnLogin.setAlpha(0.5f);
                getBinding().btnLoginChild.setAlpha(1f);
                getBinding().btnLogin.setEnabled(false);
                getBinding().btnLoginChild.setEnabled(false);
            }
        }
    };

    /**
     * Code field watcher, with the same 12/22 text sizing as the phone watcher, rechecking
     * canClick after every edit.
     */
    public TextWatcher yzmTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (EmptyUtil.isEmpty(s.toString())) {
                getBinding().etYzm.setTextSize(12);
            } else {
                getBinding().etYzm.setTextSize(22);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // In this watcher both buttons share both alpha and enabled state, so which watcher
            // fired last decides how btnLoginChild looks.
            if (canClick()) {
                getBinding().btnLogin.setAlpha(1f);
                getBinding().btnLogin.setEnabled(true);
                getBinding().btnLoginChild.setEnabled(true);
                getBinding().btnLoginChild.setAlpha(1f);
            } else {
                getBinding().btnLogin.setAlpha(0.5f);
                getBinding().btnLogin.setEnabled(false);
                getBinding().btnLoginChild.setEnabled(false);
                getBinding().btnLoginChild.setAlpha(0.5f);
            }
        }
    };


    /**
     * 获取验证码
     */
    public void getYzm() {
        // Only emptiness is checked; a malformed number still reaches the server, which reports
        // the error through the toast below.
        if (EmptyUtil.isEmpty(this.getBinding().etPhone.getText()
                .toString())) {

            ToastUtils.showToast("手机号为空！");
            return;
        }

        // Counts down on tvGetYzm for 60000 ms with 1000 ms ticks, so 60 steps. It starts before
        // the request, so it runs whatever the server answers.
        mCountDownTimerUtils = new CountDownTimerUtils(this.getBinding().tvGetYzm, 60000, 1000);
        mCountDownTimerUtils.start();
        // The server's success flag picks the toast: a fixed success text, or the server's own
        // message on failure.
        RxHttpUtils.createApi(UserApiService.class).getYzm(getBinding().etPhone.getText().toString())
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.showToast("验证码发送成功");
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * is_aux 0 logs in a main account, which also triggers IM login and the full routing table in
     * jumpPage; 1 logs in a sub-account, which only goes to sub-account selection.
     */
    public void login(int is_aux) {
        //登录
        if (this.getBinding().etYzm.getText().toString().length() != 6) {
            ToastUtils.showToast("验证码错误！");
            return;
        }
        // The same dialog goes to the transformer and the observer, so it is shown while the
        // request is in flight.
        TipDialog mDialog = PopUtils.getTipDialog(getContext());
        RxHttpUtils.createApi(UserApiService.class).loginRequest(
                this.getBinding().etPhone.getText()
                        .toString(), this.getBinding().etYzm
                        .getText().toString(), is_aux)
                .compose(CommonTransformer.switchSchedulers(mDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<LoginResponce>>(mContext, mDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<LoginResponce> bean) {
                        if (bean.isSuccess()) {
                            // The cached model is built from the login response before
                            // setUserInfo, which can throw GeneralSecurityException and is caught
                            // below.
                            UserInfoModel userInfoModel = UserInfoCache.getInstance().createUserInfo(bean.getData());
                            try {
                                UserInfoCache.getInstance().setUserInfo(mContext, userInfoModel);
                                // Registration is reported to Tracking and to a Umeng event only
                                // when the server marks this login as a new registration.
                                if (bean.getData().isReg()) {
                                    // - 注册结果上报 -
                                    Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
                                    Map<String, Object> event = new HashMap<>();
                                    event.put("u_meng_sign_in", bean.getData().getUserId());
                                    MobclickAgent.onEventObject(getContext(), "u_meng_sign_in", event);
                                }
                                //- 登录成功事件上报 -
                                Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
                                // The Umeng profile sign-in and login event need a non-empty user
                                // id; the Tracking login report above is sent either way.
                                if (!EmptyUtil.isEmpty(bean.getData().getUserId())) {
                                    MobclickAgent.onProfileSignIn(bean.getData().getUserId());
                                    Map<String, Object> event = new HashMap<>();
                                    event.put("u_meng_login", bean.getData().getUserId());
                                    MobclickAgent.onEventObject(getContext(), "u_meng_login", event);
                                }
                                // loginIm reads the user id and signature from UserInfoCache, so
                                // it must run after setUserInfo has stored them.
                                if (is_aux == 0) {
                                    loginIm();
                                }
                                // Navigation happens only after the user info has been cached,
                                // because the next screens depend on it.
                                jumpPage(is_aux);
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                            // Null when the user typed a code without requesting one through
                            // getYzm in this session.
                            if (mCountDownTimerUtils != null) {
                                mCountDownTimerUtils.cancel();
                            }
                            if (SoftKeyBoardUtil.isSHowKeyboard(mContext, getBinding().etYzm)) {
                                SoftKeyBoardUtil.hideKeyBoard(getBinding().etYzm);
                            }
                            if (SoftKeyBoardUtil.isSHowKeyboard(mContext, getBinding().etPhone)) {
                                SoftKeyBoardUtil.hideKeyBoard(getBinding().etPhone);
                            }

                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the live-room login from cached user data, prefixing the user id with "2_", so user
     * 123 logs in as "2_123". The result is only logged, and a failure does not stop navigation.
     */
    private void loginIm() {
        LoginInfo loginInfo = new LoginInfo();
        // IM SDKAppID
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = "2_" + UserInfoCache.getInstance().getUserId();
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        loginInfo.userName = UserInfoCache.getInstance().getNickName();
        loginInfo.userAvatar = UserInfoCache.getInstance().getHeadImageUrl();
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int i, String s) {
                Logger.e("IM登录异常=======》" + i + ":" + s);
            }

            @Override
            public void onSuccess() {
                Logger.e("IM登录成功=======》");
            }
        });
    }

    /**
     * Fetches the start page with RetryWithDelay retries and saves the customer service phone
     * before routing, so the phone is stored even when the route shows only a toast.
     */
    private void jumpPage(int is_aux) {
        RxHttpUtils.createApi(UserApiService.class).startPage()
                .retryWhen(RetryWithDelay.retry())
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UserStartPageModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UserStartPageModel> bean) {
                        if (bean.isSuccess()) {
                            SPUtil.setPhoneNumber(mContext, bean.getData().getCustomerServiceTel());
                            // Sub-account path: code 1 opens SelectSubAccountActivity, and any
                            // other code shows a toast. The login activity is not finished on this
                            // path.
                            if (is_aux == 1) {
                                if (bean.getData().getJumpPage() == 1) {
                                    //子账号可以登录
                                    SelectSubAccountActivity.start(getContext());
                                } else {
                                    ToastUtils.showToast("子账号登录失败，请从主账号登录");
                                }
                            } else {
                                // Main-account routing by code: 1 opens home, 2 opens auth, 3 and
                                // 7 open the auth schedule with status 2 and 0, 4 opens it with
                                // status 1 plus the failure reason, and 6 opens auth info.
                                if (bean.getData().getJumpPage() == 1) {
                                    ARouter.getInstance()
                                            .build("/main/home")
                                            .navigation();
                                } else if (bean.getData().getJumpPage() == 2) {
                                    ARouter.getInstance()
                                            .build("/user/auth")
                                            .navigation();
                                } else if (bean.getData().getJumpPage() == 3) {
                                    ARouter.getInstance()
                                            .build("/user/authSchedule")
                                            .withInt("status", 2)
                                            .navigation();
                                } else if (bean.getData().getJumpPage() == 4) {
                                    //审核失败
                                    ARouter.getInstance()
                                            .build("/user/authSchedule")
                                            .withInt("status", 1)
                                            .withString("failedReason", bean.getData().getReason())
                                            .navigation();
                                } else if (bean.getData().getJumpPage() == 5) {
                                    //账号被封禁
                                    pageModel = bean.getData();
                                    // Code 5 keeps the user on this screen and shows the ban
                                    // dialog built from the fresh server data stored just above.
                                    showCloseDialog(pageModel);
                                } else if (bean.getData().getJumpPage() == 6) {
                                    //信息待填写
                                    ARouter.getInstance().build("/user/authInfo").navigation();
                                } else if (bean.getData().getJumpPage() == 7) {
                                    //0-审核中
                                    ARouter.getInstance()
                                            .build("/user/authSchedule")
                                            .withInt("status", 0)
                                            .navigation();
                                }
                                // Every main-account code except 5 finishes the login activity,
                                // including codes outside 1 to 7 that navigate nowhere. The cast
                                // requires the context to be a UserLoginActivity.
                                if (bean.getData().getJumpPage() != 5) {
                                    ((UserLoginActivity) getContext()).finish();
                                }

                            }

                        } else {
                            // On failure the server message is shown and no navigation happens,
                            // but the user stays cached from login.
                            ToastUtils.showToast(bean.getMessage());
                        }


                    }
                });
    }

    /**
     * The call is placed only when permission is granted; a denial has no handler, so nothing
     * happens.
     */
    public void requestCallPhonePermission(String phone) {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    IntentUtils.callPhone(mContext, phone);
                })
                .start();
    }


    /**
     * Signed-elsewhere notice with only a cancel button; outside taps do not dismiss it.
     */
    private void showLoginOutDialog() {
        com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog.create()
                .setBodyMessage("您的账户在其他设备登录，如非本人操作，请注意账户安全")
                .setTitleTextSize(17)
                .setTitleColor(getColor(R.color.user_dialog_title_color))
                .setTitle("账户登出提醒")
                .hideSureButton()
                .setCancelOutsideEnable(false)
                .setCancelContentColor(getColor(R.color.user_dialog_cancle_color))
                .setSureContentColor(getColor(R.color.user_dialog_sure_color))
                .setCancelContent(R.string.user_home_dialog_cancle_text)
                .show(getFragmentManager());
    }

    private void showCloseDialog(UserStartPageModel model) {
        // The freeze end time is inserted into the user_close_time string resource and shown under
        // the title.
        String mCloseTime = String.format(mContext.getResources().getString(R.string.user_close_time), model.getFreezeEndTime());
        com.jalleto.dianbo.module.user.views.UserBanPopDialog.create()
                .setBodyTitle("违规原因")
                .setBodyTitleTextSize(17f)
                .titleIsBoldStyle(true)
                .setBodyMessage(model.getFreezeRemark())
                .setTitleTextSize(17)
                .setTitleColor(getColor(R.color.user_dialog_title_color))
                .setTitle("账号因违规被封停")
                .setTitleMessage(mCloseTime)
                .setCancelOutsideEnable(false)
                .setSureContent("电话投诉")
                .setSureContentColor(getColor(R.color.user_dialog_sure_color))
                .setCancelContentColor(getColor(R.color.user_dialog_cancle_color))
                .setCancelContent(R.string.user_home_dialog_cancle_text)
                .setSureButtonListener(new com.jalleto.dianbo.module.user.views.UserBanPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the customer service phone of the model this dialog was built from,
                        // which after code 5 is the number from the latest start-page response.
                        requestCallPhonePermission(model.getCustomerServiceTel());
                    }
                })
                .show(getFragmentManager());
    }
}
