/*
 * Concrete binding for goods_fragment_unnormal. It maps a RelativeLayout root and the RecyclerView
 * found by id into a two-slot array, and accepts a listener and a view model. Both setters only
 * store their reference, and executeBindings only clears the dirty flags, so neither variable
 * updates any view. mDirtyFlags is read and reset under the instance lock.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsUnNormalViewModel;

/**
 * 异常商品列表 binding
 *
 */
public class GoodsFragmentUnnormalBindingImpl extends GoodsFragmentUnnormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot 0 is the root, so the RecyclerView takes slot 1 and the count passed to mapBindings is
    // 2.
    sViewsWithIds.put(R.id.recycler, 1);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public GoodsFragmentUnnormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GoodsFragmentUnnormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tag on the root after mapping, so the tag is free for other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which keeps hasPendingBindings true until the next
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for the two known variable ids and false for any other, so callers can tell
    // whether this layout declares the variable.
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((GoodsUnNormalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    // Stored for getListener only; no dirty bit is raised and no rebind is requested.
    this.mListener = Listener;
  }
  @Override
  public void setViewModel(@Nullable GoodsUnNormalViewModel ViewModel) {
    // Stored for getViewModel only; like setListener it leaves the dirty flags untouched.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Resets the flags so hasPendingBindings returns false after the pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
