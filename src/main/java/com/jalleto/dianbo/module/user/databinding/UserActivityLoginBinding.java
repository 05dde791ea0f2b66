/*
 * Gives typed access to the user_activity_login layout's two round buttons, two DeleteEditText
 * inputs and two text views. It also holds the view model and click listener that the layout
 * binds. The static inflate and bind factories go through DataBindingUtil, with the default
 * DataBindingComponent when none is passed. The concrete subclass implements the setters and
 * attaches the listener during a binding pass.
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
import com.jalleto.dianbo.module.user.viewmodel.UserLoginViewModel;
import com.jalleto.dianbo.module.user.views.DeleteEditText;

public abstract class UserActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton btnLogin;
    @NonNull
    public final RoundButton btnLoginChild;
    @NonNull
    public final DeleteEditText etPhone;
    @NonNull
    public final DeleteEditText etYzm;
    @NonNull
    public final TextView textBottom;
    @NonNull
    public final TextView tvGetYzm;
    /**
     * Assigned only by the subclass setter; the subclass's binding pass does not read it.
     */
    @Bindable
    protected UserLoginViewModel mViewModel;
    /**
     * Read back by getListener. The subclass wraps it once and installs the wrapper as the click
     * listener of btnLogin, btnLoginChild and tvGetYzm.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Receives views the subclass has already resolved from the inflated layout, in field order.
     * _localFieldCount is how many observable fields the base class tracks.
     */
    protected UserActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundButton btnLogin, RoundButton btnLoginChild, DeleteEditText etPhone
        , DeleteEditText etYzm, TextView textBottom, TextView tvGetYzm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginChild = btnLoginChild;
        this.etPhone = etPhone;
        this.etYzm = etYzm;
        this.textBottom = textBottom;
        this.tvGetYzm = tvGetYzm;
    }
    public abstract void setViewModel(@Nullable UserLoginViewModel viewModel);
    @Nullable
    public UserLoginViewModel getViewModel() {
        return mViewModel;
    }


    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the binding's root view is
     * not added to it.
     */
    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityLoginBinding>inflate(inflater, R.layout.user_activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and no attaching, so the root view has no parent layout params until it
     * is added to one.
     */
    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityLoginBinding>inflate(inflater, R.layout.user_activity_login, null, false, component);
    }
    public static UserActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which binding is built, so the view should be the root of
     * user_activity_login.
     */
    public static UserActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserActivityLoginBinding)bind(component, view, R.layout.user_activity_login);
    }

}
