/*
 * Declares the typed binding for the goods_item_shopping_cart_count layout: eight view references
 * plus four bindable inputs (click listener, cart count, cart-page flag and total amount). Callers
 * get an instance from inflate or bind, which both go through DataBindingUtil with this layout id.
 * They then push inputs through the abstract setters, which the implementation below uses to store
 * the protected fields and rebind the views. The getters only read those fields back, so each
 * returns null until its setter has run.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsItemShoppingCartCountBinding extends ViewDataBinding {
    /**
     * The implementation forwards this handler to the checkout button, the cart icon and the count
     * badge; a null value leaves those views without a click handler.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Item count. The implementation binds a null count as 0, which disables checkout and hides
     * the badge.
     */
    @Bindable
    protected Integer mShoppingCartCount;
    /**
     * Whether the row sits on the cart page itself; null is bound as false.
     */
    @Bindable
    protected Boolean mIsCart;
    /**
     * Amount text, shown in totalsAmountTv after a ¥ prefix.
     */
    @Bindable
    protected String mTotalsAmount;
    @NonNull
    public final RoundButton accountBt;
    @NonNull
    public final ConstraintLayout accountLayout;
    @NonNull
    public final TextView amountExplainTv;
    @NonNull
    public final RoundButton carNumTv;
    @NonNull
    public final TextView packageAmountTv;
    @NonNull
    public final ImageView shoppingCarIv;
    @NonNull
    public final TextView totalsAmountTextTv;
    @NonNull
    public final TextView totalsAmountTv;

    /**
     * Receives views already resolved from the inflated layout. localFieldCount is the number of
     * observed fields, and the implementation passes 0.
     */
    protected GoodsItemShoppingCartCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , RoundButton accountBt, ConstraintLayout accountLayout, TextView amountExplainTv, RoundButton carNumTv, TextView packageAmountTv, ImageView shoppingCarIv, TextView totalsAmountTextTv, TextView totalsAmountTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountBt = accountBt;
        this.accountLayout = accountLayout;
        this.amountExplainTv = amountExplainTv;
        this.carNumTv = carNumTv;
        this.packageAmountTv = packageAmountTv;
        this.shoppingCarIv = shoppingCarIv;
        this.totalsAmountTextTv = totalsAmountTextTv;
        this.totalsAmountTv = totalsAmountTv;
    }

    /**
     * Each setter is implemented to store the value, mark it dirty and schedule a rebind, so the
     * views change on the next binding pass rather than at once.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setShoppingCartCount(@Nullable Integer shoppingCartCount);

    @Nullable
    public Integer getShoppingCartCount() {
        return mShoppingCartCount;
    }

    public abstract void setIsCart(@Nullable Boolean isCart);

    @Nullable
    public Boolean getIsCart() {
        return mIsCart;
    }

    public abstract void setTotalsAmount(@Nullable String totalsAmount);

    @Nullable
    public String getTotalsAmount() {
        return mTotalsAmount;
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. With attachToRoot false,
     * root only supplies layout params and the caller adds the view itself.
     */
    @NonNull
    public static GoodsItemShoppingCartCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemShoppingCartCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (GoodsItemShoppingCartCountBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_shopping_cart_count, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsItemShoppingCartCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so no parent layout params apply to the root.
     */
    @NonNull
    public static GoodsItemShoppingCartCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (GoodsItemShoppingCartCountBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_shopping_cart_count, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast requires that the view came from
     * goods_item_shopping_cart_count.
     */
    public static GoodsItemShoppingCartCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsItemShoppingCartCountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (GoodsItemShoppingCartCountBinding) bind(component, view, R.layout.goods_item_shopping_cart_count);
    }
}
