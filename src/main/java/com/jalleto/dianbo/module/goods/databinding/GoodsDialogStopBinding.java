/*
 * Declares the binding for the goods_dialog_stop layout. It exposes the OK button and the timer
 * and username text views as fields, plus a listener variable whose setter a subclass provides.
 * The inflate and bind overloads all reach DataBindingUtil with the goods_dialog_stop layout id,
 * using the default binding component when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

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
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogStopBinding extends ViewDataBinding {
  /**
   * Returned by getListener; a subclass sets it through setListener.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @NonNull
  public final RoundButton btnOk;

  @NonNull
  public final TextView dialogTvTimer;

  @NonNull
  public final TextView dialogTvUsername;

  /**
   * The three views arrive already found and cast by the subclass, together with its registration
   * slot count.
   */
  protected GoodsDialogStopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnOk, TextView dialogTvTimer, TextView dialogTvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.dialogTvTimer = dialogTvTimer;
    this.dialogTvUsername = dialogTvUsername;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view to
   * a parent.
   */
  @NonNull
  public static GoodsDialogStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsDialogStopBinding>inflate(inflater, R.layout.goods_dialog_stop, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container.
   */
  @NonNull
  public static GoodsDialogStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsDialogStopBinding>inflate(inflater, R.layout.goods_dialog_stop, null, false, component);
  }

  @NonNull
  public static GoodsDialogStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from goods_dialog_stop and casts the result to this type.
   */
  @NonNull
  public static GoodsDialogStopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (GoodsDialogStopBinding)bind(component, view, R.layout.goods_dialog_stop);
  }
}
