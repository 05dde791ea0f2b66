/*
 * Shows a bottom dialog with two pages, the link queue and the room's audience. Both are set up
 * from lists handed to newInstance rather than from fragment arguments. bindView derives the
 * current link user from the queue, builds both page fragments with the lists and the listener,
 * then wires a pager adapter and a tab strip. The three fields are plain instance state, so they
 * exist only on the instance newInstance made.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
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
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShowPusherBinding;
import com.jalleto.dianbo.module.goods.fragment.AnchorInfoListFragment;
import com.jalleto.dianbo.module.goods.fragment.AudienceInfoListFragment;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦弹窗: two pages, the link-mic queue (AnchorInfoListFragment) and the room's audience
 * (AudienceInfoListFragment, whose "连麦" invites a user through the LinkMicListener). The head of
 * the queue is the user being linked. Both pages follow the room's changes (EventBus 65634).
 */
public class ShowPusherDialog extends BaseFragmentDialog<GoodsDialogShowPusherBinding> {

    /**
     * A private copy of the caller's queue, taken in newInstance.
     */
    private List<AnchorInfo> mQueue;
    /**
     * The caller's own list object, not a copy, so the audience page reads the same list the
     * caller holds.
     */
    private List<AudienceInfo> mAudiences;
    private LinkMicListener mLinkMicListener;

    public static ShowPusherDialog newInstance(List<AnchorInfo> queue, List<AudienceInfo> audiences, LinkMicListener listener) {
        ShowPusherDialog dialog = new ShowPusherDialog();
        // Copying fixes the queue as it was at creation; a null queue throws NullPointerException
        // here.
        dialog.mQueue = new ArrayList<>(queue);
        dialog.mAudiences = audiences;
        dialog.mLinkMicListener = listener;
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_show_pusher;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected void bindView() {
        if (mQueue == null) {
            // Recreated by the system without the room's lists: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        // For a queue [A, B] this is A's userID; an empty queue gives "", which the audience page
        // then receives as the current link id.
        String currentLinkId = mQueue.isEmpty() ? "" : mQueue.get(0).userID;
        String[] titles = getResources().getStringArray(R.array.goods_pusher_tabs);
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is the queue and page 1 the audience, following the order in which they are
        // added.
        fragments.add(new AnchorInfoListFragment(mQueue));
        // The listener goes only to the audience page; the queue page does not get it.
        fragments.add(new AudienceInfoListFragment(mAudiences, currentLinkId, mLinkMicListener));
        getBinding().viewpagerView.setAdapter(new GoodsPageAdapter(getChildFragmentManager(), fragments, titles));

        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from goods_pusher_tabs while the pager always has two pages,
                // so that array needs exactly two entries.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black90));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.red_bg));
                titleView.setText(titles[index]);
                // Tapping a title selects the pager page at the same index.
                titleView.setOnClickListener(v -> getBinding().viewpagerView.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setColor(ContextCompat.getColor(context, R.color.red_bg));
                indicator.setLineWidth(UIUtil.dip2px(20));
                // The line is a fixed 20 dp by 3 dp with a 2 dp corner radius, in the same red_bg
                // colour as the selected title.
                indicator.setLineHeight(UIUtil.dip2px(3));
                return indicator;
            }
        });
        // Attaches the navigator, then hands the tab strip and pager to ViewPagerHelper.bind; the
        // click listeners above only cover moving from a tab to its page.
        getBinding().tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(getBinding().tabLayout, getBinding().viewpagerView);
    }
}
