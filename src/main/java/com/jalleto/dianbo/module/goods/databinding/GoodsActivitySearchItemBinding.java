/*
 * Declares the binding for one search result item: it holds five views (a count, an image, a name,
 * a rate and a tag flow layout) and a bindable item model. The concrete subclass implements
 * setModel and fills the views. Static inflate and bind helpers create or attach it for
 * goods_activity_search_item through DataBindingUtil.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;

public abstract class GoodsActivitySearchItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected GoodsSearchModel.ItemsBean mModel;

    /**
     * Takes the views that the concrete class located and keeps them as final public fields for
     * callers such as adapters.
     */
    protected GoodsActivitySearchItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView goodsCount, RadiusImageView goodsIv, TextView goodsName, TextView goodsRate
        , TagFlowLayout goodsTag) {
        super(bindingComponent, root_, localFieldCount);
            this.goodsCount = goodsCount;
            this.goodsIv = goodsIv;
            this.goodsName = goodsName;
            this.goodsRate = goodsRate;
            this.goodsTag = goodsTag;
    }

    @NonNull
        public final TextView goodsCount;

        @NonNull
        public final RadiusImageView goodsIv;

        @NonNull
        public final TextView goodsName;

        @NonNull
        public final TextView goodsRate;

        @NonNull
        public final TagFlowLayout goodsTag;

    /**
     * Abstract so that the generated subclass can decide which views to refresh when the model
     * changes.
     */
    public abstract void setModel(@Nullable GoodsSearchModel.ItemsBean Model);
    @Nullable
    public GoodsSearchModel.ItemsBean getModel() {
        return mModel;
    }

    @NonNull
    public static GoodsActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The attachToRoot parameter decides whether the inflated row is added to the given
        // parent.
        return DataBindingUtil.<GoodsActivitySearchItemBinding>inflate(inflater, R.layout.goods_activity_search_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root, for example as a
        // list row.
        return DataBindingUtil.<GoodsActivitySearchItemBinding>inflate(inflater, R.layout.goods_activity_search_item, null, false, bindingComponent);
    }
    public static GoodsActivitySearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivitySearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result because the layout id identifies this binding type.
        return (GoodsActivitySearchItemBinding)bind(bindingComponent, view, R.layout.goods_activity_search_item);
    }
}
