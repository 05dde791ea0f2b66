/*
 * Declares the typed binding for the manager entry screen. It exposes a tab indicator, a view
 * pager and a title bar as public final fields and holds one bindable click listener. The static
 * inflate and bind overloads get instances through DataBindingUtil for the enter-manager layout
 * resource. The concrete subclass implements setListener and pushes the listener onto the title
 * bar, so callers inflate or bind and then set the listener.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;

public abstract class UserActivityEnterManagerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator managerTab;

  @NonNull
  public final ViewPager managerVp;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  /**
   * Read back by getListener and written through setListener, which the subclass uses to mark the
   * listener dirty.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The views arrive already resolved by the subclass from its bindings array; the parameter order
   * is tab, pager, title bar, which differs from their array slots.
   */
  protected UserActivityEnterManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator managerTab, ViewPager managerVp,
      CommonTitleBar userCommontitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerTab = managerTab;
    this.managerVp = managerVp;
    this.userCommontitlebar = userCommontitlebar;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserActivityEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root is used for the root's layout parameters and, when attachToRoot is true,
    // also receives the inflated tree.
    return DataBindingUtil.<UserActivityEnterManagerBinding>inflate(inflater, R.layout.user_activity_enter_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEnterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller attaches the
    // root view.
    return DataBindingUtil.<UserActivityEnterManagerBinding>inflate(inflater, R.layout.user_activity_enter_manager, null, false, component);
  }

  public static UserActivityEnterManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityEnterManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view is the root of an inflated enter-manager layout.
    return (UserActivityEnterManagerBinding)bind(component, view, R.layout.user_activity_enter_manager);
  }
}
