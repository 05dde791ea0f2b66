/*
 * Holds the two views of one category-popup item and offers the usual inflate and bind entry
 * points, all of which resolve to DataBindingUtil with the goods_all_categry_pop_item layout. The
 * views are fixed at construction and nothing is bound to them, so once the item is inflated a
 * caller fills its views directly.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;

/**
 * Binding for goods_all_categry_pop_item (one category tag of the category popup) with two id
 * views and no bindable variables.
 */
public abstract class GoodsAllCategryPopItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRound;
    @NonNull
    public final TextView searchHistoryTv;

    /**
     * localFieldCount is forwarded unchanged; both views must already be located in the inflated
     * tree.
     */
    protected GoodsAllCategryPopItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlRound, TextView searchHistoryTv) {
        super(bindingComponent, root, localFieldCount);
        this.rlRound = rlRound;
        this.searchHistoryTv = searchHistoryTv;
    }

    @NonNull
    public static GoodsAllCategryPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsAllCategryPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument lets the result be returned without a cast.
        return DataBindingUtil.<GoodsAllCategryPopItemBinding>inflate(inflater, R.layout.goods_all_categry_pop_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsAllCategryPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsAllCategryPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller is responsible for adding the returned root view.
        return DataBindingUtil.<GoodsAllCategryPopItemBinding>inflate(inflater, R.layout.goods_all_categry_pop_item, null, false, bindingComponent);
    }

    public static GoodsAllCategryPopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsAllCategryPopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the inherited lookup keyed by this layout's id.
        return (GoodsAllCategryPopItemBinding) bind(bindingComponent, view, R.layout.goods_all_categry_pop_item);
    }
}
