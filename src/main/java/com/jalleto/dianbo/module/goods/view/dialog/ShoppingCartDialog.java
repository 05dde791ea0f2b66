/*
 * Bottom-sheet cart dialog for one shopping guide, showing cart goods with plus and minus buttons
 * and a push button. The guide ID and model travel in the fragment arguments, while the push
 * listener is held in a field. Plus and minus clicks change counts through the ShoppingCartHelper
 * singleton, and on dismissal the view model is removed from that helper's count observers.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingCarBinding;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingCarViewModel;

/**
 * 购物车
 */
public class ShoppingCartDialog extends BaseFragmentDialog<GoodsDialogShoppingCarBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    private ShoppingGuideGoodsDialog.OnPushListener onPushListener;

    /**
     * The ID and model go into the arguments Bundle, and the listener is set directly on the new
     * instance.
     */
    public static ShoppingCartDialog newInstance(int salesmanId, SalesmanInfoModel infoModel, ShoppingGuideGoodsDialog.OnPushListener onPushListener) {

        ShoppingCartDialog shoppingCartDialog = new ShoppingCartDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.Goods.SHOPPING_GUIDE_ID, salesmanId);
        bundle.putSerializable(Constants.Goods.SHOPPING_GUIDE_MODEL, infoModel);
        shoppingCartDialog.setArguments(bundle);
        shoppingCartDialog.setOnPushListener(onPushListener);
        return shoppingCartDialog;
    }

    public void setOnPushListener(ShoppingGuideGoodsDialog.OnPushListener onPushListener) {
        this.onPushListener = onPushListener;
    }

    @Override
    protected ShoppingCarViewModel getViewModel() {
        // The guide ID is read back from the arguments, so it must have been put there by
        // newInstance.
        return new ShoppingCarViewModel(getBinding(),getArguments().getInt(Constants.Goods.SHOPPING_GUIDE_ID));
    }

    @Override
    protected int getHeight() {
        return BaseFragmentDialog.DIALOG_MAX_HEIGHT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_shopping_car;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected void bindView() {
        // The shared checkout button is relabelled here as a push-to-linked-user action.
        getBinding().goodsItemShoppingCartCount.accountBt.setText("推送给连麦用户");
        // Item child clicks from the cart adapter route to onItemChildClick below.
        getBinding().getViewModel().getShoppingCarGoodsAdapter().setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.goods_item_shopping_cart_iv_close) {
            dismiss();
        }else if (v.getId() == R.id.account_bt) {
            // Push is optional; the dialog closes whether or not a listener was set.
            if (onPushListener != null) {
                onPushListener.push();
            }
            dismiss();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        // Only clicks from a ShoppingGuideGoodsAdapter are handled, and position indexes its
        // current data.
        if (BaseQuickAdapter instanceof ShoppingGuideGoodsAdapter){
            ShoppingGuideGoodsAdapter shoppingGuideGoodsAdapter = (ShoppingGuideGoodsAdapter) BaseQuickAdapter;
            int shoppingGuideId = getArguments().getInt(Constants.Goods.SHOPPING_GUIDE_ID);
            if (view.getId() == R.id.add_num_iv){
                //购物车加
                ShoppingCartHelper.getInstance().addGoodsToShoppingCart(shoppingGuideId, shoppingGuideGoodsAdapter.getData().get(position), 1);

            }else if (view.getId() == R.id.sub_num_iv){
                //购物车减
                GoodsModel goodsModel = shoppingGuideGoodsAdapter.getData().get(position);
                // Minus passes the goods' own spec ID so the matching spec line is reduced.
                ShoppingCartHelper.getInstance().subGoodsForShoppingCart(shoppingGuideId, goodsModel, goodsModel.getSpecId());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This unregisters the view model from the helper's count observers so no callbacks reach
        // a dismissed dialog.
        ShoppingCartHelper.getInstance().removeGoodsCountChangeObserver(getBinding().getViewModel());
    }
}
