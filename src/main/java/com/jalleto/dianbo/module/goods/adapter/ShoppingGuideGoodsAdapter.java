/*
 * Binds goods rows through data binding. The type field decides which action buttons each row
 * shows, and mSourceType tells the layout whether the list is the guide goods list. Taps on the
 * add, subtract, recommend and add-to-cart views are registered with the holder on each bind.
 */
package com.jalleto.dianbo.module.goods.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemLiveGoodsBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ShoppingGuideGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    /**
     * These values are meant for mSourceType; only SHOPPING_GUIDE_GOODS is compared in this
     * adapter.
     */
    public static final int SHOPPING_CART_GOODS = 4;
    public static final int SHOPPING_GUIDE_GOODS = 3;
    private int type;
    public int mSourceType;

    public ShoppingGuideGoodsAdapter(@Nullable List<GoodsModel> data, int sourceType, int type) {
        super(R.layout.goods_dialog_item_live_goods, data);
        this.type = type;
        mSourceType = sourceType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        // All four ids are registered on every bind, including views that this row's branch hides.
        helper.addOnClickListener(R.id.add_num_iv, R.id.sub_num_iv, R.id.btn_recommend, R.id.add_num_rb);
        // Type 1 sets only the recommend and add-to-cart views, and type 3 sets three views. Any
        // type other than 1 or 3 takes the last branch. Views a branch does not name keep whatever
        // state the reused holder already had.
        if (type == 1) {
            helper.setGone(R.id.btn_recommend, true);// 推荐
            helper.setGone(R.id.add_num_rb, false); // 加购
        } else if (type == 3) {
            helper.setGone(R.id.btn_recommend, false);
            helper.setGone(R.id.add_num_rb, false);
            helper.setGone(R.id.add_num_iv, true);
        } else {
            helper.setGone(R.id.btn_recommend, false);
            helper.setGone(R.id.add_num_iv, false);
            helper.setGone(R.id.sub_num_iv, false);
            helper.setGone(R.id.goods_num_tv, false);
            helper.setGone(R.id.add_num_rb, true);
        }
        // The binding is taken from the row's existing view rather than inflated here.
        GoodsDialogItemLiveGoodsBinding binding = (GoodsDialogItemLiveGoodsBinding) DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        // This is true only when the adapter was built with source type 3.
        binding.setIsGuideGoodsList(mSourceType == SHOPPING_GUIDE_GOODS);
        // Applying the bindings immediately makes a reused row show this item before it is drawn,
        // not on a later frame.
        binding.executePendingBindings();
    }
}
