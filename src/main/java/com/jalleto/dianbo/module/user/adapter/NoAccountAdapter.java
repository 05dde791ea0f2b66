/*
 * Binds one pending-commission row: the goods image and name, a bold commission amount prefixed
 * with a small plus, the deal price, and a tip text in the time slot. Amounts pass through
 * StringUtils.stringTransFloatDivide with "100", and a missing pay price is replaced with "0"
 * first. Returned items show a struck-through, dimmed commission.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.NoAccountModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class NoAccountAdapter extends BaseQuickAdapter<NoAccountModel.DataBean, BaseViewHolder> {

    public NoAccountAdapter(@Nullable List<NoAccountModel.DataBean> data) {
        super(R.layout.user_no_account_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoAccountModel.DataBean item) {
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_image);
        TextView textView = (TextView) helper.getView(R.id.tv_money);

        BindingConfig.loadImage(ivImg, item.getGoodsImg(), R.mipmap.user_default_light_round, DensityUtil.dp2px(8), 0, 0, 0);
        helper.setText(R.id.tv_title, item.getGoodsName());

        textView.setText(Html.fromHtml("<font><small><small>+</small></small></font>" +
                "<font><b>" + StringUtils.stringTransFloatDivide(item.getGuideAmount(), "100") + "</b></font>"));

        // A null or empty pay price becomes "0" before formatting, so the price line always gets a
        // value; the commission amount gets no such default.
        String payPrice = "0";
        if (!TextUtils.isEmpty(item.getPayPrice())) {
            payPrice = item.getPayPrice();
        }
        payPrice = StringUtils.stringTransFloatDivide(payPrice, "100");
        helper.setText(R.id.tv_give_reward, Html.fromHtml("成交价 <font><small><small>￥</small></small></font>" + payPrice));
        // The time view shows getTips(), not a creation time.
        helper.setText(R.id.tv_time, item.getTips());
        // setFlags replaces the whole flag set, so returned rows keep only the strike-through flag
        // and other rows have every flag cleared. This stops recycled rows from keeping the
        // strike.
        if (item.isReturn()) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.goods_tab_select50));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.goods_tab_select));
            textView.getPaint().setFlags(0);
        }

    }
}
