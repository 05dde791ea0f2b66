/*
 * Home page for a logged-in user, reached through the /user/home route. Its data comes from the
 * view model's getData. The first visible resume uses FIRST_LOAD. Later resumes, being shown
 * again, pull-to-refresh and a self-reposting runnable that fires every five minutes use
 * REFRESH_LOAD. startTime is set when the page becomes visible and endTime when it pauses or is
 * hidden, and the gap is reported as a "home" page-view event with a duration. Click handlers
 * start a live stream or open goods, ranking and profile screens, and a sub-account is blocked
 * with a toast from several of them.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IntentUtils;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.PersonalInfoActivity;
import com.jalleto.dianbo.module.user.activity.SubAccountManagerActivity;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHomeBinding;
import com.jalleto.dianbo.module.user.model.TemplateItemModel;
import com.jalleto.dianbo.module.user.utils.TemplateManager;
import com.jalleto.dianbo.module.user.viewmodel.UserHomePageViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/home")
public class UserHomePageFragment extends BaseBindingFragment<UserFragmentHomeBinding> implements TemplateManager.OnTemplateViewClickListener, OnRefreshListener {

    private long endTime;
    private long startTime;
    /**
     * Auto-refresh interval: 5 * 60 * 1000 = 300000 ms.
     */
    long time = 5 * 60 * 1000;
    /**
     * True until the first visible, logged-in resume; it chooses FIRST_LOAD over REFRESH_LOAD.
     */
    private boolean isFirst = true;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; it runs the
     * auto-refresh.
     */
    Handler mainhandler = new Handler();
    /**
     * Reloads and then schedules itself again, so once posted it repeats every interval until
     * removeCallbacks runs in onPause or on hide.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
            mainhandler.postDelayed(this, time);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the current sub-account login flag to the view model on every resume, before any
        // load below.
        if (EmptyUtil.isNotEmpty(getBinding()) && EmptyUtil.isNotEmpty(getBinding().getViewModel())) {
            getBinding().getViewModel().setChildAccountIsLogin(UserInfoCache.getInstance().isChildLogin());
        }
        // Timing, auto-refresh and loading need a context and a login, and also need the fragment
        // not to be hidden.
        if (mContext != null && CommonUtil.isLogin(mContext)) {
            if (!isHidden()) {
                startTime = System.currentTimeMillis();
                // The first auto-refresh fires 300000 ms after this resume, on top of the
                // immediate load below.
                mainhandler.postDelayed(runnable, time);
                if (isFirst) {
                    isFirst = false;
                    getBinding().getViewModel().getData(LoadState.FIRST_LOAD);
                } else {
                    getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same login check as onResume. The duration is measured from the startTime set at the
        // last resume or show.
        if (mContext != null && CommonUtil.isLogin(mContext)) {
            endTime = System.currentTimeMillis();
            mainhandler.removeCallbacks(runnable);
            Map<String, Object> map = new HashMap<>();
            // Duration is computed by TimeUtils from the two millisecond timestamps.
            map.put("duration", TimeUtils.getDuration(startTime, endTime));
            DataBuryingPointUtils.buryingPoint("home", "pv", "view", map);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding acts like pause: it stops the timer and reports the visible time. Showing acts
        // like resume without the first-load case.
        if (hidden) {
            endTime = System.currentTimeMillis();
            mainhandler.removeCallbacks(runnable);
            Map<String, Object> map = new HashMap<>();
            map.put("duration", TimeUtils.getDuration(startTime, endTime));
            DataBuryingPointUtils.buryingPoint("home", "pv", "view", map);
        } else {
            startTime = System.currentTimeMillis();
            mainhandler.postDelayed(runnable, time);
            getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_home;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Logs a home_visit event each time a view model is created, apart from the duration
        // events.
        DataBuryingPointUtils.buryingPoint("home_visit", "pv", "view", new HashMap<String, Object>());
        return new UserHomePageViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().homeRefreshLayout.setOnRefreshListener(this);
        // Hands this fragment to the TemplateManager singleton as the receiver of template clicks.
        TemplateManager.getInstance().setOnTemplateViewClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("UserHomePageFragment--" + requestCode);
        // Only the app-install request code is handled; returning from it makes the view model
        // recheck install permission.
        if (requestCode == Constants.REQUEST_CODE_APP_INSTALL) {
            getBinding().getViewModel().checkInstallPermission();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_start) {
            // A sub-account fetches live-room info. A main account goes through canLiving.
            if (UserInfoCache.getInstance().isChildLogin()) {//子账号登录点击查看直播间，调用新接口
                getBinding().getViewModel().getLiverRoomInfo();
            } else {//否则调用原接口
                //进入直播
                getBinding().getViewModel().isRefresh = false;
                // isRefresh is set to false before canLiving runs.
                getBinding().getViewModel().canLiving();
            }

        } else if (v.getId() == R.id.btn_to_shop) {
            // Shop, goods and personal-info are blocked for a sub-account with a hint toast.
            // Ranking and sub-account management stay open to both kinds of account.
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
            } else {
                ARouter.getInstance().build("/goods/searchGoodsList").navigation();
            }

        } else if (v.getId() == R.id.btn_goods) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
            } else {
                ARouter.getInstance().build("/goods/myWearhouse").navigation();
            }

        } else if (v.getId() == R.id.tv_to_rank) {
            getBinding().getViewModel().toTopUrl();

        } else if (v.getId() == R.id.tv_to_info) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
            } else {
                PersonalInfoActivity.start(getActivity());
            }

        } else if (v.getId() == R.id.child_account_manager_layout) {
            SubAccountManagerActivity.start(getActivity());
        }
    }

    @Override
    public void OnTemplateViewClick(TemplateItemModel model) {
        if (model == null) return;
        // linkType 2 opens the URL in the in-app promotion page and 1 in the external browser. Any
        // other value is ignored, as is a null model.
        if (model.getLinkType() == 2) {//app内部webView
            PromotionDetailActivity.start(getActivity(), model.getLinkUrl(), null);
        } else if (model.getLinkType() == 1) {//外部打开
            IntentUtils.startExternalBrowser(getActivity(), model.getLinkUrl());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("UserHomePageFragment--111---onDestroyView");
        // The view model's dialog is cancelled when the view goes away.
        getBinding().getViewModel().cancleDialog();
    }

    @Override
    public void onDestroy() {
        // closeDialog runs before super.onDestroy.
        getBinding().getViewModel().closeDialog();
        super.onDestroy();
        Logger.e("UserHomePageFragment--111---onDestroy");
    }

}
