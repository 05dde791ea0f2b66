/*
 * Implements the group-send binding over a root LinearLayout and one list view, with a dirty-flag
 * word showing whether a rebind is pending. mapBindings fills a two-slot array, with slot 0 as the
 * root and slot 1 as find_refresh_rv. The private constructor casts those slots, passes them to
 * the superclass and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags and lock on this object before touching it.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentGroupSendBindingImpl extends UserFragmentGroupSendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // find_refresh_rv goes to slot 1, and the constructor casts it to
    // BaseRefreshAutoLoadMoreRecyclerView.
    sViewsWithIds.put(R.id.find_refresh_rv, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootView;

  public UserFragmentGroupSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 is the root slot plus the one id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UserFragmentGroupSendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView) bindings[1]);
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // viewModel is the only id handled here, so a listener id or any other id returns false.
      if (BR.viewModel == variableId) {
        setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserGroupSendViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserGroupSendViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The read and the reset happen under one lock, so a flag set by a concurrent
        // invalidateAll is not dropped between them.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every local field id falls to the default branch and returns false, because no observable
    // fields were registered.
    switch (localFieldId) {
      default:
        return false;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
