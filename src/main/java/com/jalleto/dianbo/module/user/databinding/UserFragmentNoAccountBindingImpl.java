/*
 * Concrete binding for the no-account layout. It resolves four views through mapBindings, passes
 * them to the base constructor, then schedules one full rebind. The setters only store their
 * variable. executeBindings writes nothing to the views; it takes and clears the dirty flags, so
 * the pending state ends after one pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

/**
 * Generated no-account binding; the root view is reached through mRootLayout, which takes slot
 * 0.
 */
public class UserFragmentNoAccountBindingImpl extends UserFragmentNoAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child id to its slot in the bindings array; slot 0 is left for the root, so the
   * array has four entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.emptyView, 1);
    sViewsWithIds.put(R.id.tv_tip_msg, 2);
    sViewsWithIds.put(R.id.mRecyclerView, 3);
  }

  public UserFragmentNoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserFragmentNoAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: index 1 is emptyView, 3 the list, 0 the root and 2
    // the tip text. A local field count of zero means no observable fields are tracked.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[2]);
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full invalidation; hasPendingBindings stays true until executeBindings
        // resets the flags to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than listener or viewModel, which lets a caller see that the
    // variable is not in this layout.
    boolean variableSet = true;
      if (BR.listener == variableId) {
        setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserNoAccountViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
    // Stores the listener without setting a dirty bit or requesting a rebind.
    this.mListener = Listener;
  }

  @Override
  public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserNoAccountViewModel ViewModel) {
    // Like setListener, it only stores the reference, so the next executeBindings has nothing
    // extra to apply.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
