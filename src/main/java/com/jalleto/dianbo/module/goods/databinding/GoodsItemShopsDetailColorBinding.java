/*
 * Declares the typed binding for the goods_item_shops_detail_color layout and exposes its single
 * text view as searchHistoryTv. Instances come from the static inflate overloads, which inflate
 * that layout through DataBindingUtil, or from bind, which wraps a view already inflated from it.
 * Overloads without a component fall back to the default one. No bindable variables are declared,
 * so callers set text on searchHistoryTv directly.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsItemShopsDetailColorBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchHistoryTv;

    /**
     * localFieldCount is the number of observed fields, and the implementation passes 0.
     */
    protected GoodsItemShopsDetailColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , TextView searchHistoryTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchHistoryTv = searchHistoryTv;
    }

    @NonNull
    public static GoodsItemShopsDetailColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static GoodsItemShopsDetailColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (GoodsItemShopsDetailColorBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_shops_detail_color, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsItemShopsDetailColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemShopsDetailColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent layout params.
        return (GoodsItemShopsDetailColorBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_shops_detail_color, null, false, component);
    }

    public static GoodsItemShopsDetailColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires that the view was inflated from goods_item_shops_detail_color.
     */
    public static GoodsItemShopsDetailColorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (GoodsItemShopsDetailColorBinding) bind(component, view, R.layout.goods_item_shops_detail_color);
    }
}
