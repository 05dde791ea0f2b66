/*
 * Shows the cart contents for one shopping guide in a dialog and keeps its total amount and item
 * count current. The constructor registers the view model with the ShoppingCartHelper singleton,
 * reads the starting count and amount for mShoppingGuideId, and binds a list adapter over that
 * guide's cart goods. Every cart change reported to onGoodsCountChange recomputes both values and
 * redraws the list.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogShoppingCarBinding;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.utils.shoppingcart.CartGoodsCountChangeObserver;

public class ShoppingCarViewModel extends BaseViewModel<GoodsDialogShoppingCarBinding> implements CartGoodsCountChangeObserver {

    private ShoppingGuideGoodsAdapter mShoppingCarGoodsAdapter;
    /**
     * Total amount text for this guide's cart, exposed to the layout through the observable
     * getter.
     */
    private ObservableField<String> mTotalsAmount = new ObservableField<>();
    /**
     * Number of goods in this guide's cart, refreshed on every change notification.
     */
    private ObservableInt mShoppingCartCount = new ObservableInt();

    private int mShoppingGuideId;


    public ShoppingCarViewModel(GoodsDialogShoppingCarBinding binding,int shoppingGuideId) {
        super(binding);
        mShoppingGuideId = shoppingGuideId;
        initGoodsData();
    }

    private void initGoodsData() {
        ShoppingCartHelper.getInstance().addGoodsCountChangeObserver(this);
        mShoppingCartCount.set(ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(mShoppingGuideId));
        mTotalsAmount.set(ShoppingCartHelper.getInstance().getGoodsAmount(mShoppingGuideId));
        // Adds a 30dp divider between goods rows.
        new RecyclerViewDivider.Builder(getContext())
                .size(UIUtil.dip2px(30)).build()
                .addTo(getBinding().goodsRv);
        // The adapter shares the goods list the helper returns for this guide, so a redraw shows
        // the helper's current contents.
        mShoppingCarGoodsAdapter = new ShoppingGuideGoodsAdapter(ShoppingCartHelper.getInstance().getShoppingCartGoods(mShoppingGuideId), 4, 3);
        getBinding().goodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().goodsRv.setAdapter(mShoppingCarGoodsAdapter);
    }

    public ShoppingGuideGoodsAdapter getShoppingCarGoodsAdapter() {
        return mShoppingCarGoodsAdapter;
    }

    public ObservableField<String> getTotalsAmount() {
        return mTotalsAmount;
    }

    @Override
    public void onGoodsCountChange(int operateType, String goodsId, int skuId, int count) {
        mTotalsAmount.set(ShoppingCartHelper.getInstance().getGoodsAmount(mShoppingGuideId));
        mShoppingCartCount.set(ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(mShoppingGuideId));
        mShoppingCarGoodsAdapter.notifyDataSetChanged();
    }

    public ObservableInt getShoppingCartCount() {
        return mShoppingCartCount;
    }
}
