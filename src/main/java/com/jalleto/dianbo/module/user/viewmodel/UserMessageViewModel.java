/*
 * Sets up the message screen's tab strip and pager. Tab titles come from a string array, and the
 * pager holds one message-list fragment. A CommonNavigator draws white, fixed-size flip titles
 * with no indicator and a 30 dp gap between titles. ViewPagerHelper links the strip and the pager
 * so each follows the other. setMessageHaveRead passes a mark-all-read request to the list
 * fragment and needs initData to have run first.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalleto.dianbo.module.common.adapter.TabAdapter;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.magicindicator.ViewPagerHelper;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentMessageBinding;
import com.jalleto.dianbo.module.user.fragment.UserMessageListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserMessageViewModel extends BaseViewModel<UserFragmentMessageBinding> {
    /**
     * Used for every title, and normal and selected titles share both this size and the white
     * color.
     */
    private final static int SELECT_TEXT_SIZE = 18;

    /**
     * Filled once in initIndicator. Index 0 is the list fragment that setMessageHaveRead casts to.
     */
    private List<Fragment> mFragments;

    public UserMessageViewModel(@NonNull UserFragmentMessageBinding binding) {
        super(binding);
    }

    @Override
    protected void initData(LoadState initType) {
        super.initData(initType);
        initIndicator();
    }

    /**
     * Must run after initData, since mFragments stays null until initIndicator creates it.
     */
    public void setMessageHaveRead() {
        UserMessageListFragment messageListFragment = (UserMessageListFragment) mFragments.get(0);
        messageListFragment.setAllRead();
    }

    private void initIndicator() {
        String[] tabs = getContext().getResources().getStringArray(R.array.user_message_tab);
        mFragments = new ArrayList<>();
        mFragments.add(new UserMessageListFragment());

        TabAdapter tabAdapter = new TabAdapter(getFragmentManager(), mFragments, Arrays.asList(tabs));
        mBinding.messageVp.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width instead of being stretched to fill the
        // strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                colorTransitionPagerTitleView.setTextSize(SELECT_TEXT_SIZE);
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                colorTransitionPagerTitleView.setText(tabs[index]);
                // Tapping a title moves the pager to that index, and ViewPagerHelper.bind below
                // moves the strip when the pager changes.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.messageVp.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles.
                return null;
            }
        });
        mBinding.messageTabLayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing. Only its intrinsic width is used, which
        // gives a 30 dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(30);
            }
        });
        ViewPagerHelper.bind(mBinding.messageTabLayout, mBinding.messageVp);
    }
}
