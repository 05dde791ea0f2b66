/*
 * Shows one pager page per goods that has spec attributes and opens at the tapped goods; a chosen
 * spec and quantity goes into the shopping guide's cart, and then the dialog closes. newInstance
 * only fills fields on a fresh instance. bindView later turns them into the pager: it builds a
 * ChooseSku that holds the guide id and points back at this dialog, passes it with mGoods to
 * SkuFragmentPagerAdapter, and then moves to the matching page.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogSkuSelectBinding;
import com.jalleto.dianbo.module.goods.fragment.SkuFragment;
import com.jalleto.dianbo.module.goods.fragment.SkuFragmentPagerAdapter;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择弹窗：导购小店里有规格的商品一页一个（SkuFragment），打开时停在点的那个商品；
 * 选好规格和数量后加入该导购的购物车并关闭，关闭时回调 OnDismissListener（重新打开商品弹窗）。
 */
public class SkuSelectDialog extends BaseFragmentDialog<GoodsDialogSkuSelectBinding> {

    /**
     * Page i shows mGoods.get(i), so the start-page search in bindView indexes this same list.
     */
    private List<GoodsModel> mGoods = new ArrayList<>();
    private String mGoodsId;
    private int mShoppingGuideId;

    public static SkuSelectDialog newInstance(List<GoodsModel> allGoods, String goodsId,
                                              BaseFragmentDialog.OnDismissListener onDismissListener,
                                              int shoppingGuideId) {
        SkuSelectDialog dialog = new SkuSelectDialog();
        // A null list gives zero pages. Goods with empty spec attributes are dropped, so positions
        // shift: allGoods [A without specs, B, C] becomes pages [B, C], with B at 0.
        if (allGoods != null) {
            for (GoodsModel goods : allGoods) {
                if (EmptyUtil.isNotEmpty(goods.getSpecAttrs())) {
                    dialog.mGoods.add(goods);
                }
            }
        }
        dialog.mGoodsId = goodsId;
        dialog.mShoppingGuideId = shoppingGuideId;
        dialog.setDismissListener(onDismissListener);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_sku_select;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected void bindView() {
        ChooseSku listener = new ChooseSku(mShoppingGuideId);
        listener.dialog = this;
        getBinding().skuViewpager.setAdapter(new SkuFragmentPagerAdapter(getChildFragmentManager(), mGoods, listener));
        // If no remaining goods has mGoodsId, for example because it was dropped for having no
        // specs, the loop ends without a move and the pager stays on its first page.
        for (int i = 0; i < mGoods.size(); i++) {
            if (mGoods.get(i).getGoodsId().equals(mGoodsId)) {
                // false jumps straight to the page without a scroll animation.
                getBinding().skuViewpager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /** 选好规格：加入导购的购物车（SkuFragment 把它存在参数里，所以可序列化） */
    static class ChooseSku implements SkuFragment.OnChooseSkuListener {
        private final int shoppingGuideId;
        /**
         * transient keeps the dialog out of the serialized listener, so a listener restored from
         * fragment arguments has a null dialog and only adds to the cart.
         */
        transient SkuSelectDialog dialog;

        ChooseSku(int shoppingGuideId) {
            this.shoppingGuideId = shoppingGuideId;
        }

        @Override
        public void onChooseSku(GoodsModel goodsModel, int quantity) {
            // Adds to the cart first, then closes the dialog if a reference to it is still held.
            ShoppingCartHelper.getInstance().addGoodsToShoppingCart(shoppingGuideId, goodsModel, quantity);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
