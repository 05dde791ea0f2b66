/*
 * Lists goods items by binding each GoodsInfoModel to the goods_move_item layout; the adapter adds
 * no view logic beyond that binding.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsMoveItemBinding;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

import java.util.List;

public class GoodsMoveAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> {

    public GoodsMoveAdapter(@Nullable List<GoodsInfoModel> data) {
        super(R.layout.goods_move_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoModel item) {
        GoodsMoveItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        // Pending bindings run immediately so a recycled row shows this item's values as soon as
        // it is bound.
        binding.executePendingBindings();
    }
}
