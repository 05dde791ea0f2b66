/*
 * Builds the user centre screen: profile data loaded through UserCenterViewModel, a
 * pull-to-refresh header, a set of menu entries that open other screens, and a three-page pager of
 * summary panels under a tab indicator. initView loads user data, configures the refresh layout
 * and builds the indicator. It then attaches a CommonPageAdapter whose fragments come from the
 * view model and whose titles are mTitles. User data is fetched again on resume when logged in and
 * on each pull-down. Selecting the second or third page asks the view model to refresh that page.
 * The fragment is on the default EventBus from initView until onDetach.
 */
package com.jalleto.dianbo.module.user.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.magicindicator.ViewPagerHelper;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.EnterManagerActivity;
import com.jalleto.dianbo.module.user.activity.EvaluationActivity;
import com.jalleto.dianbo.module.user.activity.FocusOnActivity;
import com.jalleto.dianbo.module.user.activity.MineIncomeActivity;
import com.jalleto.dianbo.module.user.activity.PersonalInfoActivity;
import com.jalleto.dianbo.module.user.activity.UserOrderActivity;
import com.jalleto.dianbo.module.user.adapter.CommonPageAdapter;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterBinding;
import com.jalleto.dianbo.module.user.model.RefreshUserEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserCenterViewModel;
import com.jalleto.dianbo.module.user.views.bottomDialog.MakeMoneyCheatsDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class 我的界面
 */
@Route(path = "/user/center")
public class UserCenterFragment extends BaseBindingFragment<UserFragmentCenterBinding> implements OnRefreshListener {
    /**
     * Holds the dialog from the latest tap on user_make_money_tv. Each tap builds a new one and
     * replaces this reference.
     */
    MakeMoneyCheatsDialog mMakeMoneyCheatsDialog;

