/*
 * Binds ShopNearModel rows into goods_shop_near_item through data binding, then loads the cover
 * image separately through BindingConfig.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsShopNearItemBinding;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ShopNearAdapter extends BaseQuickAdapter<ShopNearModel, BaseViewHolder> {

    public ShopNearAdapter(@Nullable List<ShopNearModel> data) {
        super(R.layout.goods_shop_near_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopNearModel item) {

        GoodsShopNearItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        // Applies the model right away, so the cover load below runs after the bound values are in
        // place.
        binding.executePendingBindings();

        // The cover URL goes through EmptyUtil.emptyDefault before loading, with
        // user_default_light_round as the default drawable. The 8 dp value is converted to pixels
        // for the screen density, and the last three arguments are passed as 0.
        BindingConfig.loadImage(binding.goodsIv, EmptyUtil.emptyDefault(item.getCoverUrl()), R.drawable.user_default_light_round, DensityUtil.dp2px(8), 0, 0, 0);

    }
}
