/*
 * Fills each withdrawal record row with its type and status text, its creation time and four money
 * amounts: the requested amount, tax, service fee and amount received. Every amount goes through
 * the same steps, so a change to the formatting should be made for all four.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.WithdrawalRecordModel;

import java.util.List;

public class UserWithAdapter extends BaseQuickAdapter<WithdrawalRecordModel.DataBean, BaseViewHolder> {

    public UserWithAdapter(@Nullable List<WithdrawalRecordModel.DataBean> data) {
        super(R.layout.user_withdrawal_record_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalRecordModel.DataBean item) {
        holder.setText(R.id.tv_type,item.getPayTips());
        // Each amount first passes through EmptyUtil.emptyDefaultPrice and then goes to
        // StringUtils with the divisor "100".
        String price = StringUtils.stringTransFloatDivide(EmptyUtil.emptyDefaultPrice(item.getAmount()), "100");
        // The currency sign is wrapped in two nested small tags, so Html.fromHtml renders it
        // smaller than the number that follows.
        holder.setText(R.id.tv_money, Html.fromHtml("<font>" + "<small>"
                + "<small>" + "￥" + "</small>" + "</small>" + "</font>" + price));
        holder.setText(R.id.tv_state,item.getStatusTips());
        // Tax amount, formatted the same way as the requested amount.
        String sf = StringUtils.stringTransFloatDivide(EmptyUtil.emptyDefaultPrice(item.getAmountTax()), "100");
        holder.setText(R.id.tv_sf_amount, Html.fromHtml("<font>" + "<small>"
                + "<small>" + "￥" + "</small>" + "</small>" + "</font>" + sf));
        // Service fee amount, with the same formatting.
        String sxf = StringUtils.stringTransFloatDivide(EmptyUtil.emptyDefaultPrice(item.getAmountService()), "100");
        holder.setText(R.id.tv_sxf_amount, Html.fromHtml("<font>" + "<small>"
                + "<small>" + "￥" + "</small>" + "</small>" + "</font>" + sxf));
        holder.setText(R.id.tv_time,item.getCreateTime());
        // Amount actually received, with the same formatting.
        String sjf = StringUtils.stringTransFloatDivide(EmptyUtil.emptyDefaultPrice(item.getAmountReceive()), "100");
        holder.setText(R.id.tv_arrival_amount, Html.fromHtml("<font>" + "<small>"
                + "<small>" + "￥" + "</small>" + "</small>" + "</font>" + sjf));
    }
}
