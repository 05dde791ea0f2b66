/*
 * Binds a GoodsCategory to one pop list entry: the name goes into tvContent, and the selected flag
 * both shows or hides imgSelect and picks the text colour. Dirty bits shared by setFiltrModel,
 * invalidateAll and executeBindings record pending work, 0x1 for a new model and 0x2 for a full
 * refresh, and the constructor's invalidateAll makes sure the first pass runs.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;

public class GoodsSlidePopItemBindingImpl extends GoodsSlidePopItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, all three views are found through their binding tags.
    sViewsWithIds = null;
  }

  public GoodsSlidePopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover indices 0 to 2, the range the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GoodsSlidePopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // imgSelect, rlItem and tvContent come from slots 2, 0 and 1 in superclass order; rlItem at
    // slot 0 is the root.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags on all three views once they are mapped.
    this.imgSelect.setTag(null);
    this.rlItem.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2 instead of OR-ing it, forcing a full rebind and replacing the all-ones start.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only filtrModel is handled; any other id returns false, and a value of the wrong type throws
    // ClassCastException.
    if (BR.filtrModel == variableId) {
      setFiltrModel((com.jalleto.dianbo.module.goods.model.GoodsCategory) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFiltrModel(@Nullable GoodsCategory FiltrModel) {
    this.mFiltrModel = FiltrModel;
    synchronized (this) {
      // Bit 0x1 is set even for null or the same object, so each call schedules a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.filtrModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so toggling selected inside the model shows only after
    // setFiltrModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock keeps a concurrent setter's new bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field mFiltrModel
    com.jalleto.dianbo.module.goods.model.GoodsCategory FiltrModel = mFiltrModel;
    int modelSelectedViewVISIBLEViewGONE = 0;
    boolean modelSelected = false;
    int modelSelectedTvContentColor = 0;
    java.lang.String modelName = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null model counts as not selected with a null name.
      if (FiltrModel != null) {
        // read filtrModel.selected
        modelSelected = FiltrModel.isSelected();
        // read filtrModel.name
        modelName = FiltrModel.getName();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelSelected) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }


      // read filtrModel.selected ? View.VISIBLE : View.GONE
      modelSelectedViewVISIBLEViewGONE = modelSelected ? View.VISIBLE : View.GONE;
      // read filtrModel.selected ? @color/goods_tab_select : @color/white50
      modelSelectedTvContentColor = getColorFromResource(this.tvContent, modelSelected ? R.color.goods_tab_select : R.color.white50);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility, text and colour are all written from values read in this one pass.
      this.imgSelect.setVisibility(modelSelectedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelName);
      this.tvContent.setTextColor(modelSelectedTvContentColor);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
