/*
 * Gives typed access to the four views of the goods_dialog_answer layout and holds two bindable
 * variables: a click listener and an AnswerDialogViewModel. Callers get an instance from one of
 * the static inflate overloads or from bind. Each of these passes R.layout.goods_dialog_answer to
 * DataBindingUtil, which returns the concrete subclass registered for that layout. The setters are
 * abstract so that the subclass can mark the variable dirty and schedule a rebind. The getters
 * only read the protected fields.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogAnswerBinding extends ViewDataBinding {
  @NonNull
  public final com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView dialogIvHeadimage;

  @NonNull
  public final android.widget.TextView dialogTvUsername;

  @NonNull
  public final android.widget.TextView dialogTvTimer;

  @NonNull
  public final com.jalleto.dianbo.module.common.views.drawable.RoundButton btnOk;

  /**
   * Written by the subclass's setListener and read during its rebind to decide what click listener
   * the OK button gets.
   */
  @Bindable
  protected com.jalleto.dianbo.module.common.listener.ViewOnClickListener mListener;

  /**
   * Written by the subclass's setViewModel, which also raises its own dirty bit and notifies
   * BR.viewModel.
   */
  @Bindable
  protected com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated root. _localFieldCount is the number of
   * observable fields the subclass tracks, and it is forwarded unchanged.
   */
  protected GoodsDialogAnswerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView dialogIvHeadimage, android.widget.TextView dialogTvUsername, android.widget.TextView dialogTvTimer, com.jalleto.dianbo.module.common.views.drawable.RoundButton btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIvHeadimage = dialogIvHeadimage;
    this.dialogTvUsername = dialogTvUsername;
    this.dialogTvTimer = dialogTvTimer;
    this.btnOk = btnOk;
  }

  public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener);

  @Nullable
  public com.jalleto.dianbo.module.common.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel viewModel);

  @Nullable
  public com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever DataBindingComponent is installed as the library default, which may be null.
   */
  @NonNull
  public static GoodsDialogAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsDialogAnswerBinding>inflate(inflater, R.layout.goods_dialog_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static GoodsDialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.<GoodsDialogAnswerBinding>inflate(inflater, R.layout.goods_dialog_answer, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from goods_dialog_answer, so that the library
   * resolves this binding type for it.
   */
  @NonNull
  public static GoodsDialogAnswerBinding bind(@NonNull View view) {
    return (GoodsDialogAnswerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_dialog_answer);
  }
}
