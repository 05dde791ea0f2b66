/*
 * Exposes the views of the user_activity_auth_info layout as fifteen final fields and holds three
 * bindable variables: a view model, a click listener and a user model. A concrete subclass
 * supplies the setters for these variables. The static inflate and bind methods create an instance
 * either by inflating that layout or by wrapping a view that is already inflated, and each casts
 * the result to this type. Callers get the binding from one of these factories and then call the
 * setters so that the subclass can push values into the views.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.UserAuthModel;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthInfoViewModel;

public abstract class UserActivityAuthInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar authinfoCommontitlebar;

  @NonNull
  public final RoundButton btnCommit;

  @NonNull
  public final RoundButton btnReplaceCover;

  @NonNull
  public final RoundButton btnReplaceHeader;

  @NonNull
  public final EditText etLivingTitle;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadiusImageView rivCover;

  @NonNull
  public final RadiusImageView rivHeader;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvTop;

  /**
   * These three protected fields back the getters below. Only the subclass setters write them, so
   * each getter returns the value last set, or null before any set.
   */
  @Bindable
  protected UserAuthInfoViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected UserAuthModel mUser;

  /**
   * Only stores view references. The subclass passes them already looked up from the inflated
   * layout, in exactly this parameter order. It also passes _localFieldCount, the number of
   * observable fields the base class should track.
   */
  protected UserActivityAuthInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar authinfoCommontitlebar, RoundButton btnCommit, RoundButton btnReplaceCover,
      RoundButton btnReplaceHeader, EditText etLivingTitle, FrameLayout flCover,
      FrameLayout flHeader, LinearLayout llBirthday, RadioButton rbFemale, RadioButton rbMale,
      RadioGroup rgSex, RadiusImageView rivCover, RadiusImageView rivHeader, TextView tvBirthday,
      TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authinfoCommontitlebar = authinfoCommontitlebar;
    this.btnCommit = btnCommit;
    this.btnReplaceCover = btnReplaceCover;
    this.btnReplaceHeader = btnReplaceHeader;
    this.etLivingTitle = etLivingTitle;
    this.flCover = flCover;
    this.flHeader = flHeader;
    this.llBirthday = llBirthday;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.rivCover = rivCover;
    this.rivHeader = rivHeader;
    this.tvBirthday = tvBirthday;
    this.tvTop = tvTop;
  }

  /**
   * Abstract so the subclass decides which views a new value refreshes. The matching getter just
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable UserAuthInfoViewModel viewModel);

  @Nullable
  public UserAuthInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setUser(@Nullable UserAuthModel user);

  @Nullable
  public UserAuthModel getUser() {
    return mUser;
  }

  @NonNull
  public static UserActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, so custom binding
    // adapters registered there take part in this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because user_activity_auth_info is a data binding layout tied to this
    // class. attachToRoot decides whether the new view tree is added to root.
    return (UserActivityAuthInfoBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_auth_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false. The root element's layout params are therefore not resolved
    // against any container, and the returned view is left detached.
    return (UserActivityAuthInfoBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_auth_info, null, false, component);
  }

  public static UserActivityAuthInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from this layout. The base-class bind looks up or
    // creates the binding for the given layout id.
    return (UserActivityAuthInfoBinding)bind(component, view, R.layout.user_activity_auth_info);
  }
}
