/*
 * Drives the screen that shows how far an account's verification application has got, using a
 * numeric status (0 in progress, 1 failed, 2 succeeded) plus an optional failure reason. The
 * constructor stores both and draws the matching layout straight away. jumpPage() asks the server
 * for the page to show next: it either routes elsewhere or rewrites status and calls
 * setStatusLayout() again. commit() picks an action from the current status, so the status field
 * is the shared state that decides both what is drawn and what the commit action does.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IntentUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthScheduleBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;

/**
 * 类描述: 申请进度
 */
public class UserAuthScheduleViewModel extends BaseViewModel<UserActivityAuthScheduleBinding> {

    //申请状态 0=申请中，1=申请失败，2=申请成功
    private int status;
    //失败原因
    private String failedReason;

    /**
     * status is expected to be 0, 1 or 2; any other value leaves every view as inflated, because
     * setStatusLayout() has no branch for it.
     */
    public UserAuthScheduleViewModel(UserActivityAuthScheduleBinding binding, int status, String failedReason) {
        super(binding);
        this.status = status;
        this.failedReason = failedReason;
        // Runs after the fields are assigned because setStatusLayout() reads them, and
        // getBinding() can only work once super(binding) has run.
        this.setStatusLayout();
    }

    @Override
    protected void initData(LoadState state) {
        super.initData(state);
    }

