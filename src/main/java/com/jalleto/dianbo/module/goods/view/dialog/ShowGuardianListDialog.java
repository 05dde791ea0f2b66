/*
 * Shows a bottom dialog with two ranking pages and a tab strip. newInstance puts the user id into
 * the fragment arguments. bindView reads it back, builds one GuardianListFragment per ranking type
 * with that id, and sets a pager adapter and a navigator on the binding. Because the id lives in
 * the arguments, it is still there when the system recreates the dialog.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.common.views.magicindicator.ViewPagerHelper;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogLiveGuardianListBinding;
import com.jalleto.dianbo.module.goods.fragment.GuardianListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护榜弹窗：购物榜、打赏榜两页（GuardianListFragment 类型 0 / 1），
 * 正在连麦的用户（id）在榜上带连麦标记。
 */
public class ShowGuardianListDialog extends BaseFragmentDialog<GoodsDialogLiveGuardianListBinding> {

    private static final String USER_ID = "userId";

    /**
     * Use this rather than the constructor, since bindView reads the arguments it sets.
     */
    public static ShowGuardianListDialog newInstance(String userId) {
        ShowGuardianListDialog dialog = new ShowGuardianListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_live_guardian_list;
    }

    @Override
    protected int getHeight() {
        return BaseFragmentDialog.DIALOG_MAX_HEIGHT;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected void bindView() {
        // Falls back to an empty string when the key is missing, so the pages receive "" rather
        // than null.
        String id = getArguments().getString(USER_ID, "");
        String[] titles = getResources().getStringArray(R.array.goods_guardian_tabs);
        // Page index follows insertion order: page 0 is type 0 and page 1 is type 1.
        List<GuardianListFragment> fragments = new ArrayList<>();
        fragments.add(new GuardianListFragment(0, id));
        fragments.add(new GuardianListFragment(1, id));
        // The child fragment manager ties both pages to this dialog, so they are destroyed along
        // with it.
        getBinding().guardsViewpager.setAdapter(new GoodsPageAdapter(getChildFragmentManager(), fragments, titles));

        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the string array while the pager always has two pages,
                // so goods_guardian_tabs needs exactly two entries for tabs and pages to line up.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.white50));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                // A title grows from 14 dp to 16 dp when selected, with both sizes converted to
                // pixels by UIUtil.dip2px.
                titleView.setNormalTextSize(UIUtil.dip2px(14f));
                titleView.setSelectedTextSize(UIUtil.dip2px(16f));
                titleView.setText(titles[index]);
                // Tapping a title moves the pager to the page at the same index as the tab.
                titleView.setOnClickListener(v -> getBinding().guardsViewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A 4 dp tall line with a 2 dp corner radius has fully rounded ends; the line is a
                // fixed 20 dp wide.
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(context, R.color.red));
                indicator.setLineWidth(UIUtil.dip2px(20));
                indicator.setLineHeight(UIUtil.dip2px(4));
                return indicator;
            }
        });
        getBinding().guardsTabs.setNavigator(navigator);
        // Hands the tab strip and pager to ViewPagerHelper.bind; the click listeners above only
        // cover moving from a tab to its page.
        ViewPagerHelper.bind(getBinding().guardsTabs, getBinding().guardsViewpager);
    }
}
