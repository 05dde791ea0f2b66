/*
 * Implements the chat binding. The constructor maps the inflated view tree into an indexed array,
 * pulls out the root frame and the two id-bearing views, and schedules a first bind. A long of
 * dirty bits records pending work, and invalidateAll, hasPendingBindings and executeBindings read
 * or clear it under the object's lock. Neither the listener nor the view model is written to any
 * view, so a bind pass only clears the pending bits.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.ChatViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class UserActivityChatBindingImpl extends UserActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
    // chat_layout lands at 1 and tv_can_chat at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chat_layout, 1);
    sViewsWithIds.put(R.id.tv_can_chat, 2);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public UserActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots hold the root plus the two id-mapped views, and no included layouts are
    // declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (ChatLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the binding marker tag left on the root view once mapping has used it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set every dirty bit; this call overwrites them with only
    // the invalidate bit 0x4 before the first pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Returns true only for the two variable ids this layout declares; any other id leaves state
      // untouched and returns false.
      if (BR.listener == variableId) {
        setListener((ViewOnClickListener) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((ChatViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    // Stores the reference only, without setting a dirty bit or requesting a rebind, since no view
    // reads this variable.
    this.mListener = Listener;
  }
  @Override
  public void setViewModel(@Nullable ChatViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags under the lock, so hasPendingBindings reports false once this
      // pass has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
