/*
 * Exposes the message screen's mark-all-read TextView, its MagicIndicator tab strip and its
 * ViewPager, together with two bindable variables: a UserMessageViewModel and a
 * ViewOnClickListener. Instances come from inflate or bind, which pass
 * R.layout.user_fragment_message to DataBindingUtil. The subclass implements both setters, and the
 * getters return the stored fields.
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
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserMessageViewModel;

public abstract class UserFragmentMessageBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once from the subclass's mapped view array.
     */
    @NonNull
    public final TextView allAlrReadTv;
    @NonNull
    public final MagicIndicator messageTabLayout;
    @NonNull
    public final ViewPager messageVp;
    /**
     * Protected so the subclass setter can write it directly; getViewModel reads it back.
     */
    @Bindable
    protected UserMessageViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * The three views arrive in the order allAlrReadTv, messageTabLayout, messageVp, and the
     * subclass must pass them in that order.
     */
    protected UserFragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView allAlrReadTv, MagicIndicator messageTabLayout, ViewPager messageVp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allAlrReadTv = allAlrReadTv;
        this.messageTabLayout = messageTabLayout;
        this.messageVp = messageVp;
    }

    public abstract void setViewModel(@Nullable UserMessageViewModel viewModel);
    @Nullable
    public UserMessageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the subclass decides whether a new listener marks a bit dirty and schedules a
     * rebind.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static UserFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.<UserFragmentMessageBinding>inflate(inflater, R.layout.user_fragment_message, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return DataBindingUtil.<UserFragmentMessageBinding>inflate(inflater, R.layout.user_fragment_message, null, false, component);
    }
    public static UserFragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if view is the root of a user_fragment_message layout.
        return (UserFragmentMessageBinding)bind(component, view, R.layout.user_fragment_message);
    }

}
