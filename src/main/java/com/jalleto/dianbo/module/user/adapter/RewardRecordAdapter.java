/*
 * Binds each reward record to a row of user_no_account_list_item, showing the sender's avatar,
 * nickname, time, level badge, amount, gift count and gift thumbnail. The amount is passed to
 * StringUtils with the divisor "100" and shown after a shrunken plus sign. The level sets the
 * badge background and also the left-hand icon drawn inside the level TextView.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.RewardRecordModel;

import java.util.List;

public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecordModel.DataBean, BaseViewHolder> {

    public RewardRecordAdapter(@Nullable List<RewardRecordModel.DataBean> data) {
        super(R.layout.user_no_account_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardRecordModel.DataBean item) {

        BindingConfig.loadImage((ImageView) holder.getView(R.id.iv_image),item.getAvatar(), R.mipmap.user_default_avatar,true);
        holder.setText(R.id.tv_title,item.getNickname());
        holder.setText(R.id.tv_time,item.getCreateTime());
        // Concatenating with an empty string turns the numeric level into text before it reaches
        // setText.
        holder.setText(R.id.user_level,""+item.getLevel());
        String price = StringUtils.stringTransFloatDivide(item.getAmount(), "100");
        // The plus sign sits inside two nested small tags, so Html.fromHtml renders it smaller
        // than the full-size price that follows.
        holder.setText(R.id.tv_money, Html.fromHtml("<font>" + "<small>"
                + "<small>" + "+" + "</small>" + "</small>" + "</font>" + price));
        holder.setText(R.id.tv_give_reward_count,"x"+ EmptyUtil.emptyDefault(item.getGiftNum()));
        holder.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(item.getLevel()));
        if (item.getLevel()<10){
            ((TextView) holder.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));// 设置图片和text之间的间距
        }else {
            ((TextView) holder.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));// 设置图片和text之间的间距
        }
        Drawable drawable = CommonUtil.getUserLevelLeft(item.getLevel());
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon has no size and does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) holder.getView(R.id.user_level)).setCompoundDrawables(drawable, null, null, null);
        BindingConfig.loadImage((ImageView) holder.getView(R.id.iv_give_reward),  EmptyUtil.emptyDefault(item.getThumbnail()), R.mipmap.user_default_avatar,false);
    }
}
