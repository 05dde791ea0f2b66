/*
 * Declares the typed binding for the goods_activity_viedeo_picker layout. Final fields expose the
 * back row and its text, the full import button, the recycler view, the title and the settings
 * bar. Two bindable fields hold the picker view model and a click listener. A concrete subclass
 * supplies the views once through the constructor and implements setViewModel and setListener,
 * while the getters just return the stored values. Static inflate and bind methods create or
 * attach an instance through DataBindingUtil, using the default binding component when none is
 * given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPickViewModel;

public abstract class GoodsActivityViedeoPickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final TextView backTv;
    @NonNull
    public final Button btnFullImport;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final FrameLayout videoSettingsBar;
    @Bindable
    protected GoodsVideoPickViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; each view reference is fixed here and
     * never reassigned.
     */
    protected GoodsActivityViedeoPickerBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backLl, TextView backTv, Button btnFullImport, RecyclerView recyclerView,
        TextView titleTv, FrameLayout videoSettingsBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLl = backLl;
        this.backTv = backTv;
        this.btnFullImport = btnFullImport;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
        this.videoSettingsBar = videoSettingsBar;
    }
    /**
     * The concrete binding implements this; getViewModel returns whatever that implementation
     * stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable GoodsVideoPickViewModel viewModel);
    @Nullable
    public GoodsVideoPickViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The concrete binding implements this; getListener returns the value kept in mListener.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static GoodsActivityViedeoPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityViedeoPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding registered for
        // R.layout.goods_activity_viedeo_picker.
        return (GoodsActivityViedeoPickerBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_viedeo_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityViedeoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityViedeoPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (GoodsActivityViedeoPickerBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_viedeo_picker, null, false, bindingComponent);
    }
    public static GoodsActivityViedeoPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityViedeoPickerBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from goods_activity_viedeo_picker instead of inflating a
        // new one.
        return (GoodsActivityViedeoPickerBinding)bind(bindingComponent, view, R.layout.goods_activity_viedeo_picker);
    }
}
