/*
 * Binds the online goods list layout to a ViewOnClickListener, giving the select-all row, the
 * change button and the delete text the same click handler. Views without a binding expression are
 * found by id through sViewsWithIds. The root and the three clickable views come from binding tags
 * at indices 0 to 3, for 13 slots in all. setListener raises dirty bit 0x1 and requests a rebind,
 * then executeBindings wraps the listener in a reused OnClickListenerImpl and installs it on the
 * three views. The view model is only stored and is not read by any binding.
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
import com.jalleto.dianbo.module.goods.viewmodel.GoodsOnlineViewModel;

/**
 * 货架商品列表（在售 / 异常）binding
 *
 */
public class GoodsFragmentOnlineBindingImpl extends GoodsFragmentOnlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Ids map to slots 4 through 12, and slots 1 to 3 are filled from the tags of btnChange,
    // rlSelectAll and tvDelete. A new id needs an index of 13 or more and a larger count in
    // mapBindings.
    sViewsWithIds.put(R.id.home_refresh_layout, 4);
    sViewsWithIds.put(R.id.radion_group, 5);
    sViewsWithIds.put(R.id.rb_one, 6);
    sViewsWithIds.put(R.id.rb_two, 7);
    sViewsWithIds.put(R.id.rb_three, 8);
    sViewsWithIds.put(R.id.rl_chang_move, 9);
    sViewsWithIds.put(R.id.recycler, 10);
    sViewsWithIds.put(R.id.rl_bottom_delete, 11);
    sViewsWithIds.put(R.id.img_select, 12);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Created on the first non-null listener and then kept. Rebinding with a different listener
   * updates this same wrapper instead of allocating another.
   */
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public GoodsFragmentOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private GoodsFragmentOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rbThree is taken from slot 8 and rbTwo from slot 7, matching the ids registered above and
    // the parent constructor's argument order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tags on the tagged views after mapping, so their tags are free for other
    // use.
    this.btnChange.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlSelectAll.setTag(null);
    this.tvDelete.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. Bit 0x4 alone means rebind everything, and it falls inside
        // the 0x5 mask checked in executeBindings.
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
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((GoodsOnlineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    // Raises bit 0x1 and notifies observers of BR.listener, then schedules a pass. The click
    // listeners on the views change on that pass, not inside this call.
    mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable GoodsOnlineViewModel ViewModel) {
    // Only stores the reference for getViewModel; it sets no dirty bit and requests no rebind.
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
      // Flags are copied and cleared under the lock, so a setter running during the pass marks the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // The mask 0x5 covers the listener bit and the full-invalidate bit. For example, after
        // setListener the flags are 0x1, and 0x1 & 0x5 = 1, so the views are rebound. Flags of
        // only 0x2 give 0 and leave the views alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null listener the local stays null, so the three views below get a null click
            // listener and lose any earlier one.
            if (listener != null) {
              // read listener::onClick
              androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.btnChange.setOnClickListener(androidViewViewOnClickListener);
            this.rlSelectAll.setOnClickListener(androidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(androidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returns null for a null value so the caller installs nothing. executeBindings only calls
         * this with a non-null listener, so value is non-null whenever this object is attached to
         * a view.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the receiver gets whichever of the
            // three controls was tapped.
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
