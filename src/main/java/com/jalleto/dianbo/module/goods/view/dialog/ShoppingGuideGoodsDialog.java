/*
 * Bottom-sheet dialog listing a shopping guide's goods by category, used in two modes by type (0
 * live, 1 anchor). The constructor stores the guide ID, model, dismiss listener and type, which
 * getViewModel hands to the view model. bindView wires list and category clicks back to this
 * dialog. Plus and minus clicks go to the view model's operateGoods, category clicks load that
 * category's goods, the recommend button forwards the row's goods to a listener, and the cart
 * buttons open a ShoppingCartDialog that shares the same push listener.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideClassifyAdapter;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingguideGoodsBinding;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel;

import java.util.HashMap;
import java.util.Map;

public class ShoppingGuideGoodsDialog extends BaseDialog<GoodsDialogShoppingguideGoodsBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Needed for its FragmentManager when opening the cart dialog.
     */
    private FragmentActivity mActivity;
    private int mShoppingGuideId;
    private SalesmanInfoModel mSalesmanInfoModel;
    private BaseFragmentDialog.OnDismissListener mOnDismissListener;
    private OnPushListener onPushListener;

    /**
     * type: 0：直播 1：主播
     */
    private int type;

    /**
     * All fields are set before initBaseData, so getViewModel and bindView see them if they are
     * reached from it.
     */
    public ShoppingGuideGoodsDialog(FragmentActivity fragmentActivity, int shoppingGuideId, SalesmanInfoModel salesmanInfoModel, BaseFragmentDialog.OnDismissListener onDismissListener, int type) {
        super(fragmentActivity);
        mActivity = fragmentActivity;
        mShoppingGuideId = shoppingGuideId;
        mSalesmanInfoModel = salesmanInfoModel;
        mOnDismissListener = onDismissListener;
        this.type = type;
        initBaseData();
    }

    /**
     * Changing type later affects only show() and code that reads the field again, not a view
     * model already built.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getHeight() {
        return BaseFragmentDialog.DIALOG_MAX_HEIGHT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_shoppingguide_goods;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected ShoppingGuideGoodsViewModel getViewModel() {
        return new ShoppingGuideGoodsViewModel(getBinding(), mShoppingGuideId, mOnDismissListener, type, mSalesmanInfoModel);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // In anchor mode the checkout area is hidden.
        if (type == 1) {
            getBinding().goodsItemShoppingCartCount.accountLayout.setVisibility(View.GONE);
        }
        //设置点击回调
        getBinding().getViewModel().getLiveGoodsListAdapter().setOnItemChildClickListener(this);
        getBinding().getViewModel().getLiveGoodsListAdapter().setOnItemClickListener(this);
        getBinding().getViewModel().getLiveClassifyListAdapter().setOnItemClickListener(this);
    }

    @Override
    public void show() {
        if (type == 0) {
            // In live mode the goods list is redrawn before every show, so counts changed
            // elsewhere appear.
            getBinding().getViewModel().getLiveGoodsListAdapter().notifyDataSetChanged();
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both the cart icon and its count badge open the cart, after logging a shopping_cart view
        // event with success 0.
        if (v.getId() == R.id.shopping_car_iv || v.getId() == R.id.car_num_tv) {
            //购物车
            Map<String, Object> map = new HashMap<>();
            map.put("success", 0);
            DataBuryingPointUtils.buryingPoint("shopping_cart", "pv", "view", map);

            ShoppingCartDialog.newInstance(mShoppingGuideId, mSalesmanInfoModel, onPushListener).show(mActivity.getSupportFragmentManager());
        } else if (v.getId() == R.id.account_bt) {
            //跳转购物车
            ShoppingCartDialog.newInstance(mShoppingGuideId, mSalesmanInfoModel, onPushListener).show(mActivity.getSupportFragmentManager());
        }
    }

    public void setOnPushListener(OnPushListener onPushListener) {
        this.onPushListener = onPushListener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        if (BaseQuickAdapter instanceof ShoppingGuideGoodsAdapter) {
            // Operation code 1 means add, from either the plus icon or the plus button, and 2
            // means subtract; this dialog is passed along to operateGoods.
            if (view.getId() == R.id.add_num_iv || view.getId() == R.id.add_num_rb) {
                //加
                getBinding().getViewModel().operateGoods(1, position, this);
            } else if (view.getId() == R.id.sub_num_iv) {
                //减
                getBinding().getViewModel().operateGoods(2, position, this);
            } else if (view.getId() == R.id.btn_recommend) {
                //推荐
                if (onRecommendListener != null) {
                    // Fires only when a recommend listener was set.
                    onRecommendListener.recommend(getBinding().getViewModel().getLiveGoodsListAdapter().getData().get(position));
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        if (BaseQuickAdapter instanceof ShoppingGuideClassifyAdapter) {
            //判断是否是已选中的（已选中的不走接口）
            ShoppingGuideClassifyAdapter shoppingGuideClassifyAdapter = (ShoppingGuideClassifyAdapter) BaseQuickAdapter;
            // Tapping the already selected category returns early, so its goods are not reloaded.
            if (shoppingGuideClassifyAdapter.getData().get(position).isChecked()) {
                return;
            } else {
                // Selection is updated before the category ID is read from the same row.
                shoppingGuideClassifyAdapter.updateSelectStatus(position);
            }
            int catId = shoppingGuideClassifyAdapter.getData().get(position).getId();
            getBinding().getViewModel().showCatGoods(catId);
        } else if (BaseQuickAdapter instanceof ShoppingGuideGoodsAdapter) {
        }
    }

    private OnRecommendListener onRecommendListener;

    public void setOnRecommendListener(OnRecommendListener onRecommendListener) {
        this.onRecommendListener = onRecommendListener;
    }

    public interface OnPushListener {
        void push();
    }

    /**
     * 商品推荐回调
     */
    public interface OnRecommendListener {
        void recommend(GoodsModel goodsModel);
    }

    /**
     * 移除购物车商品数量变化监听回调
     */
    public void removeGoodsCountObserver() {
        // Without a binding there is no view model to unregister, so nothing happens.
        if (EmptyUtil.isNotEmpty(getBinding())) {
            ShoppingCartHelper.getInstance().removeGoodsCountChangeObserver(getBinding().getViewModel());
        }
    }

    public SalesmanInfoModel getSalesmanInfoModel() {
        return mSalesmanInfoModel;
    }


}
