/*
 * Implements the move-goods binding. It maps the inflated tree into slots and, on each rebind,
 * attaches one click handler to the back, tip and edit views. The setters and executeBindings
 * share the bit mask mDirtyFlags, guarded by synchronizing on this. setListener raises bit 0x1,
 * invalidateAll sets bit 0x4, and executeBindings reads and clears the mask before acting. The
 * caller's ViewOnClickListener is wrapped in a reused OnClickListenerImpl, so at most one adapter
 * object exists per binding. Setting the view model only stores it.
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
import com.jalleto.dianbo.module.goods.viewmodel.GoodsMoveViewModel;

/**
 * 移动宝贝页 binding
 *
 */
public class GoodsActivityMoveBindingImpl extends GoodsActivityMoveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Views that have ids but no expressions get fixed slots 4 to 7. These numbers must match the
    // indices cast in the private constructor.
    sViewsWithIds.put(R.id.rl_head, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.recycler, 6);
    sViewsWithIds.put(R.id.img_tips_top, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Created lazily on the first rebind that has a listener, then reused on later passes.
   */
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public GoodsActivityMoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 8 slots (0 to 7) for every view this binding references before delegating.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private GoodsActivityMoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Slots 0 to 3 hold the root and the three clickable views. Their tags are cleared after
    // mapping so later code sees them untagged.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlBack.setTag(null);
    this.rlTip2.setTag(null);
    this.tvEdit.setTag(null);
    setRootTag(root);
    // Makes sure the first executeBindings pass attaches the click handlers even if setListener is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than OR-ing it. The value 0x4 lies inside the 0x5 test in
        // executeBindings, so every bound view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any raised bit, including the initial 0x4 from the constructor, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave variableSet false, so the caller can tell the value was not taken.
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((GoodsMoveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    mListener = Listener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. Observers of the listener property are notified
      // before a rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable GoodsMoveViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so this always reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets the mask under the lock. A setter that runs during this pass raises
      // fresh bits, which schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // The 0x5 test combines the listener bit 0x1 and the invalidate-all bit 0x4. For example,
        // after setListener the mask is 0x1, 0x1 & 0x5 = 1, so this branch runs.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listener != null) {
              // When the listener is null the adapter stays null, so the three views below lose
              // their click handling.
              androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three views share the same adapter, so one ViewOnClickListener receives every
            // click and tells them apart by the view passed in.
            this.rlBack.setOnClickListener(androidViewViewOnClickListener);
            this.rlTip2.setOnClickListener(androidViewViewOnClickListener);
            this.tvEdit.setOnClickListener(androidViewViewOnClickListener);
        }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returns null for a null value, so views get no handler instead of an adapter with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
