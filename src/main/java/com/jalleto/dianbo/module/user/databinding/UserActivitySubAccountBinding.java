/*
 * Exposes the sub-account layout's RecyclerView and two bindable variables, a SubAccountViewModel
 * and a ViewOnClickListener, behind abstract setters that a subclass implements. Callers get an
 * instance from inflate or bind, which pass R.layout.user_activity_sub_account to DataBindingUtil,
 * and then set the variables. The getters return whatever the setters stored.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.SubAccountViewModel;

/**
 * Binding for the sub-account selection layout: the list of sub-accounts.
 */
public abstract class UserActivitySubAccountBinding extends ViewDataBinding {
    /**
     * Final and non-null: the subclass constructor hands it in once, from the view array it
     * mapped.
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * Protected so the subclass setter can store into it directly; getViewModel reads the same
     * field back.
     */
    @Bindable
    protected SubAccountViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    protected UserActivitySubAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    /**
     * Abstract so the subclass decides whether storing a value also marks it dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SubAccountViewModel viewModel);
    @Nullable
    public SubAccountViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static UserActivitySubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component kept by DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static UserActivitySubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivitySubAccountBinding>inflate(inflater, R.layout.user_activity_sub_account, root, attachToRoot, component);
    }
    @NonNull
    public static UserActivitySubAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivitySubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return DataBindingUtil.<UserActivitySubAccountBinding>inflate(inflater, R.layout.user_activity_sub_account, null, false, component);
    }
    public static UserActivitySubAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivitySubAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if view is the root of a user_activity_sub_account layout.
        return (UserActivitySubAccountBinding)bind(component, view, R.layout.user_activity_sub_account);
    }
}
