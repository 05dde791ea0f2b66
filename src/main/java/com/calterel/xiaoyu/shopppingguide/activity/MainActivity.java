/*
 * Hosts the bottom-bar main screen under "/main/home". getViewModel registers with EventBus,
 * attaches the bar listener and sets a dark status bar before creating MainViewModel. Tab changes
 * come from three paths, bar taps, changeTab events and activity results, and all of them go
 * through the view model's changeFragment with a tab string. onResume reports a login at most once
 * per calendar day, and a double back press within two seconds ends the process.
 */
package com.calterel.xiaoyu.shopppingguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.bottombar.listener.OnBottomBarSelectListener;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityMainBinding;
import com.calterel.xiaoyu.shopppingguide.viewmodel.MainViewModel;
import com.orhanobut.logger.Logger;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//功能总结:MainActivity导航主页面
@Route(path = "/main/home")
public class MainActivity extends BaseBindingActivity<ActivityMainBinding>
implements OnBottomBarSelectListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Registered here and unregistered in onDestroy. MyEventBusIndex lists changeTab for this
        // class, so posted Event objects reach it on the main thread.
        EventBusUtils.register(this);
        getBinding().bottomBarLayout.setBottomBarSelectListener(this);
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
        return new MainViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bar items are built by the view model after the base initView.
        getBinding().getViewModel().initBottomBar();
    }

    /**
     * Only the title string is used to choose the fragment; index and tabIndex are ignored.
     */
    @Override
    public void onBottomBarSelect(int index, int tabIndex, String bnvTitle) {
        getBinding().getViewModel().changeFragment(bnvTitle);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onBottomBarSelectRepeat(int index, int tabIndex, String bnvTitle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users are reported once per day. With no stored time, the time is saved and a
        // report is sent. With a stored time from an earlier day, it is overwritten and a report
        // is sent. With a stored time from today, nothing happens.
        if (CommonUtil.isLogin(this)) {
            String localTime = SPUtil.getFirstReportLoginTime(this);
            if (EmptyUtil.isNotEmpty(localTime)) {
                if (!TimeUtils.isToday(localTime)) {
                    SPUtil.setFirstReportLoginTime(this, TimeUtils.date2String(new Date()));
                    Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
                }
            } else {
                SPUtil.setFirstReportLoginTime(this, TimeUtils.date2String(new Date()));
                Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
            }
        }

        // Any exception from deeplink handling is printed and swallowed, so onResume always
        // finishes.
        try {
            getBinding().getViewModel().dealDeeplinkInfo();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(Event event) {
        // Only event code 65560 acts. Its data is cast to String, so data of any other type throws
        // ClassCastException.
        if (event.getEventCode() == 65560) {
            getBinding().getViewModel().changeFragment((String) event.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes 10, 30 and 20 map to tabs "2", "3" and "1". The checked bar item is
        // updated and the fragment changed, so the bar and the content agree. For example, result
        // code OK with request 30 selects and shows tab "3".
        if (requestCode == 10) {
            getBinding().getViewModel().updateCheckBottomItem("2");
            getBinding().getViewModel().changeFragment("2");
        } else if (requestCode == 30) {
            getBinding().getViewModel().updateCheckBottomItem("3");
            getBinding().getViewModel().changeFragment("3");
        } else if ((requestCode == 20)) {
            getBinding().getViewModel().updateCheckBottomItem("1");
            getBinding().getViewModel().changeFragment("1");
        } else if (requestCode == Constants.REQUEST_CODE_APP_INSTALL){
            Logger.e("UserHomePageFragment--111---" + requestCode);
            getBinding().getViewModel().activityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms exits. Press at t and again at t+1500: exit. Press at
            // t+2500: the toast shows again and the timer resets.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // The tracking SDK and the analytics agent are notified before System.exit(0) ends
                // the whole process, not just this activity.
                Tracking.exitSdk();
                finish();
                MobclickAgent.onKillProcess(BaseApplication.getAppInstance().getApplicationContext());
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never closes
            // the activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
