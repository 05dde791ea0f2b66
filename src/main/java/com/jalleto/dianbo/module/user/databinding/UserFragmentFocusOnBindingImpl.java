/*
 * Implements the focus-on binding by finding the root ConstraintLayout and three child views, then
 * keeping a single dirty-flag word that records whether a rebind is pending. The public
 * constructor has mapBindings build the view array, and the private one casts each slot, hands the
 * views to the superclass, tags the root and marks everything dirty. setVariable sends variable
 * ids to the two setters, and executeBindings takes and clears the flags under the same lock that
 * invalidateAll and hasPendingBindings use.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentFocusOnBindingImpl extends UserFragmentFocusOnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the mapBindings array: focus_refresh is 1, focus_rv is 2 and
    // focus_loading is 3, with slot 0 reserved for the root.
    sViewsWithIds.put(R.id.focus_refresh, 1);
    sViewsWithIds.put(R.id.focus_rv, 2);
    sViewsWithIds.put(R.id.focus_loading, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootView;

  public UserFragmentFocusOnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots cover the root plus the three ids in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserFragmentFocusOnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: the loading view from
    // slot 3 comes before the refresh layout from slot 1 and the list from slot 2.
    super(bindingComponent, root, 0, (com.jalleto.dianbo.module.common.views.CustomClipLoading) bindings[3], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    // setRootTag records this binding on the root view so it can be retrieved from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value leaves hasPendingBindings true until executeBindings zeroes the flags.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work whenever any dirty bit remains set, which includes the state right
        // after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // A matching id returns true; an id matching neither listener nor viewModel returns false
      // and nothing is stored.
      if (BR.listener == variableId) {
        setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserFocusOnViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
    this.mListener = Listener;
  }

  @Override
  public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserFocusOnViewModel ViewModel) {
    // Only the field is assigned; the dirty flags are left as they are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are copied and zeroed inside one synchronized block, so a concurrent
        // invalidateAll is not lost between the read and the clear.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has only a default branch, so every local field id returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
