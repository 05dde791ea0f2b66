/*
 * Concrete binding for the guardian list layout. It maps the RelativeLayout root and four views
 * found by id into a five-slot array, and accepts only a GuardListViewModel variable. setViewModel
 * stores the reference without raising a dirty bit, and executeBindings only resets mDirtyFlags,
 * so no view is updated from the model. All reads and writes of mDirtyFlags happen under the
 * instance lock.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GuardListViewModel;

/**
 * 守护榜（购物榜 / 打赏榜）列表 binding
 */
public class GoodsGuardianListFragmentBindingImpl extends GoodsGuardianListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Ids take slots 1 to 4 because slot 0 is the root; the 5 in mapBindings is these four plus
    // the root.
    sViewsWithIds.put(R.id.tv_top_right, 1);
    sViewsWithIds.put(R.id.refresh_rv, 2);
    sViewsWithIds.put(R.id.ll_no_data, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public GoodsGuardianListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GoodsGuardianListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order (icon, no-data, list, label), which is the reverse of
    // the slot order registered above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's binding tag after mapping, so the tag is free for other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit in this binding's mapping, while 0x1 belongs to
        // viewModel.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false and is ignored.
    if (BR.viewModel == variableId) {
      setViewModel((GuardListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GuardListViewModel ViewModel) {
    // Stored for getViewModel only; no dirty bit is raised and no rebind is requested.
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
      // Read and cleared together under the lock, so a concurrent invalidateAll is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
