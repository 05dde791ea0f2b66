/*
 * Exposes the views of the goods_activity_report layout and two bindable variables, a
 * ReportViewModel and a ViewOnClickListener. The views include a title bar, a text input with a
 * counter TextView, a tag list and an image list, each RecyclerView, plus a cancel RoundButton and
 * an extra RelativeLayout section. The static inflate and bind factories pass this layout id to
 * DataBindingUtil and use the default DataBindingComponent when none is supplied. A subclass fills
 * the final view fields through the protected constructor and implements the two abstract setters.
 * The getters return the values last stored.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.ReportViewModel;

/**
 * 举报页面 binding
 *
 */
public abstract class GoodsActivityReportBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and assigned exactly once, in the constructor.
   */
  @NonNull
  public final RoundButton btnCancel;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final RecyclerView imagesRecyclerview;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView tvNumber;

  /**
   * Null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * Null until setListener runs in the subclass.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * tagRecycler and imagesRecyclerview share the RecyclerView type, so the subclass must keep this
   * argument order or the two lists would be swapped without a compile error.
   */
  protected GoodsActivityReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnCancel, CommonTitleBar commonTitleBar,
      EditText etInputContent, RecyclerView imagesRecyclerview, RelativeLayout rlOther,
      RecyclerView tagRecycler, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.commonTitleBar = commonTitleBar;
    this.etInputContent = etInputContent;
    this.imagesRecyclerview = imagesRecyclerview;
    this.rlOther = rlOther;
    this.tagRecycler = tagRecycler;
    this.tvNumber = tvNumber;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that every no-parent inflate ends in the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller gets a detached root to add or set
    // as content.
    return (GoodsActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_report, null, false, component);
  }

  @NonNull
  public static GoodsActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_report, root, attachToRoot, component);
  }

  public static GoodsActivityReportBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsActivityReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the base bind returning the implementation tied to this layout id.
    return (GoodsActivityReportBinding)bind(component, view, R.layout.goods_activity_report);
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }
}
