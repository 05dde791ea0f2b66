/*
 * Shows a tabbed list of entry applications split across three pages. initView first builds the
 * top tab bar from mTitles, then fills mFragments with one UserEnterManagerFragment per tab and
 * hands both to a CommonPageAdapter on managerVp. ViewPagerHelper then links the tab bar and the
 * pager. Tab taps move the pager, and swipes move the tab highlight. The only other action is the
 * back arrow, which closes the screen.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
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
import com.jalleto.dianbo.module.user.adapter.CommonPageAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivityEnterManagerBinding;
import com.jalleto.dianbo.module.user.fragment.UserEnterManagerFragment;

import java.util.ArrayList;

public class EnterManagerActivity extends BaseBindingActivity<UserActivityEnterManagerBinding> {


    /**
     * Tab labels: under review, approved, rejected. The tab bar and the page adapter both read
     * this array, so its order decides which fragment each label sits over.
     */
    String[] mTitles = new String[]{"审核中", "已通过", "已拒绝"};
    /**
     * Kept in the same order as mTitles. It is filled once in initView.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EnterManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_enter_manager;

    }

    @Override
    protected BaseViewModel getViewModel() {
        // Switches the status bar to light mode while the base class asks for a view model. This
        // screen has none, so the method returns null.
        StatusBarUtil.setLightMode(this);
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The tab bar takes its count and text from mTitles alone, so it can be built before the
        // pager has an adapter.
        initWearHouseTabIndicator();

        // Each fragment gets a number, and the pager pairs fragments with mTitles by index. So the
        // first tab, "审核中", shows the fragment built with 3, the second shows 1 and the third
        // shows 2.
        mFragments.add(new UserEnterManagerFragment(3));
        mFragments.add(new UserEnterManagerFragment(1));
        mFragments.add(new UserEnterManagerFragment(2));
        // CommonPageAdapter pairs each fragment with the title at the same position and uses the
        // activity's fragment manager.
        CommonPageAdapter adapter = new CommonPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        getBinding().managerVp.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back arrow is handled here; every other click goes only to the base class.
        if (v.getId() == R.id.iv_incom_back){
            finish();
        }
    }

    /**
     * 初始化菜单
     */
    private void initWearHouseTabIndicator() {
        // Builds the tab bar: one colour-changing title per entry in mTitles, a rounded gradient
        // line under the selected tab, and 10dp gaps between titles.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the width of the bar instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The bar calls this once per index. Each title switches between the normal and
                // selected colour and size, and a tap sets the pager to the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(EnterManagerActivity.this, R.color.main_text_color));

                simplePagerTitleView.setSelectedTextSize(UIUtil.dip2px(16));
                simplePagerTitleView.setNormalTextSize(UIUtil.dip2px(15));

                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(EnterManagerActivity.this, R.color.goods_tab_select));
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setOnClickListener(view -> getBinding().managerVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(EnterManagerActivity.this, R.color.red));

                indicator.setGradientColor(
                        new int[]{ContextCompat.getColor(EnterManagerActivity.this, R.color.red), ContextCompat.getColor(EnterManagerActivity.this, R.color.red_little)},
                        1
                );
                indicator.setLineWidth(UIUtil.dip2px(20));
                indicator.setLineHeight(UIUtil.dip2px(4));

                return indicator;
            }
        });

        getBinding().managerTab.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // With SHOW_DIVIDER_MIDDLE, dividers appear only between titles and never at the ends. The
        // ColorDrawable below has no colour set, so it adds empty space 10dp wide.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(10);
            }
        });

        // Forwards the pager's scroll and selection events to the tab bar, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(getBinding().managerTab, getBinding().managerVp);

        getBinding().managerVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

        });

    }
}
