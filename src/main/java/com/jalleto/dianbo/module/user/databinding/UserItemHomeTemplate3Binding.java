/*
 * Declares typed handles for a row of three image views, together with the listener and model
 * variables, and leaves the setters abstract for the concrete subclass. The static inflate
 * overloads all reach DataBindingUtil.inflate for the same layout, using the default component
 * when none is given. bind wraps a root that is already inflated. The getters return the stored
 * fields, which are null until a setter runs.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for layout user_item_home_template3, exposing three image views and the
 * listener and model variables.
 */
public abstract class UserItemHomeTemplate3Binding extends ViewDataBinding {
    // variables
        @Bindable
        protected com.jalleto.dianbo.module.common.listener.ViewOnClickListener mListener;
        /**
         * The subclass reads items 0, 1 and 2 of this model's list into the three image views;
         * protected so its setter can write the field.
         */
        @Bindable
        protected com.jalleto.dianbo.module.user.model.TemplateModel mModel;

    // views
    @NonNull
    public final ImageView item1Iv;
    /**
     * The second and third handles follow the first in the same order as the constructor
     * arguments.
     */
    @NonNull
    public final ImageView item2Iv;
    @NonNull
    public final ImageView item3Iv;

    // variable getters
        @Nullable
        public com.jalleto.dianbo.module.user.model.TemplateModel getModel() { return mModel; }
        @Nullable
        public com.jalleto.dianbo.module.common.listener.ViewOnClickListener getListener() { return mListener; }

    // setters
    public abstract void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model);
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);

    /**
     * The subclass calls this with views cast from its bindings array; the final fields fix them
     * for the lifetime of the binding.
     */
    protected UserItemHomeTemplate3Binding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView item1Iv
        , ImageView item2Iv
        , ImageView item3Iv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1Iv = item1Iv;
        this.item2Iv = item2Iv;
        this.item3Iv = item3Iv;
    }

    /**
     * Fills in the default component; parent and attach flag are passed through unchanged.
     */
    @NonNull
    public static UserItemHomeTemplate3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The type argument lets DataBindingUtil return this type without a written cast; a layout of
     * another kind would fail that cast at the call site.
     */
    @NonNull
    public static UserItemHomeTemplate3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<UserItemHomeTemplate3Binding>inflate(inflater, com.jalleto.dianbo.module.user.R.layout.user_item_home_template3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserItemHomeTemplate3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds binding.getRoot() to a
     * container.
     */
    @NonNull
    public static UserItemHomeTemplate3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<UserItemHomeTemplate3Binding>inflate(inflater, com.jalleto.dianbo.module.user.R.layout.user_item_home_template3, null, false, bindingComponent);
    }
    /**
     * Uses the default component, matching the one-argument inflate.
     */
    public static UserItemHomeTemplate3Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserItemHomeTemplate3Binding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view being inflated from user_item_home_template3; a different
        // layout yields a binding of another type.
        return (UserItemHomeTemplate3Binding)bind(bindingComponent, view, com.jalleto.dianbo.module.user.R.layout.user_item_home_template3);
    }
}
