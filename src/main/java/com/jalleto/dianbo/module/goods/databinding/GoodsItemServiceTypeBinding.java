/*
 * Declares the two view handles for the goods_item_service_type layout, an ImageView and a
 * TextView, along with static inflate and bind factories that pass the layout id to
 * DataBindingUtil. The binding declares no variables, so it only gives typed access to the views.
 * Overloads without a component argument pass the default component through to the overloads that
 * take one.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsItemServiceTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView goodsIconRight;
    @NonNull
    public final TextView searchHistoryTv;

    /**
     * Stores the views handed in by the subclass; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected GoodsItemServiceTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView goodsIconRight, TextView searchHistoryTv) {
        super(bindingComponent, root, localFieldCount);
        this.goodsIconRight = goodsIconRight;
        this.searchHistoryTv = searchHistoryTv;
    }

    @NonNull
    public static GoodsItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and becomes the parent of the inflated view when
     * attachToRoot is true.
     */
    @NonNull
    public static GoodsItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GoodsItemServiceTypeBinding>inflate(inflater, R.layout.goods_item_service_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment.
        return DataBindingUtil.<GoodsItemServiceTypeBinding>inflate(inflater, R.layout.goods_item_service_type, null, false, bindingComponent);
    }

    public static GoodsItemServiceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsItemServiceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding to build for an already inflated view.
        return (GoodsItemServiceTypeBinding) bind(bindingComponent, view, R.layout.goods_item_service_type);
    }
}
