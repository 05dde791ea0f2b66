/*
 * Binds a ShopNearModel to the nearby-shop item by writing the shop name into goodsName and hiding
 * that view when the name is empty. Dirty bits shared by setModel, invalidateAll and
 * executeBindings track pending work: 0x1 for a new model and 0x2 for a full refresh. The
 * constructor maps the views, tags the root and calls invalidateAll, so the first pass always
 * runs.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;

public class GoodsShopNearItemBindingImpl extends GoodsShopNearItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four views are found by id at slots 2 to 5; the root at slot 0 and goodsName at slot 1 are
    // found through binding tags.
    sViewsWithIds.put(R.id.goods_iv, 2);
    sViewsWithIds.put(R.id.goods_tag, 3);
    sViewsWithIds.put(R.id.goods_count, 4);
    sViewsWithIds.put(R.id.goods_rate, 5);
  }

  /**
   * The root layout is kept here because the superclass has no field for it.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public GoodsShopNearItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover indices 0 through 5, the range the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GoodsShopNearItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // goodsCount, goodsIv, goodsName, goodsRate and goodsTag come from slots 4, 2, 1, 5 and 3, in
    // the order the superclass constructor expects.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout) bindings[3]
        );
    // Clears the binding tags on the two views that were located through tags.
    this.goodsName.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs 0x2, forcing a full rebind; the constructor's call also replaces
      // the all-ones starting value.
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
    // Only the model id is handled; other ids return false, and a value of the wrong type throws
    // ClassCastException from the cast.
    if (BR.model == variableId) {
      setModel((com.jalleto.dianbo.module.goods.model.ShopNearModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ShopNearModel Model) {
    this.mModel = Model;
    synchronized (this) {
      // Bit 0x1 is set even for null or an unchanged model, so each call causes a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside the model appear only after setModel
    // or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock lets a concurrent setModel set a new bit and
      // queue another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field mModel
    com.jalleto.dianbo.module.goods.model.ShopNearModel Model = mModel;
    java.lang.String modelShopName = null;
    int modelShopNameLength = 0;
    boolean modelShopNameLength0 = false;
    int modelShopNameLengthViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null model leaves the name null.
      if (Model != null) {
        // read model.shopName
        modelShopName = Model.getShopName();
      }


      // read model.shopName.length()
      modelShopNameLength = ((modelShopName) != (null)) ? (modelShopName.length()) : (0);


      // read model.shopName.length() > 0
      modelShopNameLength0 = (modelShopNameLength) > (0);
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelShopNameLength0) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read model.shopName.length() > 0 ? View.VISIBLE : View.GONE
      modelShopNameLengthViewVISIBLEViewGONE = modelShopNameLength0 ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility and text both derive from the same name read in this pass.
      this.goodsName.setVisibility(modelShopNameLengthViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, modelShopName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
