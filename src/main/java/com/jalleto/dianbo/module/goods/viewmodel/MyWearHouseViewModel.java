/*
 * Runs a two-tab goods screen. It builds a tab strip from two string resources, creates one
 * GoodsOnlineFragment per title and binds both to the view pager, so a tab tap or a swipe keeps
 * them in step. The fragment list is the shared state: page changes, edit-mode toggles, activity
 * results and refresh requests are each passed on to those fragments. initData must run first,
 * because until then the list is null and the methods that read it return early. Each initData
 * call also logs one analytics event.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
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
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsSelectActivity;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMyWearhouseBinding;
import com.jalleto.dianbo.module.goods.fragment.GoodsOnlineFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWearHouseViewModel extends BaseViewModel<GoodsActivityMyWearhouseBinding> {

    /**
     * 当前选中的页面下标
     */
    private int mSelectPosition = 0;
    /**
     * Edit-mode flag set by changEditState. While it is true, a page change neither refreshes nor
     * logs the newly shown fragment.
     */
    private boolean isShowSelectView = false;
    /**
     * Raw list of fragments in title order, so an entry's index equals its pager position. Each
     * read casts the entry back to Fragment.
     */
    private List fragmentList;
    private GoodsPageAdapter mGoodsPageAdapter;

    public MyWearHouseViewModel(GoodsActivityMyWearhouseBinding binding) {
        super(binding);
    }

    @Override
    protected void initData(LoadState state) {
        super.initData(state);
        // Must come before the loop, because it assigns mFilterTitles, which the loop and the
        // adapter read. If the order were swapped, mFilterTitles.length would throw a
        // NullPointerException.
        initWearHouseTabIndicator();
        fragmentList = new ArrayList();

        for (int i = 0; i < mFilterTitles.length; i++) {
            GoodsOnlineFragment fragment;
            // Each fragment gets its page index: 0 for the first title and 1 for the second.
            fragment = GoodsOnlineFragment.newInstance(i);
            fragmentList.add(fragment);
        }
        // The adapter gets the same list and titles as the tab strip, so tab i, page i and
        // fragment i always match.
        mGoodsPageAdapter = new GoodsPageAdapter(getFragmentManager(), fragmentList, mFilterTitles);
        getBinding().goodsViewpager.setAdapter(mGoodsPageAdapter);
        burryPointEvent();
    }

    /**
     * Logs a "my_shop" page view with from_page set to "onsale". It runs once per initData call.
     */
    public void burryPointEvent() {
        HashMap<String, Object> proInfo = new HashMap<>();
        proInfo.put("from_page", "onsale");
        DataBuryingPointUtils.buryingPoint("my_shop", "pv", "tap", proInfo);
    }

    /**
     * Package-private and null until initWearHouseTabIndicator fills it with the two resource
     * titles.
     */
    String[] mFilterTitles;

    private void initWearHouseTabIndicator() {
        mFilterTitles = new String[]{getString(R.string.goods_online), getString(R.string.goods_unnormal)};
        CommonNavigator mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdjustMode(false);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFilterTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The flip title switches between the normal style (white50, 14dp) and the
                // selected style (btn_start_color, 18dp). Both sizes are converted to pixels
                // through UIUtil.dip2px.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white50));
                colorTransitionPagerTitleView.setSelectedTextSize(UIUtil.dip2px(18f));
                colorTransitionPagerTitleView.setNormalTextSize(UIUtil.dip2px(14.f));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.btn_start_color));
                colorTransitionPagerTitleView.setText(mFilterTitles[index]);
                // A tap only moves the pager. The page-change listener below then does the refresh
                // and logging.
                colorTransitionPagerTitleView.setOnClickListener(view -> {mBinding.goodsViewpager.setCurrentItem(index);
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is drawn at the fixed setLineWidth size, here 20dp wide
                // and 4dp tall with 2dp rounded corners. The gradient runs from red to red_little.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(getContext(), R.color.red));
                indicator.setGradientColor(new int[]{ContextCompat.getColor(getContext(), R.color.red), ContextCompat.getColor(getContext(), R.color.red_little)}, 1);
                indicator.setLineWidth(UIUtil.dip2px(20));
                indicator.setLineHeight(UIUtil.dip2px(4));
                return indicator;
            }
        });

        mBinding.homeTabs.setNavigator(mNavigator);
        LinearLayout titleContainer = mNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The colourless ColorDrawable acts only as a spacer. Its 10dp intrinsic width becomes the
        // gap, and SHOW_DIVIDER_MIDDLE places it between titles but not before the first or after
        // the last.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(10);
            }
        });

        // Binding lets the indicator follow the pager's scroll offset, not only the final
        // selection.
        ViewPagerHelper.bind(mBinding.homeTabs, mBinding.goodsViewpager);
        mBinding.goodsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mSelectPosition = position;
                Logger.e("addOnPageChangeListener---" + position);

                // Outside edit mode, the newly selected page is refreshed and its own analytics
                // event fires. Within edit mode, both steps are skipped.
                if (!isShowSelectView) {
                    if (fragmentList == null || fragmentList.size() <= 0) {
                        return;
                    }

                    // The position can be used as a list index because the adapter was built from
                    // this same list.
                    Fragment fragment = (Fragment) fragmentList.get(position);
                    if (fragment == null)
                        return;

                    if (fragment instanceof GoodsOnlineFragment) {
                        GoodsOnlineFragment onlineFragment = (GoodsOnlineFragment) fragment;
                        if (onlineFragment != null) {
                            onlineFragment.refresh();
                            onlineFragment.burryEvent();
                        }

                    }

                }

            }
        });
    }

    /**
     * Stores the flag first so later page changes respect it, then passes it to every fragment in
     * list order. A null entry ends the method at once, so fragments after it are not updated.
     */
    public void changEditState(boolean isShowSelectView) {
        this.isShowSelectView = isShowSelectView;

        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = (Fragment) fragmentList.get(i);
                if (fragment == null)
                    return;

                if (fragment instanceof GoodsOnlineFragment) {
                    GoodsOnlineFragment onlineFragment = (GoodsOnlineFragment) fragment;
                    if (onlineFragment != null) {
                        onlineFragment.showSelectView(isShowSelectView);
                    }
                }

            }

        }

    }

    /**
     * Only the fragment on the visible page receives the result. For example, with the second tab
     * showing, fragment 1 gets it and fragment 0 does not.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }

        Fragment fragment = (Fragment) fragmentList.get(mBinding.goodsViewpager.getCurrentItem());
        if (fragment == null)
            return;

        if (fragment instanceof GoodsOnlineFragment) {
            GoodsOnlineFragment onlineFragment = (GoodsOnlineFragment) fragment;
            if (onlineFragment != null) {
                onlineFragment.onActivityResult(requestCode, resultCode, data);
            }

        }

    }


    /**
     * Sends the visible page index as the FROM_PAGE extra: 0 for the first tab, 1 for the second.
     * This method does not read the fragment list, so it works even before initData.
     */
    public void jump2GoodsSelectActivity(Context context) {
        Intent intent = new Intent(context, GoodsSelectActivity.class);
        intent.putExtra(Constants.Goods.FROM_PAGE, mBinding.goodsViewpager.getCurrentItem());
        context.startActivity(intent);
    }

    /**
     * Refreshes every fragment whether or not edit mode is on. By contrast, the page-change path
     * refreshes only the selected fragment, and only outside edit mode. As in changEditState, a
     * null entry stops the loop early.
     */
    public void refreshCurrentFragmentList() {
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }

        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = (Fragment) fragmentList.get(i);
            if (fragment == null)
                return;

            if (fragment instanceof GoodsOnlineFragment) {
                GoodsOnlineFragment onlineFragment = (GoodsOnlineFragment) fragment;
                if (onlineFragment != null) {
                    onlineFragment.refresh();
                }
            }

        }

    }
}
