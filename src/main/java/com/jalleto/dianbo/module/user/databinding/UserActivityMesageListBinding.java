/*
 * Gives typed access to the user_activity_mesage_list layout's read-all text, back icon, container
 * frame and title. It also holds the view model and click listener the layout binds. The inflate
 * and bind factories go through DataBindingUtil, using the default DataBindingComponent when none
 * is passed. The concrete subclass implements the setters and attaches the listener during a
 * binding pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserActivityMessageListViewModel;

public abstract class UserActivityMesageListBinding extends ViewDataBinding {
    @NonNull
    public final TextView allAlrReadTv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView title;
    /**
     * Only assigned by the subclass setter; the subclass's binding pass does not read it.
     */
    @Bindable
    protected UserActivityMessageListViewModel mViewModel;
    /**
     * The subclass wraps this listener and sets the wrapper on allAlrReadTv and backIv; container
     * and title receive no listener from it.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Views arrive already resolved by the subclass, in field order. _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected UserActivityMesageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView allAlrReadTv, ImageView backIv, FrameLayout container
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allAlrReadTv = allAlrReadTv;
        this.backIv = backIv;
        this.container = container;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable UserActivityMessageListViewModel viewModel);
    @Nullable
    public UserActivityMessageListViewModel getViewModel() {
        return mViewModel;
    }


    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only lends layout params, and the returned root view is not
     * attached to it.
     */
    @NonNull
    public static UserActivityMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityMesageListBinding>inflate(inflater, R.layout.user_activity_mesage_list, root, attachToRoot, component);
    }
    @NonNull
    public static UserActivityMesageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null parent and no attaching, so the root view has no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static UserActivityMesageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserActivityMesageListBinding>inflate(inflater, R.layout.user_activity_mesage_list, null, false, component);
    }
    public static UserActivityMesageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id chooses the binding, so the view should be the root of
     * user_activity_mesage_list.
     */
    public static UserActivityMesageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserActivityMesageListBinding)bind(component, view, R.layout.user_activity_mesage_list);
    }

}
