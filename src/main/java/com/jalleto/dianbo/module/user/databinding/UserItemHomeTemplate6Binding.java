/*
 * Declares the views and bindable variables for the user_item_home_template6 layout, which has
 * four image views, plus the static factories that create its binding. Inflating the layout or
 * binding an existing view goes through DataBindingUtil, which picks the concrete subclass from
 * the layout id. setModel and setListener are abstract, so that subclass decides how setting a
 * variable triggers a rebind. The four ImageView fields are assigned once in the constructor and
 * are final from then on.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemHomeTemplate6Binding extends ViewDataBinding {
    // variables
        @Bindable
        protected com.jalleto.dianbo.module.common.listener.ViewOnClickListener mListener;
        @Bindable
        protected com.jalleto.dianbo.module.user.model.TemplateModel mModel;

    // views
    @NonNull
    public final ImageView item1Iv;
    @NonNull
    public final ImageView item2Iv;
    @NonNull
    public final ImageView item3Iv;
    @NonNull
    public final ImageView item4Iv;

    // variable getters
        @Nullable
        public com.jalleto.dianbo.module.user.model.TemplateModel getModel() { return mModel; }
        /**
         * Returns the last listener set, or null if none has been set yet.
         */
        @Nullable
        public com.jalleto.dianbo.module.common.listener.ViewOnClickListener getListener() { return mListener; }

    // setters
    public abstract void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model);
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);

    /**
     * The four image views are passed in by the subclass after it maps the inflated layout.
     * _localFieldCount is the number of observable fields the base class should track.
     */
    protected UserItemHomeTemplate6Binding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView item1Iv
        , ImageView item2Iv
        , ImageView item3Iv
        , ImageView item4Iv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1Iv = item1Iv;
        this.item2Iv = item2Iv;
        this.item3Iv = item3Iv;
        this.item4Iv = item4Iv;
    }

    @NonNull
    public static UserItemHomeTemplate6Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserItemHomeTemplate6Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated layout is added to root; if false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.<UserItemHomeTemplate6Binding>inflate(inflater, com.jalleto.dianbo.module.user.R.layout.user_item_home_template6, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserItemHomeTemplate6Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserItemHomeTemplate6Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated view is returned detached and without
        // parent layout parameters.
        return androidx.databinding.DataBindingUtil.<UserItemHomeTemplate6Binding>inflate(inflater, com.jalleto.dianbo.module.user.R.layout.user_item_home_template6, null, false, bindingComponent);
    }
    public static UserItemHomeTemplate6Binding bind(@NonNull android.view.View view) {
        // Uses the default component when the caller supplies none.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserItemHomeTemplate6Binding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must already have been inflated from user_item_home_template6; the layout id
        // chooses the binding class, which is why the cast holds.
        return (UserItemHomeTemplate6Binding)bind(bindingComponent, view, com.jalleto.dianbo.module.user.R.layout.user_item_home_template6);
    }
}
