/*
 * Gives typed access to the two TextViews of goods_dialog_up_video, plus one bindable click
 * listener that the subclass applies to both of them. Each inflate and bind overload ends in
 * DataBindingUtil with R.layout.goods_dialog_up_video. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Besides the default-component forms, inflate and bind
 * also come in overloads that take an explicit DataBindingComponent.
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

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogUpVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUpNext;
    @NonNull
    public final TextView tvUpVideo;
    /**
     * Read by getListener and by the subclass's rebind, which wires it to both text views.
     */
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * The two views arrive already resolved from the root. _localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected GoodsDialogUpVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView tvUpNext, TextView tvUpVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpNext = tvUpNext;
        this.tvUpVideo = tvUpVideo;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Delegates to the four-argument form with the library's default component.
     */
    @NonNull
    public static GoodsDialogUpVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsDialogUpVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsDialogUpVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_up_video, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static GoodsDialogUpVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsDialogUpVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (GoodsDialogUpVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_up_video, null, false, bindingComponent);
    }
    public static GoodsDialogUpVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having been inflated from goods_dialog_up_video.
     */
    public static GoodsDialogUpVideoBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (GoodsDialogUpVideoBinding)bind(bindingComponent, view, R.layout.goods_dialog_up_video);
    }
}
