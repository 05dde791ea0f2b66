/*
 * Declares the typed holder for the beauty dialog layout: final fields keep its containers, two
 * TCHorizontalScrollView pickers, a SeekBar with its value label and the green and koubei option
 * texts. Its only bindable slot is a click listener, set through an abstract setter that a
 * subclass implements to push the listener into the views. The static inflate and bind overloads
 * create an instance for the goods_dialog_beauty layout, falling back to DataBindingUtil's default
 * component when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.calterel.beauty.TCHorizontalScrollView;

/**
 * Holds references only; any wiring of the listener to views happens in the subclass when it
 * rebinds.
 */
public abstract class GoodsDialogBeautyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TCHorizontalScrollView horizontalPickerViewFirst;

  @NonNull
  public final TCHorizontalScrollView horizontalPickerViewSecond;

  @NonNull
  public final LinearLayout layoutGreen;

  @NonNull
  public final LinearLayout layoutKoubei;

  @NonNull
  public final LinearLayout recordLayoutSeekbar;

  @NonNull
  public final SeekBar seekbarThird;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvGreenNone;

  @NonNull
  public final TextView tvKoubei;

  @NonNull
  public final TextView tvKoubeiNone;

  @NonNull
  public final TextView tvSeekbarValue;

  /**
   * Read back by getListener; the subclass assigns it in setListener, and it may be null.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Keeps each view the subclass resolved from the layout; _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it watches.
   */
  protected GoodsDialogBeautyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TCHorizontalScrollView horizontalPickerViewFirst,
      TCHorizontalScrollView horizontalPickerViewSecond, LinearLayout layoutGreen,
      LinearLayout layoutKoubei, LinearLayout recordLayoutSeekbar, SeekBar seekbarThird,
      TextView tvGreen, TextView tvGreenNone, TextView tvKoubei, TextView tvKoubeiNone,
      TextView tvSeekbarValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.horizontalPickerViewFirst = horizontalPickerViewFirst;
    this.horizontalPickerViewSecond = horizontalPickerViewSecond;
    this.layoutGreen = layoutGreen;
    this.layoutKoubei = layoutKoubei;
    this.recordLayoutSeekbar = recordLayoutSeekbar;
    this.seekbarThird = seekbarThird;
    this.tvGreen = tvGreen;
    this.tvGreenNone = tvGreenNone;
    this.tvKoubei = tvKoubei;
    this.tvKoubeiNone = tvKoubeiNone;
    this.tvSeekbarValue = tvSeekbarValue;
  }

  /**
   * Implementations store the listener and are expected to schedule a rebind so the views pick it
   * up.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent, which is null when none has been installed through
   * DataBindingUtil.
   */
  @NonNull
  public static GoodsDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for
    // goods_dialog_beauty; with attachToRoot true the view is also added to root.
    return (GoodsDialogBeautyBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned view is detached and its root layout params are not
    // resolved against any container.
    return (GoodsDialogBeautyBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_beauty, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static GoodsDialogBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogBeautyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsDialogBeautyBinding)bind(component, view, R.layout.goods_dialog_beauty);
  }
}
