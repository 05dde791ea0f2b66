/*
 * Declares the typed binding for the goods_activity_video_cut layout. Final fields hold the finish
 * button, the progress bar and its container, the dismiss text and the video cutter view. Two
 * bindable fields hold the view model and a click listener. A concrete subclass supplies the views
 * through the constructor and implements the two setters, while the getters only read the
 * protected fields. The static inflate and bind methods obtain an instance from DataBindingUtil,
 * using the default binding component unless one is passed.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsTCVideoCutViewModel;
import com.tencent.qcloud.ugckit.UGCKitVideoCut;

public abstract class GoodsActivityVideoCutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final BGAProgressBar prograssbar;
    @NonNull
    public final RelativeLayout rlPrograss;
    @NonNull
    public final TextView tvDismiss;
    @NonNull
    public final UGCKitVideoCut videoCutterLayout;
    @Bindable
    protected GoodsTCVideoCutViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks and goes straight to
     * ViewDataBinding; the views arrive already looked up and cast.
     */
    protected GoodsActivityVideoCutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnFinish, BGAProgressBar prograssbar, RelativeLayout rlPrograss, TextView tvDismiss,
        UGCKitVideoCut videoCutterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.prograssbar = prograssbar;
        this.rlPrograss = rlPrograss;
        this.tvDismiss = tvDismiss;
        this.videoCutterLayout = videoCutterLayout;
    }
    public abstract void setViewModel(@Nullable GoodsTCVideoCutViewModel viewModel);
    @Nullable
    public GoodsTCVideoCutViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static GoodsActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding registered for
        // R.layout.goods_activity_video_cut.
        return (GoodsActivityVideoCutBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_video_cut, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (GoodsActivityVideoCutBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_video_cut, null, false, bindingComponent);
    }
    public static GoodsActivityVideoCutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityVideoCutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from goods_activity_video_cut instead of inflating a new
        // one.
        return (GoodsActivityVideoCutBinding)bind(bindingComponent, view, R.layout.goods_activity_video_cut);
    }
}
