/*
 * Implements the selection-page binding by locating every view once and then turning each listener
 * change into a click handler on the back area and both buttons. setListener marks dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the
 * flags under the object lock, and it rewires clicks when either bit is set. The view model is
 * only stored, so setting it never triggers a rebind here. One cached OnClickListenerImpl adapts
 * the shared listener to View.OnClickListener.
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
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSelectViewModel;

/**
 * 选品页 binding
 *
 */
public class GoodsActivitySelectBindingImpl extends GoodsActivitySelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the views found only by id to slots 4 to 6 of the bindings array; slots 1 to 3 are the
   * tagged clickable views and slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_group, 4);
    sViewsWithIds.put(R.id.home_refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public GoodsActivitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, the three tagged clickable views and the three id-only views listed
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GoodsActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the tags used to locate these views during mapping.
    this.btnAllCategry.setTag(null);
    this.btnDefault.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlBack.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which attaches whatever listener is present at that time,
    // or none if it is still unset.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because the 0x4 bit alone already forces every binding in
        // executeBindings to rerun.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a rebind was requested but executeBindings has not yet consumed
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for variable ids this layout does not declare, so callers can tell an unknown
    // variable from a null value.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((GoodsSelectViewModel) variable);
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
      // Bit 0x1 is the listener bit that executeBindings tests, together with 0x4, before rewiring
      // clicks.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable GoodsSelectViewModel ViewModel) {
    // Only stores the value; it sets no dirty bit and requests no rebind, so this call does not
    // refresh any view.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means that a setter called during this pass marks
      // a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x5 covers the listener bit (0x1) and the invalidate-all bit (0x4); for example,
        // flags of 0x1 after setListener give 0x1 & 0x5 = 0x1, so clicks are rewired.
        if ((dirtyFlags & 0x5L) != 0) {

            // The wrapper is created on first use and reused afterwards; setValue returns it only
            // when the listener is non-null.
            if (listener != null) {
              // read listener::onClick
              androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.btnAllCategry.setOnClickListener(androidViewViewOnClickListener);
            // All three views, including btnAllCategry above, get the same handler, and a null
            // listener leaves the local null, which removes the handler from all three.
            this.btnDefault.setOnClickListener(androidViewViewOnClickListener);
            this.rlBack.setOnClickListener(androidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of each click, set by setValue before the wrapper is attached.
         */
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, which is how the shared listener learns which of
            // the attached views was tapped.
            this.value.onClick(arg0);
        }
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
