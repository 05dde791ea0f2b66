/*
 * Exposes the message-list layout's BaseRefreshAutoLoadMoreRecyclerView and one bindable
 * UserMessageListViewModel variable. Instances come from the static inflate or bind methods, which
 * pass R.layout.user_fragment_mesage_list to DataBindingUtil. The subclass implements
 * setViewModel, and getViewModel returns the stored field.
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

import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserMessageListViewModel;

public abstract class UserFragmentMesageListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the subclass's mapped view array and never reassigned.
     */
    @NonNull
    public final BaseRefreshAutoLoadMoreRecyclerView findRefreshRv;
    /**
     * Protected so the subclass setter can write it directly.
     */
    @Bindable
    protected UserMessageListViewModel mViewModel;

    protected UserFragmentMesageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BaseRefreshAutoLoadMoreRecyclerView findRefreshRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.findRefreshRv = findRefreshRv;
    }

    /**
     * Abstract so the concrete subclass controls whether a new value triggers a rebind.
     */
    public abstract void setViewModel(@Nullable UserMessageListViewModel viewModel);
    @Nullable
    public UserMessageListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserFragmentMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return DataBindingUtil.<UserFragmentMesageListBinding>inflate(inflater, R.layout.user_fragment_mesage_list, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentMesageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the returned root has no parent layout parameters until
        // it is added somewhere.
        return DataBindingUtil.<UserFragmentMesageListBinding>inflate(inflater, R.layout.user_fragment_mesage_list, null, false, component);
    }
    public static UserFragmentMesageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentMesageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if view is the root of a user_fragment_mesage_list layout.
        return (UserFragmentMesageListBinding)bind(component, view, R.layout.user_fragment_mesage_list);
    }

}
