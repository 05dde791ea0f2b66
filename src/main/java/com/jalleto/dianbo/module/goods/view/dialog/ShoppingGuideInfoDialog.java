/*
 * Full-width bottom-sheet dialog that shows a shopping guide's details. newInstance puts the
 * SalesmanInfoModel into the fragment arguments, and getViewModel reads it back to build the view
 * model.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogLiveShoppingguideInfoBinding;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideInfoViewModel;

/**
 * @Description 导购信息弹窗
 */
public class ShoppingGuideInfoDialog extends BaseFragmentDialog<GoodsDialogLiveShoppingguideInfoBinding> {

    public static ShoppingGuideInfoDialog newInstance(SalesmanInfoModel salesmanInfoModel) {
        ShoppingGuideInfoDialog shoppingGuideInfoDialog = new ShoppingGuideInfoDialog();
        Bundle bundle = new Bundle();
        // The model must be Serializable to ride in the Bundle; a dialog made without newInstance
        // has no arguments for getViewModel to read.
        bundle.putSerializable(Constants.Goods.SHOPPING_GUIDE_MODEL, salesmanInfoModel);
        shoppingGuideInfoDialog.setArguments(bundle);
        return shoppingGuideInfoDialog;
    }

    @Override
    protected BaseViewModel<GoodsDialogLiveShoppingguideInfoBinding> getViewModel() {
        // The cast matches the type stored under this key in newInstance.
        SalesmanInfoModel salesmanInfoModel = (SalesmanInfoModel) getArguments().getSerializable(Constants.Goods.SHOPPING_GUIDE_MODEL);
        return new ShoppingGuideInfoViewModel(getBinding(), salesmanInfoModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_live_shoppingguide_info;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected int getWidth() {
        return UIUtil.getScreenWidth();
    }

    @Override
    public void onClick(View v) {
        // No buttons of its own are handled beyond the base class.
        super.onClick(v);
    }
}
