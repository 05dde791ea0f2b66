/*
 * Gives typed access to the views of the goods live bottom bar layout and holds one click
 * listener. Callers get an instance in one of two ways. inflate builds the view tree from
 * R.layout.goods_live_bottom. bind wraps a view already inflated from that layout. Both go through
 * DataBindingUtil and cast the result to this type. The public view fields are final and set once
 * in the constructor, and mListener is set through the abstract setListener that subclasses
 * implement.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsLiveBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allGoodsIv;

  @NonNull
  public final FrameLayout beautyBtnView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout controllerContainer;

  @NonNull
  public final FrameLayout linkmicBtnView;

  @NonNull
  public final FrameLayout muteBtnView;

  @NonNull
  public final Button rtmproomBeautyBtn;

  @NonNull
  public final Button rtmproomChatBtn;

  @NonNull
  public final Button rtmproomLogSwitcherBtn;

  @NonNull
  public final RoundButton tvUnreadNum;

  /**
   * Marked bindable so a subclass can raise a change event under BR.listener. getListener returns
   * the value last stored, or null before any set.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of watched fields.
   * The view arguments are stored as given, with no check that they belong to _root.
   */
  protected GoodsLiveBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView allGoodsIv, FrameLayout beautyBtnView, Button btnClose,
      Button btnMessage, Button btnShare, LinearLayout controllerContainer,
      FrameLayout linkmicBtnView, FrameLayout muteBtnView, Button rtmproomBeautyBtn,
      Button rtmproomChatBtn, Button rtmproomLogSwitcherBtn, RoundButton tvUnreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allGoodsIv = allGoodsIv;
    this.beautyBtnView = beautyBtnView;
    this.btnClose = btnClose;
    this.btnMessage = btnMessage;
    this.btnShare = btnShare;
    this.controllerContainer = controllerContainer;
    this.linkmicBtnView = linkmicBtnView;
    this.muteBtnView = muteBtnView;
    this.rtmproomBeautyBtn = rtmproomBeautyBtn;
    this.rtmproomChatBtn = rtmproomChatBtn;
    this.rtmproomLogSwitcherBtn = rtmproomLogSwitcherBtn;
    this.tvUnreadNum = tvUnreadNum;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attach false, the tree comes back detached, and the layout attributes on
    // its root that need a parent are not turned into LayoutParams.
    return (GoodsLiveBottomBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_bottom, null, false, component);
  }

  @NonNull
  public static GoodsLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies the LayoutParams. The tree is added to root only when attachToRoot
    // is also true.
    return (GoodsLiveBottomBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_bottom, root, attachToRoot, component);
  }

  public static GoodsLiveBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsLiveBottomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding tied to this view for the goods_live_bottom layout id. The cast expects
    // the view to come from that layout.
    return (GoodsLiveBottomBinding)bind(component, view, R.layout.goods_live_bottom);
  }
}