    /**
     * Tab titles in page order. Their count sets the indicator's tab count, and they are also the
     * titles handed to the pager adapter, so positions 1 and 2 are the pages onPageSelected
     * refreshes.
     */
    String[] mTitles = {"今日", "本周", "本月"};

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_center;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserCenterViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        // Fetched here without a login check; onResume repeats the fetch only for a logged-in
        // user.
        getBinding().getViewModel().getUserData();
        // Load-more is switched off, so the layout offers only the pull-down gesture that reaches
        // onRefresh.
        getBinding().baseRefresh.setEnableLoadMore(false);
        getBinding().baseRefresh.setOnRefreshListener(this);
        // Builds the tab strip and binds it to userCenterVp; the pager's adapter is set on the
        // next lines.
        initWearHouseTabIndicator();
        // The child fragment manager ties the panel fragments to this fragment's lifecycle rather
        // than the activity's.
        CommonPageAdapter adapter = new CommonPageAdapter(getChildFragmentManager(), getBinding().getViewModel().getFragmentsLists(), mTitles);
        getBinding().userCenterVp.setAdapter(adapter);
        // Records a "pv"/"view" event under "me" each time the view is initialised.
        setDataBuryingPointUtils("me", "pv","view",null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mContext is checked first because isLogin is given it. A logged-out user keeps whatever
        // initView loaded.
        if (mContext != null && CommonUtil.isLogin(mContext))
            getBinding().getViewModel().getUserData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Most entries below follow one rule: a child account gets the
        // user_child_account_operate_hint toast and returns before the tracking call, so blocked
        // taps are not recorded. The make-money, evaluate, fans and settings entries skip this
        // check.
        if (v.getId() == R.id.user_icon_iv || v.getId() == R.id.user_name_tv) { // 个人资料
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            setDataBuryingPointUtils("me","personal_data","tab",null);
            PersonalInfoActivity.start(getActivity());
        } else if (v.getId() == R.id.user_make_money_tv) { // 赚钱秘籍
            setDataBuryingPointUtils("me","secret_book","tab",null);
            // Only constructs the dialog and keeps it in mMakeMoneyCheatsDialog.
            mMakeMoneyCheatsDialog = new MakeMoneyCheatsDialog(getActivity());
        } else if (v.getId() == R.id.user_rule_tv) { // 等级权益
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            setDataBuryingPointUtils("me", "grade_rule", "tab", null);
            // Opens a fixed rule page in PromotionDetailActivity with the title 规则.
            PromotionDetailActivity.start(getActivity(), "https://sales.example/intro/level.html", "规则");
        } else if (v.getId() == R.id.user_evaluate_tv) { //评论管理
            setDataBuryingPointUtils("me","evaluate","tab",null);
            EvaluationActivity.start(getActivity());
        } else if (v.getId() == R.id.user_fans_tv) { // 粉丝管理
            setDataBuryingPointUtils("me","fans","tab",null);
            FocusOnActivity.start(getActivity());
        } else if (v.getId() == R.id.user_order_rl) { //订单记录
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            setDataBuryingPointUtils("me","completed_transactions","tab",null);
            UserOrderActivity.start(getActivity());
        } else if (v.getId() == R.id.user_income_rl) { // 我的收入
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            setDataBuryingPointUtils("me","my_income","tab",null);
            MineIncomeActivity.start(getActivity());
        } else if (v.getId() == R.id.user_manager_rl) {// 入驻管理
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            setDataBuryingPointUtils("me","franchises","tab",null);
            EnterManagerActivity.start(getActivity());
        } else if (v.getId() == R.id.user_withdrawal_pwd_rl) {// 重置设置提现密码
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            // Passes this fragment to the view model, which handles the step from here. This entry
            // and the settings entry record no tracking event.
            getBinding().getViewModel().goUserWithdrawalPwd(this);
        } else if (v.getId() == R.id.user_set_rl) {
            // Reaches the settings screen through its ARouter path rather than through a start
            // method.
            ARouter.getInstance().build("/user/setUp").navigation();
        } else if (v.getId() == R.id.user_customer_service_rl) {
            if (UserInfoCache.getInstance().isChildLogin()){
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            // Customer service goes through the CALL_PHONE permission request before dialling.
            requestPermission();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBinding().getViewModel().getUserData();
        // The header closes on a fixed 1000 ms delay set here, not on a result from getUserData.
        refreshLayout.finishRefresh(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserEvent event) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void requestPermission() {
        // Requests CALL_PHONE at runtime. When it is granted, the code opens the dialer with the
        // stored phone number filled in; a stored 4001234567 gives the URI tel:4001234567. Only a
        // granted callback is set, so a refusal just ends the request.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SPUtil.getPhoneNumber(getActivity())));
                    UserCenterFragment.this.startActivity(intent);

                })
                .start();
    }

    /**
     * 设置今日/本周/本月tab的指示器
     */
    private void initWearHouseTabIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the three titles share the bar width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitles, so it must match the number of fragments the
                // pager adapter gets.
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white59));
                // Both sizes are converted from dp, so the selected title is set at 16 dp and the
                // others at 14 dp.
                colorTransitionPagerTitleView.setSelectedTextSize(UIUtil.dip2px(16));
                colorTransitionPagerTitleView.setNormalTextSize(UIUtil.dip2px(14));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white90));
                colorTransitionPagerTitleView.setText(mTitles[index]);
                // Tapping a title moves the pager to that title's index. index is final so the
                // lambda can capture it.
                colorTransitionPagerTitleView.setOnClickListener(v -> getBinding().userCenterVp.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(getContext(), R.color.red));
                // The line fades from red to red_little.
                indicator.setGradientColor(new int[]{ContextCompat.getColor(getContext(), R.color.red), ContextCompat.getColor(getContext(), R.color.red_little)}, 1);
                indicator.setLineWidth(UIUtil.dip2px(20));
                indicator.setLineHeight(UIUtil.dip2px(4));
                return indicator;
            }
        });
        getBinding().userCenterTab.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Because dividers go only between children, the three titles get two 10 dp gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable has no intrinsic width, and LinearLayout sizes a horizontal
        // divider from that width, so this override supplies the 10 dp. No colour is set, so the
        // gap stays transparent.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(10);
            }
        });
        // Links the strip to the pager's scroll and selection callbacks so the indicator follows
        // swipes.
        ViewPagerHelper.bind(getBinding().userCenterTab, getBinding().userCenterVp);
        getBinding().userCenterVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.e("UserCenterFragment++" + position);
                // Position 0 gets no refresh here. For example, swiping to 本月 (position 2) calls
                // refreshWeekOrMonthData(2), while the log line above fires for every position.
                if (position == 1 || position == 2) {
                    getBinding().getViewModel().refreshWeekOrMonthData(position);
                }

            }
        });
    }
}