    /**
     * 请求拨打电话权限
     */
    public void requestCallPhonePermission(String number) {
        // The dial only happens inside onGranted; if the CALL_PHONE permission is refused, no
        // callback here runs and the tap does nothing.
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    IntentUtils.callPhone(mContext, number);
                }).start();
    }

    /**
     * 把文字设置加粗
     *
     * @param view 需要加粗的控件
     */
    private void setTextBold(TextView view) {
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 取消文字加粗
     *
     * @param view 需要取消加粗的控件
     */
    private void setTextUnBold(TextView view) {
        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    //跳转首页
    private void jumpHome() {
        // Server check before leaving the success screen: the home route is opened only when the
        // response reports success, otherwise its message is toasted and this screen stays.
        RxHttpUtils
                .createApi(UserApiService.class)
                .jumpHomePage()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> model) {
                        if (model.isSuccess()) {
                            ARouter.getInstance().build("/main/home").navigation();
                            if (mContext instanceof Activity) {
                                // Only done when mContext is an Activity, since the stack manager
                                // call needs an Activity reference.
                                ActivityStackManager.getInstance().popActivityToStack((Activity) mContext);
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 刷新认证状态，并按返回结果跳转或更新布局
     */
    public void jumpPage() {
        // Re-fetches the start-page decision; jumpPage codes 3, 4 and 7 redraw this screen in
        // place, while 1, 2, 5 and 6 open another route without closing this one, and any other
        // code only shows the refresh toast.
        RxHttpUtils
                .createApi(UserApiService.class)
                .startPage()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UserStartPageModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UserStartPageModel> model) {
                        if (model.isSuccess()) {
                            ToastUtils.showToast("刷新成功");
                            // Stored before branching, so a later setStatusLayout() for status 0
                            // (code 7) shows the freshly returned service number.
                            SPUtil.setPhoneNumber(mContext, model.getData().getCustomerServiceTel());
                            if (model.getData().getJumpPage() == 1) {//跳转首页
                                ARouter.getInstance().build("/main/home").navigation();
                            } else if (model.getData().getJumpPage() == 2) {//跳转认证页
                                ARouter.getInstance().build("/user/auth").navigation();
                            } else if (model.getData().getJumpPage() == 3) {//展示认证成功页
                                // Code 3 maps to status 2, so the commit button becomes the
                                // go-home action handled by jumpHome().
                                status = 2;
                                setStatusLayout();
                            } else if (model.getData().getJumpPage() == 4) {//展示认证失败页
                                status = 1;
                                // Only code 4 replaces failedReason; codes 3 and 7 keep the old
                                // value, but their layouts blank tvFailReason anyway.
                                failedReason = model.getData().getReason();
                                setStatusLayout();
                            } else if (model.getData().getJumpPage() == 5) {//登录页面
                                // The whole start-page model is handed to the login route as a
                                // Serializable extra, with type set to 1.
                                ARouter.getInstance().build("/user/login")
                                        .withInt("type", 1)
                                        .withSerializable("model", model.getData())
                                        .navigation();
                            } else if (model.getData().getJumpPage() == 6) {//跳转认证申请页
                                ARouter.getInstance().build("/user/authInfo").navigation();
                            } else if (model.getData().getJumpPage() == 7) {//展示认证中
                                status = 0;
                                setStatusLayout();
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Any request failure logs the user out and opens login, so a network
                        // error on refresh ends the session rather than keeping the in-progress
                        // screen.
                        super.onError(message);
                        CommonUtil.loginOut(mContext);
                        ARouter.getInstance().build("/user/login").navigation();
                    }
                });
    }

    /**
     * 根据不同状态设置布局
     */
    private void setStatusLayout() {
        // Each branch sets every shared view (title, icons, texts, bold state, button visibility)
        // so that switching from one status to another leaves nothing from the previous state
        // behind.
        switch (status) {
            case 0://申请中
                getBinding().ctbTitle.setCommonTitleText(getString(R.string.user_auth_schedule_doing));
                Glide.with(mContext).load(R.drawable.user_icon_schedule_processing).into(getBinding().ivSchedule);
                getBinding().tvSchedule.setText(R.string.user_auth_schedule_doing_text);
                Glide.with(mContext).load(R.drawable.user_icon_progress_doing).into(getBinding().ivScheduleLine);
                setTextBold(getBinding().tvScheduleCenter);
                getBinding().tvScheduleRight.setText(R.string.user_auth_schedule_right_text);
                getBinding().tvScheduleRight.setTextColor(ContextCompat.getColor(mContext, R.color.white50));
                setTextUnBold(getBinding().tvScheduleRight);
                // Cleared here because a status change from failed to in progress would otherwise
                // keep the old reason text.
                getBinding().tvFailReason.setText("");
                getBinding().btnCommit.setVisibility(View.GONE);
                getBinding().btnRefresh.setVisibility(View.VISIBLE);
                getBinding().llNumber.setVisibility(View.VISIBLE);
                // Left as the layout's text when nothing is stored; after a refresh with code 7 it
                // shows the number saved from the response.
                if (SPUtil.getPhoneNumber(mContext) != null) {
                    getBinding().tvNumber.setText(SPUtil.getPhoneNumber(mContext));
                }
                // setFlags replaces all paint flags, which also clears anti-aliasing, so
                // antialiasing is turned back on in the next step; reversing the two calls would
                // lose it.
                getBinding().tvNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                getBinding().tvNumber.getPaint().setAntiAlias(true);
                // The number is read from the view at tap time, so the dial uses whatever text is
                // showing; setting the listener again on each redraw replaces the earlier one.
                getBinding().tvNumber.setOnClickListener(view -> {
                    requestCallPhonePermission(getBinding().tvNumber.getText().toString());
                });
                break;
            case 1://申请失败
                getBinding().ctbTitle.setCommonTitleText(getString(R.string.user_auth_schedule_failed));
                Glide.with(mContext).load(R.drawable.user_icon_schedule_failure).into(getBinding().ivSchedule);
                getBinding().tvSchedule.setText(R.string.user_auth_schedule_failed_text);
                Glide.with(mContext).load(R.drawable.user_icon_progress_fail).into(getBinding().ivScheduleLine);
                setTextUnBold(getBinding().tvScheduleCenter);
                getBinding().tvScheduleRight.setText(R.string.user_auth_schedule_right_fail_text);
                getBinding().tvScheduleRight.setTextColor(ContextCompat.getColor(mContext, R.color.user_schedule_fail_color));
                setTextBold(getBinding().tvScheduleRight);
                // Example: with reason "photo unclear" the view shows the localized reason label
                // directly followed by "photo unclear"; an empty reason shows nothing.
                if (EmptyUtil.isNotEmpty(failedReason)) {
                    getBinding().tvFailReason.setText(getString(R.string.user_auth_schedule_failed_reason_text) + failedReason);
                } else {
                    getBinding().tvFailReason.setText("");
                }
                // The same button has two meanings: re-submit here for status 1, and the success
                // label for status 2; commit() branches on status to match.
                getBinding().btnCommit.setVisibility(View.VISIBLE);
                getBinding().btnCommit.setText(R.string.user_auth_schedule_recommit_text);
                getBinding().llNumber.setVisibility(View.GONE);
                getBinding().btnRefresh.setVisibility(View.GONE);
                break;
            case 2://申请成功
                getBinding().ctbTitle.setCommonTitleText(getString(R.string.user_auth_schedule_successed));
                Glide.with(mContext).load(R.drawable.user_icon_schedule_success).into(getBinding().ivSchedule);
                getBinding().tvSchedule.setText(R.string.user_auth_schedule_successed_text);
                Glide.with(mContext).load(R.drawable.user_icon_progress_ok).into(getBinding().ivScheduleLine);
                setTextUnBold(getBinding().tvScheduleCenter);
                getBinding().tvScheduleRight.setText(R.string.user_auth_schedule_right_text);
                getBinding().tvScheduleRight.setTextColor(ContextCompat.getColor(mContext, R.color.user_schedule_ok_color));
                setTextBold(getBinding().tvScheduleRight);
                getBinding().tvFailReason.setText("");
                getBinding().btnCommit.setVisibility(View.VISIBLE);
                getBinding().btnCommit.setText(R.string.user_auth_schedule_ok_text);
                getBinding().llNumber.setVisibility(View.GONE);
                getBinding().btnRefresh.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 根据不同状态设置事件
     */
    public void commit() {
        // Status 0 hides the commit button in setStatusLayout(), so this branch runs only if
        // commit() is called from elsewhere, and it then behaves like a refresh.
        switch (status) {
            case 0://申请中
                jumpPage();
                break;
            case 1://申请失败
                // Reopens the authentication route and then hands this Activity to the stack
                // manager, so going back does not land on the failed screen.
                ARouter.getInstance().build("/user/auth").navigation();
                if (mContext instanceof Activity) {
                    ActivityStackManager.getInstance().popActivityToStack((Activity) mContext);
                }
                break;
            case 2://申请成功
                // Success does not navigate directly; jumpHome() first asks the server and only
                // then opens the home route.
                jumpHome();
                break;
            default:
                break;
        }
    }
}
