/*
 * Defines the typed view handle for the real-name authentication layout, keeping final references
 * to its title bar, form fields, card images, error labels, commit button and agreement text. It
 * also holds two bindable variables, the view model and a click listener. The static inflate and
 * bind methods pass the layout id to DataBindingUtil, which returns the concrete binding that
 * fills these fields. After setListener, the implementation wires the listener to the clickable
 * views on its next binding pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthViewModel;

/**
 * All view fields are final and assigned only in the constructor, so they stay fixed for the
 * binding's lifetime.
 */
public abstract class UserActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar authCommontitlebar;

  @NonNull
  public final RoundButton btnCommit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final RoundLinearLayout llCard;

  @NonNull
  public final RoundLinearLayout llCard2;

  @NonNull
  public final LinearLayout llCardNum;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvErrorCard;

  @NonNull
  public final TextView tvErrorCard2;

  @NonNull
  public final TextView userAuthAgreeTv;

  /**
   * Holds the last value given to setViewModel. It stays null until set and is exposed through
   * getViewModel.
   */
  @Bindable
  protected UserAuthViewModel mViewModel;

  /**
   * Holds the last value given to setListener. The subclass adapts it to a plain
   * View.OnClickListener for the clickable views.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Takes views already cast by the subclass, in this parameter order. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected UserActivityAuthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar authCommontitlebar, RoundButton btnCommit,
      CheckBox checkbox, EditText etCard, EditText etRealName, ImageView ivCard, ImageView ivCard2,
      RoundLinearLayout llCard, RoundLinearLayout llCard2, LinearLayout llCardNum,
      LinearLayout llName, TextView tvErrorCard, TextView tvErrorCard2, TextView userAuthAgreeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCommontitlebar = authCommontitlebar;
    this.btnCommit = btnCommit;
    this.checkbox = checkbox;
    this.etCard = etCard;
    this.etRealName = etRealName;
    this.ivCard = ivCard;
    this.ivCard2 = ivCard2;
    this.llCard = llCard;
    this.llCard2 = llCard2;
    this.llCardNum = llCardNum;
    this.llName = llName;
    this.tvErrorCard = tvErrorCard;
    this.tvErrorCard2 = tvErrorCard2;
    this.userAuthAgreeTv = userAuthAgreeTv;
  }

  /**
   * Abstract so the concrete binding decides whether a new view model triggers any view update.
   */
  public abstract void setViewModel(@Nullable UserAuthViewModel viewModel);

  @Nullable
  public UserAuthViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the listener and schedule a rebind, so clicks are wired on the next pass
   * rather than at once.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil maps the layout id to the concrete binding and inflates it. attachToRoot
    // true also adds the result to root.
    return DataBindingUtil.<UserActivityAuthBinding>inflate(inflater, R.layout.user_activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation with no parent container, for example as an Activity content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attaching, the root gets no container layout params.
    return DataBindingUtil.<UserActivityAuthBinding>inflate(inflater, R.layout.user_activity_auth, null, false, component);
  }

  public static UserActivityAuthBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAuthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from this layout.
    return (UserActivityAuthBinding)bind(component, view, R.layout.user_activity_auth);
  }
}
