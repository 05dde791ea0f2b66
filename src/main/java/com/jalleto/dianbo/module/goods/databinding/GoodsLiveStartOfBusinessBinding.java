/*
 * Declares the typed view holder that data binding builds from the goods_live_start_of_business
 * layout, with one final reference per layout view that has an id and a bindable click listener.
 * Callers get an instance only through the static inflate or bind methods, which hand the work to
 * DataBindingUtil and cast the result. The concrete subclass fills in the view fields and
 * implements setListener, so this abstract type defines what callers can reach without fixing how
 * bindings run.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsLiveStartOfBusinessBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnStartBusiness;

  @NonNull
  public final Button btnStartBusinessClose;

  @NonNull
  public final RadioButton rbPengyou;

  @NonNull
  public final RadioButton rbQq;

  @NonNull
  public final RadioButton rbQqZone;

  @NonNull
  public final RadioGroup rbShare;

  @NonNull
  public final RadioButton rbWeibo;

  @NonNull
  public final RadioButton rbWxchat;

  @NonNull
  public final Button startBuinessBtnBeauty;

  @NonNull
  public final LinearLayout startBusinessLayout;

  /**
   * Backing field for getListener; only the subclass's setListener writes it, and the subclass
   * also marks it dirty so the click handlers get rebound.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  protected GoodsLiveStartOfBusinessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnStartBusiness, Button btnStartBusinessClose, RadioButton rbPengyou,
      RadioButton rbQq, RadioButton rbQqZone, RadioGroup rbShare, RadioButton rbWeibo,
      RadioButton rbWxchat, Button startBuinessBtnBeauty, LinearLayout startBusinessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartBusiness = btnStartBusiness;
    this.btnStartBusinessClose = btnStartBusinessClose;
    this.rbPengyou = rbPengyou;
    this.rbQq = rbQq;
    this.rbQqZone = rbQqZone;
    this.rbShare = rbShare;
    this.rbWeibo = rbWeibo;
    this.rbWxchat = rbWxchat;
    this.startBuinessBtnBeauty = startBuinessBtnBeauty;
    this.startBusinessLayout = startBusinessLayout;
  }

  /**
   * Implemented by the generated subclass, which stores the value and then requests a rebind;
   * passing null removes the click handlers on the next binding pass.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated tree is added to
   * root, so root must not be null in that case.
   */
  @NonNull
  public static GoodsLiveStartOfBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveStartOfBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil picks the binding class registered for this layout
    // id; a mismatched layout would throw ClassCastException.
    return (GoodsLiveStartOfBusinessBinding) DataBindingUtil.inflate(inflater, R.layout.goods_live_start_of_business, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsLiveStartOfBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveStartOfBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return (GoodsLiveStartOfBusinessBinding) DataBindingUtil.inflate(inflater, R.layout.goods_live_start_of_business, null, false, component);
  }

  public static GoodsLiveStartOfBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsLiveStartOfBusinessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view instead of inflating a new one; the view has to come from
    // this same layout, or the lookup cannot produce this binding type.
    return (GoodsLiveStartOfBusinessBinding)bind(component, view, R.layout.goods_live_start_of_business);
  }
}
