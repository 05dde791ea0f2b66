/*
 * Implements the warehouse binding. It maps the inflated tree into nine slots and, on each rebind,
 * installs one click handler on the back, edit, tip and edit-text views. The bit mask mDirtyFlags,
 * guarded by synchronizing on this, links the setters to executeBindings. setListener raises 0x1,
 * invalidateAll sets 0x4, and executeBindings takes and clears the mask before deciding what to
 * update. The caller's ViewOnClickListener is wrapped in one reused OnClickListenerImpl. A new
 * view model is stored but schedules no rebind.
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
import com.jalleto.dianbo.module.goods.viewmodel.MyWearHouseViewModel;

/**
 * 我的仓库 binding
 *
 */
public class GoodsActivityMyWearhouseBindingImpl extends GoodsActivityMyWearhouseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Id-only views take slots 5 to 8. The private constructor casts exactly these indices, so
    // both must change together.
    sViewsWithIds.put(R.id.rl_head, 5);
    sViewsWithIds.put(R.id.home_tabs, 6);
    sViewsWithIds.put(R.id.img_select, 7);
    sViewsWithIds.put(R.id.goods_viewpager, 8);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Allocated on the first rebind that has a listener and reused on every later pass.
   */
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public GoodsActivityMyWearhouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 9 slots (0 to 8), one per view the binding references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GoodsActivityMyWearhouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        , (com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Slots 0 to 4 hold the root and the four clickable views. Their tags are cleared once mapping
    // has located them.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlBack.setTag(null);
    this.rlEdit.setTag(null);
    this.rlTip1.setTag(null);
    this.tvEdit.setTag(null);
    setRootTag(root);
    // Guarantees the first rebind pass runs the listener branch even when no listener is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x4, which the 0x5 test in executeBindings accepts, so all
        // click targets are refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still due. Right after construction that bit is 0x4.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids this layout does not declare return false, so the caller knows the variable was ignored.
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MyWearHouseViewModel) variable);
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
      // Bit 0x1 flags the listener change. Property observers are notified, then a rebind is
      // requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MyWearHouseViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and zeroes the mask atomically. Bits set by a concurrent setter after this point
      // survive and trigger the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // The 0x5 test covers both the listener bit and the invalidate-all bit. For example, a
        // mask of 0x4 from invalidateAll gives 0x4 & 0x5 = 4, so the listener is rewired.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listener != null) {
              // Reuses the cached adapter. Only the wrapped listener changes between passes.
              androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null adapter here clears click handling on all four views. Otherwise one handler
            // serves them all and receives the clicked view.
            this.rlBack.setOnClickListener(androidViewViewOnClickListener);
            this.rlEdit.setOnClickListener(androidViewViewOnClickListener);
            this.rlTip1.setOnClickListener(androidViewViewOnClickListener);
            this.tvEdit.setOnClickListener(androidViewViewOnClickListener);
        }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returning null for a null value keeps views from holding an adapter that has no target.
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
