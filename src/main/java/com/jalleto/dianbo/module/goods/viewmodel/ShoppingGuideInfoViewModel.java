/*
 * Shows a shopping guide's profile: it inflates one tag view per impression tag into the
 * impression layout, then binds the salesman model to the dialog layout. It runs once, from the
 * constructor.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogItemLiveImpressionBinding;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogLiveShoppingguideInfoBinding;
import com.jalleto.dianbo.module.goods.model.ImpressionTagModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;

import java.util.List;

/**
 * 导购信息
 */
public class ShoppingGuideInfoViewModel extends BaseViewModel<GoodsDialogLiveShoppingguideInfoBinding> {
    // 导购对象
    private SalesmanInfoModel mSalesmanInfoModel;

    public ShoppingGuideInfoViewModel(GoodsDialogLiveShoppingguideInfoBinding binding, SalesmanInfoModel salesmanInfoModel) {
        super(binding);
        mSalesmanInfoModel = salesmanInfoModel;
        // salesmanInfoModel and its impression tag list must be non-null, because both are read
        // here.
        showData(mSalesmanInfoModel);
    }

    private void showData(SalesmanInfoModel salesmanInfoModel) {
        List<ImpressionTagModel> impressionTag = salesmanInfoModel.getImpressionTag();
        for (int i = 0; i < impressionTag.size(); i++) {
            // Passing true for attachToParent appends each tag view to impressionLayout in list
            // order; nothing removes earlier views.
            GoodsDialogItemLiveImpressionBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.goods_dialog_item_live_impression,
                    mBinding.impressionLayout, true);
            // Only the final tag gets isLast true; for example, with 3 tags only index 2 does.
            binding.setIsLast(i == impressionTag.size() - 1);
            binding.setListener(null);
            binding.setImpression(impressionTag.get(i).getTag_name());
            Drawable drawable = null;

            // The first four tags each get their own background, and a fifth or later tag gets a
            // null drawable.
            if (i == 0) {
                drawable = mContext.getResources().getDrawable(R.drawable.goods_shape_bg_impressioon1, null);
            } else if (i == 1) {
                drawable = mContext.getResources().getDrawable(R.drawable.goods_shape_bg_impressioon2, null);
            } else if (i == 2) {
                drawable = mContext.getResources().getDrawable(R.drawable.goods_shape_bg_impressioon3, null);
            } else if (i == 3) {
                drawable = mContext.getResources().getDrawable(R.drawable.goods_shape_bg_impressioon4, null);
            }
            binding.setBackgroundDrawable(drawable);
            // Applies the bindings now instead of on the next frame.
            binding.executePendingBindings();
        }
        getBinding().setSalesmanInfo(salesmanInfoModel);
    }
}
