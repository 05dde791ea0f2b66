/*
 * Declares the typed binding for the goods_item_video layout and exposes its TXCloudVideoView as
 * videoView. The inflate overloads inflate that layout through DataBindingUtil, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component. No bindable variables are declared, so callers work with
 * videoView directly.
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

public abstract class GoodsItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * localFieldCount counts observed fields, and the implementation passes 0.
     */
    protected GoodsItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , TXCloudVideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static GoodsItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    @NonNull
    public static GoodsItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (GoodsItemVideoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_video, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no parent layout params apply.
        return (GoodsItemVideoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_video, null, false, component);
    }

    public static GoodsItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires a view inflated from goods_item_video.
     */
    public static GoodsItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (GoodsItemVideoBinding) bind(component, view, R.layout.goods_item_video);
    }
}
