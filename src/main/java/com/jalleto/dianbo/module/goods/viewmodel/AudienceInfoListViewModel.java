/*
 * Shows the room's audience as a ranked list with level badges, an online marker and a per-row
 * link button. The constructor stores the list, the currently linked user ID and a
 * LinkMicListener, then builds the adapter at once. Row binding reads linkMicUserID to swap an
 * online row's link button for an in-progress label. Taps on the link button are throttled to one
 * per second and forwarded to the listener. refreshAchorListData replaces both the rows and the
 * linked user ID.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAudienceInfoListBinding;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.util.List;

public class AudienceInfoListViewModel extends BaseViewModel<GoodsFragmentAudienceInfoListBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    private BaseQuickAdapter<AudienceInfo, BaseViewHolder> baseQuickAdapter;
    /**
     * The list given at construction; refreshAchorListData gives the adapter a new list without
     * updating this field.
     */
    private List<AudienceInfo> mlist;
    /**
     * ID of the user currently linked; a null or empty value means no row shows the in-progress
     * label.
     */
    private String linkMicUserID;
    private LinkMicListener linkMicListener;
    /**
     * Time of the last accepted link tap; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000L;

    /**
     * Fields are assigned before init runs because row binding reads linkMicUserID and clicks
     * reach linkMicListener.
     */
    public AudienceInfoListViewModel(GoodsFragmentAudienceInfoListBinding binding, List<AudienceInfo> list,String userId, LinkMicListener linkMicListener) {
        super(binding, list);
        this.mlist = list;
        this.linkMicUserID = userId;
        this.linkMicListener = linkMicListener;
        init();
    }

    /**
     * Builds the list once from the constructor; the empty view, with the no-anchor text, is only
     * shown here, never hidden.
     */
    private void init() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter = new BaseQuickAdapter<AudienceInfo, BaseViewHolder>(R.layout.goods_list_item_user_info, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, AudienceInfo item) {
                helper.setText(R.id.item_tv_nickname, item.userName);
                RadiusImageView imageView = helper.getView(R.id.item_headimage);
                BindingConfig.loadImage(imageView, item.userAvatar);
                TextView tv_link_ing = helper.getView(R.id.tv_link_ing);
                RoundButton btn_link = helper.getView(R.id.btn_link);
                helper.setText(R.id.item_tv_number, "" + (helper.getAdapterPosition() + 1));
                String levelValue;
                // Level 0 is shown as "1", and the same string drives the badge background, icon
                // and padding: level 7 gets 2 dp, level 12 gets none.
                if (item.userLevel != 0) {
                    levelValue = String.valueOf(item.userLevel);
                } else {
                    levelValue = "1";
                }
                helper.setText(R.id.user_level, levelValue);
                helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(Integer.valueOf(levelValue)));
                Drawable left = CommonUtil.getUserLevelLeft(Integer.valueOf(levelValue));
                if (Integer.valueOf(levelValue) < 10) {
                    ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawablePadding(UIUtil.dip2px(2));
                } else {
                    ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawablePadding(UIUtil.dip2px(0));
                }
                // The icon needs bounds before setCompoundDrawables or it is drawn with no size.
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                ((TextView) (helper.getView(R.id.user_level))).setCompoundDrawables(left, null, null, null);
                // Offline rows hide the online dot, link button and label. Online rows show the
                // link button unless the row's user ID ends with linkMicUserID: with linkMicUserID
                // "123", user "1_123" shows the in-progress label instead.
                if (item.isOnline()) {
                    helper.getView(R.id.img_online).setVisibility(View.VISIBLE);
                    btn_link.setVisibility(View.VISIBLE);
                    tv_link_ing.setVisibility(View.GONE);
                    if (EmptyUtil.isNotEmpty(linkMicUserID)) {
                        if (item.getUserID().endsWith(linkMicUserID)) {
                            tv_link_ing.setVisibility(View.VISIBLE);
                            btn_link.setVisibility(View.GONE);
                        }
                    }

                } else {
                    helper.getView(R.id.img_online).setVisibility(View.GONE);
                    btn_link.setVisibility(View.GONE);
                    tv_link_ing.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.btn_link);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(this);
        if (mlist == null || mlist.size() == 0) {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.VISIBLE);
            getBinding().goodsEmpty.emptyName.setText(getString(R.string.goods_no_anchor));
        }
    }

    /**
     * linkMicUserID is set before notifyDataSetChanged so the rebound rows compare against the new
     * ID. With no adapter only the empty view changes.
     */
    public void refreshAchorListData(List<AudienceInfo> list, String userId) {
        linkMicUserID = userId;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setNewData(list);
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (list == null || list.size() == 0) {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.VISIBLE);
            getBinding().goodsEmpty.emptyName.setText(getString(R.string.goods_no_anchor));
        } else {
            getBinding().goodsEmpty.goodsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Throttles link taps: after an accepted tap at 5000 ms, a tap at 5600 ms (interval 600) is
     * dropped and one at 6001 ms (interval 1001) goes through.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AudienceInfo item = (AudienceInfo) adapter.getData().get(position);
        if (view.getId() == R.id.btn_link) {
            long currentTimeMillis = System.currentTimeMillis();
            long interval = currentTimeMillis - mLastClickTime;
            // 防止快速点击
            if (interval > TIME_INTERVAL) {
                if (linkMicListener != null) {
                    linkMicListener.linkMic(item); // 作事件处理
                }
                // Only accepted taps move the window, even when no listener is set, so the second
                // is counted from the last tap that went through.
                mLastClickTime = currentTimeMillis;
            }
        }
    }
}
