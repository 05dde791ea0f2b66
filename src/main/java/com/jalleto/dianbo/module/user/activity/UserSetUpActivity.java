/*
 * Settings screen opened through the "/user/setUp" route. The activity supplies its layout and a
 * UserSetUpViewModel built on its binding, then handles taps in onClick. Back closes the screen.
 * The logout row records a tracking event and asks for confirmation in a pop-up dialog before it
 * clears the session. The about row opens a web page tagged with the app version.
 */
package com.jalleto.dianbo.module.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivitySetUpBinding;
import com.jalleto.dianbo.module.user.viewmodel.UserSetUpViewModel;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/user/setUp")
public class UserSetUpActivity extends BaseBindingActivity<UserActivitySetUpBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_set_up;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The view model receives this activity's binding, so both work on the same view tree.
        return new UserSetUpViewModel(getBinding());
    }


    @Override
    public void onClick(View v) {
        // The base handler runs first, so any shared click handling happens before the
        // screen-specific branches below.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.user_logout_tv) {
            setDataBuryingPointUtils("me", "sign_out", "tab", null);
            // Kept so the dialog's lambda can finish this activity after the user confirms.
            UserSetUpActivity act = this;
            CommonPopDialog.create()
                    .setTitle(getString(R.string.user_exit_title))
                    .setBodyCenter(true)
                    .setBodyMessage(getString(R.string.user_exit))
                    .setSureContent(R.string.user_exit_sure)
                    .setCancelContent(com.jalleto.dianbo.module.common.R.string.cancel)
                    .setSureButtonListener((dialog) -> {
                        // Order matters here. The stored login state is cleared before the login
                        // route opens, then the analytics profile is signed off and this screen
                        // closes, which leaves the login screen on top. Cancelling the dialog
                        // skips all of it.
                        CommonUtil.loginOut(BaseApplication.getAppInstance());
                        ARouter.getInstance().build("/user/login").navigation();
                        MobclickAgent.onProfileSignOff();
                        act.finish();
                    }).show(getSupportFragmentManager());
        }else if(v.getId() == R.id.tv_about_us){
            // The current app version is appended as a query parameter to the page address.
            PromotionDetailActivity.start(this, "https://sales.example/aboutus.html?version=" + AppUtils.getAppVersion(), null);
        }

    }

}
