/*
 * Implements the sub-account manager item binding. Only the name TextView is driven by data,
 * showing the model's nickname; the delete button is looked up by id and not updated here. Bit 0x1
 * marks a model change and bit 0x2 a full invalidation. setModel and invalidateAll set bits and
 * request a rebind, and executeBindings consumes the mask and writes the text when either bit is
 * set.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

public class UserItemSubAccountManagerBindingImpl extends UserItemSubAccountManagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the delete button's id to slot 2 so mapBindings can find it. The constructor reads slot
    // 1 as nameTv and slot 0 as the root.
    sViewsWithIds.put(R.id.delete_bt, 2);
  }

  @NonNull
  private final LinearLayout boundRoot;

  public UserItemSubAccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserItemSubAccountManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the base constructor: the button from slot 2 first, then the
    // name view from slot 1.
    super(bindingComponent, root, 0, (RoundButton) bindings[2], (TextView) bindings[1]);
    this.boundRoot = (LinearLayout) bindings[0];
    this.boundRoot.setTag(null);
    this.nameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 2, which still falls inside the 0x3 mask used by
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
    java.lang.String modelNickname = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves modelNickname null, so the name view is set to null text and shows no
      // name.
      if (Model != null) {
        // read model.nickname
        modelNickname = Model.getNickname();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.nameTv, modelNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
