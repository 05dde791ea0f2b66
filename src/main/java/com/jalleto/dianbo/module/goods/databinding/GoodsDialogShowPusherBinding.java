/*
 * Declares the binding for the goods_dialog_show_pusher layout. It exposes the tab indicator and
 * view pager as fields, plus a listener variable whose setter a subclass supplies. Every inflate
 * and bind overload ends in DataBindingUtil with this layout's id, using the default binding
 * component when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogShowPusherBinding extends ViewDataBinding {
    /**
     * Kept here so getListener can return it; it is written through the subclass's setListener.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ViewPager viewpagerView;
    /**
     * _localFieldCount is the number of observable registration slots the subclass needs. The
     * views arrive already found and cast by the subclass.
     */
    protected GoodsDialogShowPusherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, MagicIndicator tabLayout, ViewPager viewpagerView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpagerView = viewpagerView;
    }

    public abstract void setListener(@Nullable ViewOnClickListener Listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
     * to a parent itself.
     */
    @NonNull
    public static GoodsDialogShowPusherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsDialogShowPusherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GoodsDialogShowPusherBinding>inflate(inflater, R.layout.goods_dialog_show_pusher, root, attachToRoot, component);
    }
    @NonNull
    public static GoodsDialogShowPusherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static GoodsDialogShowPusherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GoodsDialogShowPusherBinding>inflate(inflater, R.layout.goods_dialog_show_pusher, null, false, component);
    }
    @NonNull
    public static GoodsDialogShowPusherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view already inflated from goods_dialog_show_pusher; the result is cast to this
     * type.
     */
    @NonNull
    public static GoodsDialogShowPusherBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (GoodsDialogShowPusherBinding)bind(component, view, R.layout.goods_dialog_show_pusher);
    }
}
