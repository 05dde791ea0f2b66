/*
 * Binds one settled-commission row: the goods image and name, the deal price, the commission
 * amount with a plus sign, and the time. Both amounts arrive as strings and pass through
 * StringUtils.stringTransFloatDivide with the argument "100" before display. Rows flagged as
 * returned strike through the commission and dim its color.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.NoAccountModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class HaveAccountAdapter extends BaseQuickAdapter<NoAccountModel.DataBean, BaseViewHolder> {

    public HaveAccountAdapter(@Nullable List<NoAccountModel.DataBean> data) {
        super(R.layout.user_have_account_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoAccountModel.DataBean item) {
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_image);
        TextView textView = (TextView) helper.getView(R.id.tv_money);

        // Only the image address goes through emptyDefault; the goods name and time are set as
        // given.
        BindingConfig.loadImage(ivImg, EmptyUtil.emptyDefault(item.getGoodsImg()),
                R.mipmap.user_default_light_round, DensityUtil.dp2px(8), 0, 0, 0);
        helper.setText(R.id.tv_title, item.getGoodsName());
        String price = StringUtils.stringTransFloatDivide(item.getPayPrice(), "100");
        // Html.fromHtml renders the currency sign, and the plus sign on the commission, two size
        // steps smaller than the number.
        helper.setText(R.id.tv_price, Html.fromHtml("成交价：<font><small><small>￥</small></small></font>" + price));
        textView.setText(Html.fromHtml("<font><small><small>+</small></small></font>" +
                StringUtils.stringTransFloatDivide(item.getGuideAmount(), "100")));
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Both branches set the color and paint flags, so a recycled row never keeps the look of a
        // returned item. setFlags replaces the whole flag set: the returned branch keeps only the
        // strike-through flag, and the other branch clears every flag.
        if (item.isReturn()) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            textView.setTextColor(mContext.getResources().getColor(R.color.goods_tab_select50));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.goods_tab_select));
            textView.getPaint().setFlags(0);

        }

    }
}
