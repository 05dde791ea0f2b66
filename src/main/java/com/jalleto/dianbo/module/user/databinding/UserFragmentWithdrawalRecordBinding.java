/*
 * Declares the typed binding for the withdrawal-record fragment layout. Every static bind and
 * inflate entry point goes through DataBindingUtil with that layout's resource id, and uses the
 * default binding component unless one is passed. The constructor receives the four views the
 * concrete subclass located and keeps them in final public fields. The listener and view model
 * live in protected bindable fields: the subclass setters write them and the getters here read
 * them.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserWithdrawalRecordViewModel;

public abstract class UserFragmentWithdrawalRecordBinding extends ViewDataBinding {

    // bind
    public static UserFragmentWithdrawalRecordBinding bind(@NonNull View view) {
        // Falls back to DataBindingUtil's default component when the caller gives none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);
    public abstract void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserWithdrawalRecordViewModel ViewModel);
    public static UserFragmentWithdrawalRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from user_fragment_withdrawal_record, because the
        // binding class is chosen by that layout id before the cast.
        return (UserFragmentWithdrawalRecordBinding)bind(bindingComponent, view, R.layout.user_fragment_withdrawal_record);
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public UserWithdrawalRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected UserWithdrawalRecordViewModel mViewModel;
    protected UserFragmentWithdrawalRecordBinding(DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull View emptyView
            , @NonNull RecyclerView mRecyclerView
            , @NonNull RelativeLayout mRootLayout
            , @NonNull TextView tvTipMsg
    ) {
        // localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // because it observes none.
        super(bindingComponent, root, localFieldCount);
        // Assigned once from views the subclass already resolved out of the inflated tree; being
        // final, they never point elsewhere afterwards.
        this.emptyView = emptyView;
        this.mRecyclerView = mRecyclerView;
        this.mRootLayout = mRootLayout;
        this.tvTipMsg = tvTipMsg;
    }
    //region : @init views
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final TextView tvTipMsg;
    //endregion
    //region : @init inflate binding
    public static UserFragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false inflates the view detached and ignores the root
        // element's layout params, so the caller must add the view to a parent itself.
        return DataBindingUtil.<UserFragmentWithdrawalRecordBinding>inflate(inflater, R.layout.user_fragment_withdrawal_record, null, false, component);
    }
    public static UserFragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component){
        // With a non-null root and attachToRoot false, the root only supplies layout params. With
        // true, the inflated view is also added to the root.
        return DataBindingUtil.<UserFragmentWithdrawalRecordBinding>inflate(inflater, R.layout.user_fragment_withdrawal_record, root, attachToRoot, component);
    }
    //endregion
}
