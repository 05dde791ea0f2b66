/*
 * Drives the welcome screen's start-up flow: record a start-up analytics event, get privacy
 * consent, check login, then pick the next page. jumpNext is the entry point. If consent is
 * already stored it waits one second and runs isLogin; otherwise show opens a consent dialog whose
 * agree button stores consent and runs isLogin. A logged-in user goes to
 * requestLocationPermission, whose callbacks call both jumpPage and loginIm. jumpPage asks the
 * server where to go and navigates with ARouter. loginIm signs in to the live-room IM service and
 * then closes any stored co-host session.
 */
package com.calterel.xiaoyu.shopppingguide.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.activity.WelcomeActivity;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityWelcomeBinding;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses mContext both as a plain Context and, after instanceof checks or direct casts, as the
 * Activity hosting the binding.
 */
public class WelcomeViewModel extends BaseViewModel<ActivityWelcomeBinding> {
    //IM SDKAppID，需替换为实际值
    private static final long IM_SDK_APP_ID = 0L;

    public WelcomeViewModel(ActivityWelcomeBinding dataBind) {
        super(dataBind);
    }


    //埋点统计
    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
        // The "success" entry is always sent as 0 with the startup pv event.
        Map<String, Object> primaryMsg = new HashMap<>();
        primaryMsg.put("success", 0);
        DataBuryingPointUtils.buryingPoint("startup", "pv", "view", primaryMsg);
    }


    /**
     * 检查跳转页面
     */
    private void jumpPage() {
        // Calls the start-page endpoint, moves work between threads with the shared transformer,
        // and handles the result in the observer below, which has the context for its error
        // handling.
        RxHttpUtils.createApi(UserApiService.class)
                .startPage()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UserStartPageModel>>(mContext) {

                    @Override
                    protected void onSuccess(BaseModel<UserStartPageModel> baseModel) {
                        // On success the customer-service phone number is stored first, then
                        // jumpPage picks the route: 1 home, 2 auth, 3/4/7 the auth schedule page,
                        // 5 login, 6 auth info.
                        if (baseModel.isSuccess()) {
                            SPUtil.setPhoneNumber(mContext, baseModel.getData().getCustomerServiceTel());
                            // Each branch reads getJumpPage() again, so getData() must be non-null
                            // here; a value outside 1..7 navigates nowhere but still pops the
                            // current page below.
                            if (baseModel.getData().getJumpPage() == 1) {
                                //直接进入app;
                                ARouter.getInstance()
                                        .build("/main/home")
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 2) {
                                //去认证流程页面
                                ARouter.getInstance()
                                        .build("/user/auth")
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 3) {
                                // Values 3, 4 and 7 share one route and differ only by the status
                                // extra (2, 1 and 0); only value 4 also passes a failure reason.
                                ARouter.getInstance()
                                        .build("/user/authSchedule")
                                        .withInt("status", 2)
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 4) {
                                //认证失败，带上失败原因
                                ARouter.getInstance()
                                        .build("/user/authSchedule")
                                        .withInt("status", 1)
                                        .withString("failedReason", baseModel.getData().getReason())
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 5) {
                                //重新登录
                                ARouter.getInstance()
                                        .build("/user/login")
                                        .withInt("type", 1)
                                        .withSerializable("model", baseModel.getData())
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 6) {
                                //入驻完善信息
                                ARouter.getInstance()
                                        .build("/user/authInfo")
                                        .navigation();
                            } else if (baseModel.getData().getJumpPage() == 7) {
                                //进度页面
                                ARouter.getInstance()
                                        .build("/user/authSchedule")
                                        .withInt("status", 0)
                                        .navigation();
                            }
                            // Runs after any successful response, including unknown jumpPage
                            // values, so the welcome page leaves the stack once a route has been
                            // started.
                            if (mContext instanceof Activity) {
                                //销毁栈顶部页面
                                ActivityStackManager.getInstance()
                                        .popActivityToStack((Activity) mContext);
                            }
                        } else {
                            //请求不成功，退出登陆并返回登陆页面
                            CommonUtil.loginOut(mContext);
                            // The server's message is shown before routing to login, so the user
                            // sees why they were signed out.
                            ToastUtils.showToast(baseModel.getMessage());
                            ARouter.getInstance()
                                    .build("/user/login")
                                    .navigation();
                        }
                    }

                    @Override
                    protected void onError(String s) {
                        // Network or parse errors take the same path as a failed response but show
                        // no server message.
                        super.onError(s);
                        //报错，退出登陆
                        CommonUtil.loginOut(mContext);
                        ARouter.getInstance()
                                .build("/user/login")
                                .navigation();
                    }
                });
    }


    /**
     * 去登录im账号
     */
    private void loginIm() {
        // Collects credentials from the user cache into LoginInfo; the cache must already hold a
        // logged-in user when this runs.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = IM_SDK_APP_ID;
        if (UserInfoCache.getInstance()
                .isChildLogin()) {
            loginInfo.userID = UserInfoCache.getInstance()
                    .getChildStudioId();
        } else {
            // Ordinary accounts get a "2_" prefix, for example user id 123 becomes "2_123"; child
            // logins use the studio id unchanged.
            loginInfo.userID = "2_" + UserInfoCache.getInstance()
                    .getUserId();
        }
        loginInfo.userSig = UserInfoCache.getInstance()
                .getUserSig();
        loginInfo.userName = UserInfoCache.getInstance()
                .getNickName();
        loginInfo.userAvatar = UserInfoCache.getInstance()
                .getHeadImageUrl();
        // Only a successful login triggers closelianMai; on failure the error code and text are
        // logged and nothing else happens.
        MLVBLiveRoom.sharedInstance(mContext)
                .login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.e("IM登录成功=======》");
                        closelianMai();
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        Logger.e("IM登录异常=======》" + errCode + ":" + errInfo);
                    }
                });
    }

    /**
     * 关闭连麦
     */
    private void closelianMai() {
        // An empty default means no stored co-host id, and then nothing is sent.
        String mLianMaiChatId = (String) SPUtil.getData(SPUtil.CURRENT_LIANMAI_ID, "");
        if (!EmptyUtil.isEmpty(mLianMaiChatId)) {
            MLVBLiveRoom mLVBLiveRoom = MLVBLiveRoom.sharedInstance(BaseApplication.getAppInstance()
                    .getApplicationContext());
            if (mLVBLiveRoom != null) {
                // The stored room id is read only when a co-host id exists; it defaults to an
                // empty string if absent.
                String current_room_id = (String) SPUtil.getData(SPUtil.CURRENT_ROOM_ID, "");
                mLVBLiveRoom.kickoutRoomJoinAnchor(current_room_id, mLianMaiChatId);
            }
        }
    }


    /**
     * 首次请求时，进行定位权限的申请
     */
    private void requestLocationPermission() {
        // The flag defaults to true when the key was never written, so a fresh install enters the
        // permission request.
        boolean isFirst = (boolean) SPUtil.getData(SPUtil.IS_FIRST_REQUEST_LOCATION_PERMISSION, true);
        if (isFirst) {
            // Both outcomes call jumpPage and loginIm, so navigation does not depend on the
            // answer; granted starts system location, denied falls back to IP-based location with
            // a null argument.
            AndPermission.with(mContext)
                    .runtime()
                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .onGranted(permissions -> {
                        jumpPage();
                        loginIm();
                        //使用系统定位
                        LocationHelper.getInstance()
                                .initLocation();
                    })
                    .onDenied(permissions -> {
                        //没有开启定位权限
                        loginIm();
                        jumpPage();
                        LocationHelper.getInstance()
                                .getIpLocationInfo(null);
                    })
                    .start();
        }
    }




    /**
     * offset and offset2 are lengths, not end indices; each span covers [start, start+offset).
     * Example: start 5, offset 8 gives the range 5 to 13.
     */
    public static SpannableString formatMessage(Context context,String content,int start,int offset,int start2,int offset2){
        // Empty content comes back without spans.
        if(EmptyUtil.isEmpty(content)){
            return new SpannableString(content);
        }
        // A start at or beyond the text length would make setSpan throw, so the text is returned
        // plain.
        if(start>=content.length()||start2>=content.length()){
            return new SpannableString(content);
        }
        int end=start+offset;
        int end2=start2+offset2;
        // An end past the text is pulled back to length-1. For example, length 10, start 7, offset
        // 5 gives end 12, which becomes 9.
        if(end>content.length()){
            end=content.length()-1;
        }
        if(end2>content.length()){
            end2=content.length()-1;
        }
        SpannableString spannableString=new SpannableString(content);
        // First span opens the anchor agreement page. Overriding updateDrawState without calling
        // super drops ClickableSpan's default underline and link colour, leaving only the green
        // colour set here.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PromotionDetailActivity.start(context,"https://protocol.example/aboutus/anchor-protocol.html",null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.agreen_text_click_color));
                ds.clearShadowLayer();
            }
        },start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second span opens the privacy page and passes the current app version as a query
        // parameter.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //打开隐私协议，参数version为当前APP版本号
                PromotionDetailActivity.start(context,"https://protocol.example/aboutus/privacy-protocol.html?version="+ AppUtils.getAppVersion(),null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.agreen_text_click_color));
                ds.clearShadowLayer();
            }
        },start2,end2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Kept as a field so dissDialog can dismiss the dialog and drop the reference later.
     */
    DialogCustom dialogCustom;
    private void show() {
        String str="欢迎使用小鱼导播App ，我们非常重视您的个人信息和隐私保护，在您使用小鱼导播服务之前，请您务必审慎阅读《导播入驻协议》和《隐私协议》，并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。\n\n如果您同意请点击下面的按钮以接受我们的服务。";
        // 8 and 6 are the character counts of the two bracketed titles including the brackets, so
        // each span covers exactly the title text found by indexOf.
        int start1=str.indexOf("《导播入驻协议》");
        int end1=8;
        int start2=str.indexOf("《隐私协议》");
        int end2=6;
        SpannableString spannableString=formatMessage(mContext,str,start1,end1,start2,end2);
        // Skips the dialog when the Activity is finishing, because a dialog cannot be attached to
        // a window that is going away.
        if(!((Activity) getContext()).isFinishing()) {
            dialogCustom = DialogCustom.create(getContext());
            // Tapping outside is disabled, so the dialog closes only through one of the two
            // buttons.
            dialogCustom.setBodyMessage(spannableString)
                    .setTitleTextSize(17)
                    .setTitleColor(Color.parseColor("#030303"))
                    .setBodyMessageColor(Color.parseColor("#808080"))
                    .setTitles("导播入驻协议和隐私协议")
                    .setCancelOutsideEnable(false)
                    .setSureContent("同意")
                    .setCancelContent("暂不使用")
                    .setCancelContentColor(Color.parseColor("#C7C7C7"))
                    .setBodyCenter(false)
                    .titleIsBoldStyle(true)
                    .setSureContentColor(mContext.getResources().getColor(R.color.red_bg))
                    .setCancelButtonListener(view-> {
                        // Declining stores false and finishes the screen; the cast assumes
                        // mContext is a WelcomeActivity.
                        SPUtil.setAgree(mContext, false);
                        ((WelcomeActivity) mContext).finish();
                    })
                    .setSureButtonListener(view-> {
                        // Agreeing stores true and calls isLogin at once, without the one-second
                        // delay that jumpNext uses when consent already exists.
                        SPUtil.setAgree(mContext, true);
                        isLogin();
                    }).show();
        }
    }

    /**
     * 关闭dialog并释放引用
     */
    public void dissDialog() {
        // Null-checked and then cleared, so calling it again, or before show, does nothing.
        if (dialogCustom != null)
            dialogCustom.dismiss();
        dialogCustom = null;
    }

    /**
     * 判断登陆状态
     */
    private void isLogin() {
        // If mContext is not an Activity, nothing happens and the user stays on this screen.
        if (mContext instanceof Activity) {
            // A logged-in user continues to the location permission step; otherwise the login page
            // opens and this page is popped from the stack.
            if (CommonUtil.isLogin(mContext)) {
                //请求定位权限
                requestLocationPermission();
            } else {
                //未登陆，前往登陆页面
                ARouter.getInstance()
                        .build("/user/login")
                        .navigation();
                if (mContext instanceof Activity) {
                    //销毁栈顶部页面
                    ActivityStackManager.getInstance()
                            .popActivityToStack((Activity) mContext);
                }
            }
        }
    }


    /**
     * Entry point of the flow. new Handler() binds to the calling thread's Looper, so this must
     * run on a thread with a Looper, normally the main thread.
     */
    public void jumpNext() {
        if (SPUtil.getAgreen(mContext)) {
            // The one-second delay keeps the welcome screen on display before isLogin routes away.
            new Handler().postDelayed(()-> isLogin(), 1000);
        } else {
            show();
        }

    }
}
