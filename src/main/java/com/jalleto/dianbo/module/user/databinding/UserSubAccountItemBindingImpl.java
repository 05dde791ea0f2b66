/*
 * Implements the sub-account item binding. The model's nickname is shown in tvAccount, and its
 * isUse flag shows or hides tvState; tvLoginTime and imgSelect are looked up by id and not updated
 * here. Bit 0x1 marks a model change and 0x2 a full invalidation. setModel and invalidateAll set
 * these bits and request a rebind, and executeBindings refreshes both bound views whenever either
 * bit is set.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

public class UserSubAccountItemBindingImpl extends UserSubAccountItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the ids of the two views that are not bound to slots 3 and 4. Slots 0, 1 and 2 hold the
    // root, tvAccount and tvState.
    sViewsWithIds.put(R.id.tv_login_time, 3);
    sViewsWithIds.put(R.id.img_select, 4);
  }

  @NonNull
  private final RelativeLayout boundRoot;

  public UserSubAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserSubAccountItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: imgSelect comes from slot 4, tvAccount from
    // 1, tvLoginTime from 3 and tvState from 2.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.boundRoot = (RelativeLayout) bindings[0];
    this.boundRoot.setTag(null);
    this.tvAccount.setTag(null);
    this.tvState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 2, which still falls inside the 0x3 mask checked in
      // executeBindings.
      mDirtyFlags = 2L;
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
    // Only the model id is accepted. Any other id returns false without touching the state.
    if (com.jalleto.dianbo.module.user.BR.model == variableId) {
      setModel((com.jalleto.dianbo.module.user.model.SubAccountModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable SubAccountModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.jalleto.dianbo.module.user.BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock, so a setModel that arrives mid-pass sets a new
      // bit for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalleto.dianbo.module.user.model.SubAccountModel Model = mModel;
    boolean modelIsUseStateTycSuccess = false;
    int stateTycSuccessViewVISIBLEViewGONE = 0;
    java.lang.String modelNickname = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model keeps isUse false and nickname null, so tvAccount is given null text and
      // tvState is hidden.
      if (Model != null) {
        // read model.isUse
        modelIsUseStateTycSuccess = Model.isUse();
        // read model.nickname
        modelNickname = Model.getNickname();
      }
      // Records which branch of the isUse choice was taken, in the local copy of the mask only.
      if((dirtyFlags & 0x3L) != 0) {
        if(modelIsUseStateTycSuccess) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }


      // read model.isUse ? View.VISIBLE : View.GONE
      stateTycSuccessViewVISIBLEViewGONE = ((modelIsUseStateTycSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvAccount, modelNickname);
      // The visibility is set on every model change, so a view that was recycled from a row with
      // isUse true is hidden again when the new model has isUse false.
      this.tvState.setVisibility(stateTycSuccessViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): invalidateAll
      flag 2 (0x4L): model.isUse ? View.VISIBLE : View.GONE == false
      flag 3 (0x8L): model.isUse ? View.VISIBLE : View.GONE == true
  flag mapping end*/
}
