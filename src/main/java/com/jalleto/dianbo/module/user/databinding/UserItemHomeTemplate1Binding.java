/*
 * Declares the typed binding for the first home-template item layout: a single ImageView bound to
 * a TemplateModel and a click listener. The static bind and inflate overloads go to
 * DataBindingUtil with user_item_home_template1, using the default component when none is passed.
 * A subclass fills itemIv through the constructor and implements the two setters, which write the
 * protected bindable fields that the getters here return.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.TemplateModel;

public abstract class UserItemHomeTemplate1Binding extends ViewDataBinding {

    // bind
    public static UserItemHomeTemplate1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);
    public abstract void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model);
    public static UserItemHomeTemplate1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from user_item_home_template1, since that layout
        // id selects the binding class.
        return (UserItemHomeTemplate1Binding)bind(bindingComponent, view, R.layout.user_item_home_template1);
    }

    @Nullable
    public TemplateModel getModel() {
        return mModel;
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Bindable so that each field has a BR id; setVariable and notifyPropertyChanged in the
     * subclass refer to these ids.
     */
    @Bindable
    protected TemplateModel mModel;
    @Bindable
    protected ViewOnClickListener mListener;
    protected UserItemHomeTemplate1Binding(DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView itemIv
    ) {
        // The subclass passes 0 for localFieldCount because it registers no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.itemIv = itemIv;
    }
    //region : @init views
    @NonNull
    public final ImageView itemIv;
    //endregion
    //region : @init inflate binding
    public static UserItemHomeTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserItemHomeTemplate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, which suits callers that place the view
        // later.
        return DataBindingUtil.<UserItemHomeTemplate1Binding>inflate(inflater, R.layout.user_item_home_template1, null, false, component);
    }
    public static UserItemHomeTemplate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserItemHomeTemplate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component){
        // For list items, a non-null root with attachToRoot false lets the parent supply layout
        // params while the view stays detached.
        return DataBindingUtil.<UserItemHomeTemplate1Binding>inflate(inflater, R.layout.user_item_home_template1, root, attachToRoot, component);
    }
    //endregion
}
