/*
 * Shows the user's income: an account summary on top, four tabbed fragment pages below, and a
 * withdraw button. UserAccountInfoViewModel supplies the fragments and the account data. It is
 * refreshed on first show, on pull-down, and whenever a RefreshInComeEvent arrives over EventBus.
 * The activity registers with EventBus in initView and unregisters in onDestroy. The tab bar and
 * the pager share mTitles, so the titles are filled before either is built. Withdraw is allowed
 * only when the account model permits it and the total, divided by 100, is at least 2.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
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
import com.jalleto.dianbo.module.user.adapter.IndexPagerAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityMineIncomeBinding;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.viewmodel.UserAccountInfoViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的收益
 */
public class MineIncomeActivity extends BaseBindingActivity<UserActivityMineIncomeBinding> implements OnRefreshListener {


    /**
     * Sized 4 so the tab bar count is fixed. The entries are null until initView fills them from
     * string resources.
     */
    String[] mTitles = new String[4];
    private IndexPagerAdapter indexPagerAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineIncomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_mine_income;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Sets a dark status bar in the app background colour while the base class asks for the
        // view model.
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
        return new UserAccountInfoViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the pairing one-to-one. EventBus
        // holds on to registered subscribers until they are unregistered.
        EventBus.getDefault().register(this);

        setDataBuryingPointUtils("my_income", "pv", "view", null);

        // The titles must be filled before initWearHouseTabIndicator and IndexPagerAdapter,
        // because both read mTitles when they are built. Otherwise the tabs would show null text.
        mTitles[0] = getResources().getString(R.string.user_tab_0);
        mTitles[1] = getResources().getString(R.string.user_tab_1);
        mTitles[2] = getResources().getString(R.string.user_tab_2);
        mTitles[3] = getResources().getString(R.string.user_tab_3);

        initWearHouseTabIndicator();


        // The fragment list comes from the view model, and the adapter pairs it with mTitles by
        // position.
        indexPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(),
                mTitles, getBinding().getViewModel().getFragmentList());

        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used on this layout.
        getBinding().swipeRefreshLayout.setEnableLoadMore(false);
        getBinding().mViewPager.setAdapter(indexPagerAdapter);
        // With four pages, a limit of 3 keeps every created fragment alive while the user moves
        // between tabs.
        getBinding().mViewPager.setOffscreenPageLimit(3);
        getBinding().mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // First load of the account summary.
        getBinding().getViewModel().accountInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_tip) {
            // Opens an in-app page showing the withdrawal instructions ("提现说明").
            PromotionDetailActivity.start(this, "https://sales.example/intro/withdraw.html", "提现说明");

        } else if (v.getId() == R.id.iv_incom_back) {
            finish();
        } else if (v.getId() == R.id.tv_withdraw_btn) {
            // If the account data has not loaded yet, the button does nothing.
            if (getBinding().getAccountInfoModel() != null) {
                // When the account may not withdraw, the same tip message is shown as for a low
                // balance.
                if (getBinding().getAccountInfoModel().isCanDisinvest()) {
                    // The total is divided by 100 before the check. For example, "150" becomes
                    // 1.5, which is below 2, so the tip is shown. "250" becomes 2.5 and opens the
                    // withdraw screen.
                    if (StringUtils.stringTransFloat(StringUtils.stringTransFloatDivide(getBinding().getAccountInfoModel().getAmountTotal(), "100")) < 2) {
                        ToastUtils.showToast(getResources().getString(R.string.user_tip_msg));
                        return;
                    }
                    startActivity(new Intent(MineIncomeActivity.this, AccountWithdrawActivity.class));
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.user_tip_msg));
                }
            }


        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the summary, then asks the view model to refresh the tab fragments.
        getBinding().getViewModel().accountInfo();
        // Ends the refresh animation after a fixed 2000 ms delay, whether or not the requests have
        // finished.
        getBinding().swipeRefreshLayout.finishRefresh(2000);
        getBinding().getViewModel().refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInComeEvent event) {
        getBinding().getViewModel().accountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run so a destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化菜单
     */
    private void initWearHouseTabIndicator() {
        // Builds the same kind of tab bar as the other tabbed screens. Here the titles are white60
        // normally and white90 when selected, at 14 and 16, with no gaps between tabs.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MineIncomeActivity.this, R.color.white60));

                simplePagerTitleView.setSelectedTextSize(UIUtil.dip2px(16));
                simplePagerTitleView.setNormalTextSize(UIUtil.dip2px(14));

                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MineIncomeActivity.this, R.color.white90));
                simplePagerTitleView.setText(mTitles[index]);
                // A title tap moves the pager to the same index. ViewPagerHelper handles the
                // reverse direction.
                simplePagerTitleView.setOnClickListener(view -> getBinding().mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(MineIncomeActivity.this, R.color.red));

                indicator.setGradientColor(
                        new int[]{ContextCompat.getColor(MineIncomeActivity.this, R.color.red), ContextCompat.getColor(MineIncomeActivity.this, R.color.red_little)},
                        1
                );
                indicator.setLineWidth(UIUtil.dip2px(20));
                indicator.setLineHeight(UIUtil.dip2px(4));

                return indicator;
            }
        });

        getBinding().mTabLayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // No dividers are drawn, so the 0dp drawable below adds no spacing.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(0);
            }
        });

        // Sends the pager's scroll and selection events to the tab bar, so the highlight follows
        // swipes.
        ViewPagerHelper.bind(getBinding().mTabLayout, getBinding().mViewPager);

        getBinding().mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

        });

    }

}
