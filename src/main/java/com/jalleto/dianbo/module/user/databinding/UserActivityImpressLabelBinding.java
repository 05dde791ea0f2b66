/*
 * Gives typed access to the views of the user_activity_impress_label layout: a title bar, a
 * message text and a tag flow layout. It also holds the view model and click listener that the
 * layout binds. The static inflate and bind factories go through DataBindingUtil, using the
 * default DataBindingComponent when none is passed. The concrete subclass implements the setters
 * and applies the listener when a binding pass runs.
 */
package com.jalleto.dianbo.module.user.databinding;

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
import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.ImpressLabelViewModel;

public abstract class UserActivityImpressLabelBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar userCommontitlebar;
    @NonNull
    public final TextView userLabelMsg;
    @NonNull
    public final TagFlowLayout userTag;
    /**
     * Holds whatever the subclass setter last stored; getViewModel hands it back as is and may
     * return null.
     */
    @Bindable
    protected ImpressLabelViewModel mViewModel;
    /**
     * Last listener set. The subclass wraps it and registers the wrapper on the title bar during a
     * binding pass, so reading it here does not show whether that pass has run yet.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Takes views that the subclass has already pulled out of the inflated layout.
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected UserActivityImpressLabelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar userCommontitlebar, TextView userLabelMsg, TagFlowLayout userTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userCommontitlebar = userCommontitlebar;
        this.userLabelMsg = userLabelMsg;
        this.userTag = userTag;
    }
    public abstract void setViewModel(@Nullable ImpressLabelViewModel viewModel);
    @Nullable
    public ImpressLabelViewModel getViewModel() {
        return mViewModel;
    }


    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the returned binding's root
     * view is not added to it.
     */
    @NonNull
    public static UserActivityImpressLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityImpressLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityImpressLabelBinding>inflate(inflater, R.layout.user_activity_impress_label, root, attachToRoot, component);
    }
    @NonNull
    public static UserActivityImpressLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the root view gets no parent layout params until it is
     * added somewhere.
     */
    @NonNull
    public static UserActivityImpressLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityImpressLabelBinding>inflate(inflater, R.layout.user_activity_impress_label, null, false, component);
    }
    public static UserActivityImpressLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id selects which binding is built for the view, so the view should be the root of
     * this layout.
     */
    public static UserActivityImpressLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserActivityImpressLabelBinding)bind(component, view, R.layout.user_activity_impress_label);
    }

}
