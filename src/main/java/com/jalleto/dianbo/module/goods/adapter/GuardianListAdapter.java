/*
 * Shows a ranked guardian list, one GuardModel per row with a rank marker, name, level badge,
 * connection state, avatar and a count. The first three positions show medal images instead of a
 * number, later ones a zero-padded rank. The count column shows either a money amount or a gift
 * count depending on the value given to setType, which affects rows bound after the call.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GuardModel;

import java.util.List;

public class GuardianListAdapter extends BaseQuickAdapter<GuardModel, BaseViewHolder> {
    /**
     * -1 by default, which picks neither count format, so count_tv keeps whatever the layout or a
     * previous binding left in it.
     */
    private int type = -1;

    public GuardianListAdapter(@Nullable List<GuardModel> data) {
        super(R.layout.goods_guard_list_item, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardModel item) {
        // Positions 0, 1 and 2 hide the number and show the first, second and third icons.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_top, true);
            helper.setImageResource(R.id.iv_top, R.drawable.guard_first_icon);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_top, true);
            helper.setImageResource(R.id.iv_top, R.drawable.guard_second_icon);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_top, true);
            helper.setImageResource(R.id.iv_top, R.drawable.guard_third_icon);
        } else {
            helper.setVisible(R.id.tv_num, true);
            helper.setVisible(R.id.iv_top, false);
            // Ranks are one-based and padded to two digits: position 3 shows "04", position 9
            // shows "10".
            if (helper.getAdapterPosition() + 1 < 10) {
                helper.setText(R.id.tv_num, "0" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));
            }
        }
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.user_level, "" + item.getLevel());
        helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(item.getLevel()));
        // Levels below 10 get a 2dp gap between the icon and the number, higher levels none.
        if (item.getLevel() < 10) {
            ((TextView) helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));
        } else {
            ((TextView) helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(0));
        }
        Drawable leftH01 = CommonUtil.getUserLevelLeft(item.getLevel());
        // The icon needs explicit bounds for setCompoundDrawables to draw it.
        leftH01.setBounds(0, 0, leftH01.getMinimumWidth(), leftH01.getMinimumHeight());
        ((TextView) helper.getView(R.id.user_level)).setCompoundDrawables(leftH01, null, null, null);
        helper.setVisible(R.id.live_is_connect, item.isConnect());
        // Connected users get the gradient background behind the avatar; others have it cleared,
        // which matters because rows are recycled.
        if (item.isConnect()) {
            helper.setBackgroundRes(R.id.live_avatar_iv, R.drawable.goods_user_icon_gradient);
        } else {
            helper.setBackgroundDrawable(R.id.live_avatar_iv, null);
        }
        BindingConfig.loadImage((ImageView) helper.getView(R.id.live_avatar_iv), item.getAvatar(), R.drawable.default_head, true);

        if (type == 0) {
            // The amount is divided by 100 before formatting, e.g. 12345 becomes 123.45.
            helper.setText(R.id.count_tv, StringUtils.moneyBigFormat(item.getAmount() / 100.0f, true ));
        } else if (type == 1) {
            helper.setText(R.id.count_tv, StringUtils.giftBigFormat(item.getGiftNum()));
        }
    }
}
