/*
 * Phone login screen: the phone and code fields feed UserLoginViewModel's text watchers, and
 * buttons request a code or log in with mode 0 or, for the child button, mode 1. Location
 * permission is asked for on every onStart. formatMessage styles the tail of the bottom hint. Back
 * must be pressed twice within two seconds to exit, which shuts down the tracking and analytics
 * SDKs and ends the process.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityLoginBinding;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.jalleto.dianbo.module.user.viewmodel.UserLoginViewModel;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/user/login")
public class UserLoginActivity extends BaseBindingActivity<UserActivityLoginBinding> {

    /**
     * Time of the back press that showed the exit toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The "type" extra defaults to 0, and the model is null when no "model" extra was passed.
        return new UserLoginViewModel(getBinding(), getIntent().getIntExtra("type", 0), (UserStartPageModel) getIntent().getSerializableExtra("model"));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible again, so the permission request
        // repeats after returning from another screen.
        getBinding().getViewModel().requestLocationPermission();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getBinding().etPhone.addTextChangedListener(getBinding().getViewModel().phoneTextWatcher);
        getBinding().etYzm.addTextChangedListener(getBinding().getViewModel().yzmTextWatcher);
        String message = "未注册的用户, 初次登录将完成注册";
        // The phrase is 7 characters long and begins at index 10 of this 17-character message, so
        // formatMessage gets start 10 and end 17, styling exactly the tail.
        int start = message.indexOf("登录将完成注册");
        SpannableString spannableString = formatMessage(this, message, start, 7);
        getBinding().textBottom.setText(spannableString);
    }

    /**
     * The fourth parameter is a length, converted into an exclusive end index; an empty message or
     * a start at or past the end returns an unstyled string. Overflow clamps to length - 1, e.g.
     * length 5, start 2, length 10 gives span [2,4).
     */
    public static SpannableString formatMessage(Context context, String message, int start, int end) {
        if (EmptyUtil.isEmpty(message)) {
            return new SpannableString(message);
        }
        if (start >= message.length()) {
            return new SpannableString(message);
        }
        SpannableString spannableString = new SpannableString(message);

        if (start + end > message.length()) {
            end = message.length() - 1;
        } else {
            end = start + end;
        }

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour and underline,
                // leaving plain white text; the empty onClick means the span only styles.
                ds.setColor(context.getResources().getColor(R.color.white));
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_get_yzm) {
            getBinding().getViewModel().getYzm();
        } else if (view.getId() == R.id.btn_login) {
            getBinding().getViewModel().login(0);
        } else if (view.getId() == R.id.btn_login_child) {
            getBinding().getViewModel().login(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // E.g. a press at t=0 shows the toast; a second press at 1500 ms exits, while one at
            // 2500 ms just shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Tracking shuts down first, then the activity finishes, then Umeng is told the
                // process is ending before System.exit kills it.
                Tracking.exitSdk();
                finish();
                //友盟
                MobclickAgent.onKillProcess(BaseApplication.getAppInstance().getApplicationContext());
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
