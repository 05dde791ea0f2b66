/*
 * Binds GoodsCategory items into rows of a pop-up list through data binding. The last row gets a
 * different background from the rows above it.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsSlidePopItemBinding;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;

import java.util.List;

public class SlidePopAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

    public SlidePopAdapter(@Nullable List<GoodsCategory> data) {
        super(R.layout.goods_slide_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        GoodsSlidePopItemBinding itemBinding = (GoodsSlidePopItemBinding) DataBindingUtil.bind(helper.itemView);
        itemBinding.setFiltrModel(item);
        // The bindings are applied at once, so the row's contents are current before the
        // background check runs.
        itemBinding.executePendingBindings();
        // 如果是最后一个 背景色和上面不一样
        if (helper.getAdapterPosition() == getData().size() - 1) {
            itemBinding.rlItem.setBackgroundResource(R.drawable.goods_all_categry_bg);
        }
    }
}
