/*
 * Binds each goods search result to its item layout through data binding, then loads its cover
 * image into the goods image view.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchItemBinding;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class GoodSearchAdapter extends BaseQuickAdapter<GoodsSearchModel.ItemsBean, BaseViewHolder> {
    public GoodSearchAdapter(@Nullable List<GoodsSearchModel.ItemsBean> data) {
        super(R.layout.goods_activity_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchModel.ItemsBean item) {
        // DataBindingUtil.bind gives the binding for the item view, and executePendingBindings
        // applies the new model at once instead of on the next frame, so the row shows its own
        // data before the image load starts.
        GoodsActivitySearchItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        binding.executePendingBindings();
        // The cover URL goes through EmptyUtil.emptyDefault before loading, with
        // user_default_light_round given as the default drawable.
        BindingConfig.loadImage(binding.goodsIv, EmptyUtil.emptyDefault(item.getCoverUrl()), R.drawable.user_default_light_round, DensityUtil.dp2px(8), 0, 0, 0);
    }
}
