/*
 * Shows one order per row: the buyer's avatar and shortened nickname, the order number with a copy
 * button, the date, a level badge, the commission, the deal price, and a nested list of the
 * order's goods. Each bind builds a fresh anonymous child adapter for that row's RecyclerView and
 * fills it with the order's detail list. The field keeps only the child adapter of the most
 * recently bound row. Money text is formatted by StringUtils and styled through BindingConfig.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.OrderModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DealOrderListAdapter extends BaseQuickAdapter<OrderModel.DataBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it refers to the last row bound rather than to any particular
     * order.
     */
    private BaseQuickAdapter<OrderModel.DataBean.DetailBean, BaseViewHolder> baseChildRvAdapter;

    public DealOrderListAdapter(List<OrderModel.DataBean> data) {
        super(R.layout.user_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.DataBean item) {
        // Logs the nickname at error level on every bind.
        Logger.e("BaseQuickAdapter--" + item.nickname);

        BindingConfig.loadImage((ImageView) helper.getView(R.id.order_small_icon), item.getAvatar(),
                R.mipmap.user_default_avatar, true);

        // The copy button copies the same emptyDefault-wrapped value, so the shown and copied text
        // match.
        helper.setText(R.id.order_num_value_tv, EmptyUtil.emptyDefault(item.getOrderNo()));

        String nickname = item.getNickname();
        // Nicknames longer than 6 characters are cut to their first 6 plus "...". For example, a
        // 9-character name shows 6 characters and the ellipsis. Names of 6 or fewer characters,
        // and empty names, pass through as they are.
        if (EmptyUtil.isNotEmpty(item.getNickname())) {
            if (item.getNickname().length() > 6) {
                nickname = item.getNickname().substring(0, 6) + "...";
            }
        }
        helper.setText(R.id.order_name_tv, nickname);

        helper.setText(R.id.order_date_tv, item.getCreateTime());

        helper.setText(R.id.user_level, item.getLevel() + "");

        helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(item.getLevel()));
        // Same badge spacing as the review list: 2 dp of icon padding below level 10, none from
        // level 10 up.
        if (item.getLevel() < 10) { //两位数和一位数等级显示调整距离
            ((TextView)helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));
        } else {
            ((TextView)helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(0));
        }
        Drawable drawable = CommonUtil.getUserLevelLeft(item.getLevel());
        // Bounds must be set before setCompoundDrawables, or the icon is not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView)helper.getView(R.id.user_level)).setCompoundDrawables(drawable, null, null, null);
        
        // Each money line is a label plus a formatted amount, handed to BindingConfig with a
        // single color for every color argument. The commission uses the highlight color and the
        // deal price the title color.
        BindingConfig.changeMoneySizeAndColor((TextView) helper.getView(R.id.order_commission_tv),
                "佣金：¥" + StringUtils.myAssertPriceFormat(item.getProfitAmount()),
                mContext.getResources().getColor(R.color.goods_tab_select), 17,
                mContext.getResources().getColor(R.color.goods_tab_select), false,
                mContext.getResources().getColor(R.color.goods_tab_select), 12, 12);

        BindingConfig.changeMoneySizeAndColor((TextView) helper.getView(R.id.order_transaction_price_tv),
                "成交价：¥" + StringUtils.myAssertPriceFormat(item.getAmount()),
                mContext.getResources().getColor(R.color.title_color), 17,
                mContext.getResources().getColor(R.color.title_color), false,
                mContext.getResources().getColor(R.color.title_color), 12, 12);

        // The listener is set on every bind and captures this row's item, so a recycled row copies
        // the order it currently shows.
        helper.setOnClickListener(R.id.order_num_copy_tv, v -> {
            ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", EmptyUtil.emptyDefault(item.getOrderNo())));
            ToastUtils.showToast("复制成功~");
        });
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.user_rv);
        // A new layout manager and child adapter are created on each bind, so the nested list
        // never keeps goods from the order the row showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseChildRvAdapter = new BaseQuickAdapter<OrderModel.DataBean.DetailBean, BaseViewHolder>(R.layout.user_order_child_item) {

            @Override
            protected void convert(BaseViewHolder helper, OrderModel.DataBean.DetailBean detailBeanlist) {

                BindingConfig.loadImage((ImageView) helper.getView(R.id.order_icon), detailBeanlist.getGoodsImg(),
                        R.mipmap.user_default_light_round, UIUtil.dip2px(4), 0, 0, 0);

                helper.setText(R.id.order_name_tv, detailBeanlist.getGoodsName());

                helper.setText(R.id.order_size_tv, EmptyUtil.emptyDefault(detailBeanlist.getSpecAttr()));

                helper.setText(R.id.order_count_tv, "x" + detailBeanlist.getNum());

                BindingConfig.changeMoneySizeAndColor((TextView) helper.getView(R.id.order_price_tv),
                        "¥" + StringUtils.myAssertPriceFormat(detailBeanlist.getPrice()),
                        mContext.getResources().getColor(R.color.title_color), 17,
                        mContext.getResources().getColor(R.color.title_color), false,
                        mContext.getResources().getColor(R.color.title_color), 12, 12);
            }
        };
        recyclerView.setAdapter(baseChildRvAdapter);
        // Fills the freshly created child adapter with this order's goods.
        baseChildRvAdapter.addData(item.getDetail());

    }


}
