/*
 * Gives typed access to the views of the user_dialog_pop layout and one bindable click listener.
 * The constructor stores each view reference once in a final field, and the subclass supplies
 * setListener and the binding logic. The static inflate and bind overloads either inflate the
 * layout or attach to an already inflated tree through DataBindingUtil, then cast the result to
 * this type. Overloads that take no DataBindingComponent pass the default component.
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
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.user.R;

public abstract class UserDialogPopBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final RoundButton userPopDialogCancelBtn;
    @NonNull
    public final TextView userPopDialogContent;
    @NonNull
    public final TextView userPopDialogContentTitle;
    @NonNull
    public final RoundButton userPopDialogSureBtn;
    @NonNull
    public final TextView userPopDialogTitle;
    @NonNull
    public final TextView userPopDialogTitleContent;
    /**
     * Written only by the subclass's setListener. getListener returns whatever was last set, or
     * null before the first call.
     */
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Every view argument is stored as is in its final field. Because the dialog text parts share
     * the TextView type, passing them in the wrong order would compile but wire the wrong view.
     */
    protected UserDialogPopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        View dividerLine, RoundButton userPopDialogCancelBtn, TextView userPopDialogContent,
        TextView userPopDialogContentTitle, RoundButton userPopDialogSureBtn, TextView userPopDialogTitle,
        TextView userPopDialogTitleContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.userPopDialogCancelBtn = userPopDialogCancelBtn;
        this.userPopDialogContent = userPopDialogContent;
        this.userPopDialogContentTitle = userPopDialogContentTitle;
        this.userPopDialogSureBtn = userPopDialogSureBtn;
        this.userPopDialogTitle = userPopDialogTitle;
        this.userPopDialogTitleContent = userPopDialogTitleContent;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Passes the three arguments on unchanged and adds the default component.
     */
    @NonNull
    public static UserDialogPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDialogPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because R.layout.user_dialog_pop is bound to this type, so the returned
        // ViewDataBinding is always a UserDialogPopBinding.
        return (UserDialogPopBinding)DataBindingUtil.inflate(inflater, R.layout.user_dialog_pop, root, attachToRoot, component);
    }

    @NonNull
    public static UserDialogPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDialogPopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return (UserDialogPopBinding)DataBindingUtil.inflate(inflater, R.layout.user_dialog_pop, null, false, component);
    }

    public static UserDialogPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from user_dialog_pop, or the cast to this type
     * cannot hold.
     */
    public static UserDialogPopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserDialogPopBinding)bind(component, view, R.layout.user_dialog_pop);
    }
}
