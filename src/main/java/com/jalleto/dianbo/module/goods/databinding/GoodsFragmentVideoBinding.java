/*
 * Gives typed access to the TXCloudVideoView in goods_fragment_video; the layout declares no
 * bindable variables. The concrete binding supplies the view through the constructor. The static
 * factories inflate or bind the layout through DataBindingUtil, using the default
 * DataBindingComponent when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class GoodsFragmentVideoBinding extends ViewDataBinding {
    /**
     * Final and non-null, set once from the view the concrete binding maps.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    protected GoodsFragmentVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TXCloudVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }
    @NonNull
    public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsFragmentVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_fragment_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach. The cast depends on DataBindingUtil
        // returning the binding mapped to this layout.
        return (GoodsFragmentVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_fragment_video, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from goods_fragment_video; the view must be that layout's root.
     */
    public static GoodsFragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsFragmentVideoBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the view and this layout id; the result is
        // cast to the video binding type.
        return (GoodsFragmentVideoBinding)bind(bindingComponent, view, R.layout.goods_fragment_video);
    }
}
