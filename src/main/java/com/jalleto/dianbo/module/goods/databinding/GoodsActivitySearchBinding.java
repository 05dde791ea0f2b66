/*
 * Declares the binding contract for the goods search layout. It exposes eleven view references by
 * name, plus a click listener and a search view model as bindable variables with abstract setters.
 * Static inflate and bind methods delegate to DataBindingUtil with the goods_activity_search
 * layout, which returns the concrete implementation. Callers hold this type and set variables
 * through it.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.common.views.filterview.FilterTabView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GoodsActivitySearchBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected GoodsSearchViewModel mViewModel;

    /**
     * Receives the already located views from the concrete subclass and stores them in final
     * fields. The argument order must match the casts in GoodsActivitySearchBindingImpl.
     */
    protected GoodsActivitySearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CustomClipLoading baseLoading, RelativeLayout goodsInputRl, RelativeLayout goodsTextClear, EditText goodsTextEt
        , RecyclerView recyclerRecommond, RelativeLayout rlRecommond, CommonTitleBar searchCommontitlebar
        , FilterTabView searchFilter, SmartRefreshLayout searchRefresh, RecyclerView searchRv, TextView tvRecommond) {
        // The local field count is passed up so the base class can size its tracking of observable
        // fields.
        super(bindingComponent, root_, localFieldCount);
            this.baseLoading = baseLoading;
            this.goodsInputRl = goodsInputRl;
            this.goodsTextClear = goodsTextClear;
            this.goodsTextEt = goodsTextEt;
            this.recyclerRecommond = recyclerRecommond;
            this.rlRecommond = rlRecommond;
            this.searchCommontitlebar = searchCommontitlebar;
            this.searchFilter = searchFilter;
            this.searchRefresh = searchRefresh;
            this.searchRv = searchRv;
            this.tvRecommond = tvRecommond;
    }

    /**
     * Every view field is final and assigned once in the constructor, so a view reference stays
     * fixed for the binding's lifetime.
     */
    @NonNull
        public final CustomClipLoading baseLoading;

        @NonNull
        public final RelativeLayout goodsInputRl;

        @NonNull
        public final RelativeLayout goodsTextClear;

        @NonNull
        public final EditText goodsTextEt;

        @NonNull
        public final RecyclerView recyclerRecommond;

        @NonNull
        public final RelativeLayout rlRecommond;

        @NonNull
        public final CommonTitleBar searchCommontitlebar;

        @NonNull
        public final FilterTabView searchFilter;

        @NonNull
        public final SmartRefreshLayout searchRefresh;

        @NonNull
        public final RecyclerView searchRv;

        @NonNull
        public final TextView tvRecommond;

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Implemented by the subclass; the getter below returns whatever was last stored.
     */
    public abstract void setViewModel(@Nullable GoodsSearchViewModel ViewModel);
    @Nullable
    public GoodsSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which can be null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent is used only for layout parameters and the view
        // is not added to it.
        return DataBindingUtil.<GoodsActivitySearchBinding>inflate(inflater, R.layout.goods_activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated root has no layout parameters from a
        // container.
        return DataBindingUtil.<GoodsActivitySearchBinding>inflate(inflater, R.layout.goods_activity_search, null, false, bindingComponent);
    }
    public static GoodsActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to an already inflated view; the cast holds because the layout id ties the view to
        // this binding type.
        return (GoodsActivitySearchBinding)bind(bindingComponent, view, R.layout.goods_activity_search);
    }
}
