/*
 * Declares the typed binding for the second home-template item layout, which exposes two
 * ImageViews bound to one TemplateModel and a click listener. The bind and inflate overloads all
 * go to DataBindingUtil with user_item_home_template2, using the default component when none is
 * given. A subclass supplies both views to the constructor and implements the setters that write
 * the protected bindable fields returned by the getters.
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

public abstract class UserItemHomeTemplate2Binding extends ViewDataBinding {

    // bind
    public static UserItemHomeTemplate2Binding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component in place of an explicit one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);
    public abstract void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model);
    public static UserItemHomeTemplate2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from user_item_home_template2; the layout id decides which binding
        // class is produced and then cast.
        return (UserItemHomeTemplate2Binding)bind(bindingComponent, view, R.layout.user_item_home_template2);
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
     * Both fields are bindable, so each has a BR id; the subclass setters write them and report
     * changes under those ids.
     */
    @Bindable
    protected TemplateModel mModel;
    @Bindable
    protected ViewOnClickListener mListener;
    protected UserItemHomeTemplate2Binding(DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView item1Iv
            , @NonNull ImageView item2Iv
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        // The two images are fixed for the binding's lifetime because the fields are final and set
        // only here.
        this.item1Iv = item1Iv;
        this.item2Iv = item2Iv;
    }
    //region : @init views
    @NonNull
    public final ImageView item1Iv;
    @NonNull
    public final ImageView item2Iv;
    //endregion
    //region : @init inflate binding
    public static UserItemHomeTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserItemHomeTemplate2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent layout params; the caller attaches the root view.
        return DataBindingUtil.<UserItemHomeTemplate2Binding>inflate(inflater, R.layout.user_item_home_template2, null, false, component);
    }
    public static UserItemHomeTemplate2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserItemHomeTemplate2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component){
        // Passing the RecyclerView or other parent as root with attachToRoot false keeps the
        // parent's layout params without adding the view.
        return DataBindingUtil.<UserItemHomeTemplate2Binding>inflate(inflater, R.layout.user_item_home_template2, root, attachToRoot, component);
    }
    //endregion
}
