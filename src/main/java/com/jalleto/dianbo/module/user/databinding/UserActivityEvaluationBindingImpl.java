/*
 * Implements the evaluation binding. The constructor maps the view tree into five slots, keeps the
 * root and the title bar, and requests a first bind. Setting the listener raises dirty bit 0x1 and
 * requests a rebind. executeBindings then wraps the listener in a reused ViewOnClickListenerImpl
 * and registers it on the title bar, while setting the view model only stores it. Bit 0x4 means
 * rebind everything, and the dirty long is read and changed only under the object lock.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserEvalutionViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserActivityEvaluationBindingImpl extends UserActivityEvaluationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 hold the id-mapped views; slot 0 is the root and slot 1 is the tagged title
    // bar.
    sViewsWithIds.put(R.id.evaluation_refresh, 2);
    sViewsWithIds.put(R.id.evaluation_rv, 3);
    sViewsWithIds.put(R.id.evaluation_loading, 4);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // listeners
  @Nullable
  private ViewOnClickListenerImpl mListenerImpl;

  public UserActivityEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root, the title bar and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserActivityEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomClipLoading) bindings[4]
        , (SmartRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (CommonTitleBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Removes the binding tags that let mapBindings find the root and the title bar.
    this.userCommontitlebar.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x4, so the first pass registers the current
    // listener, null included.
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
      // Returns true for the listener and viewModel ids only; any other id is ignored and returns
      // false.
      if (BR.listener == variableId) {
        setListener((ViewOnClickListener) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((UserEvalutionViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets any observer of the binding see the listener change before the rebind runs.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable UserEvalutionViewModel viewModel) {
    // Not marked dirty, since no view in this binding reads the view model.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewOnClickListener listener = mListener;
        ViewOnClickListenerImpl listenerListener = null;

        // 0x5 joins listener bit 0x1 and invalidate bit 0x4. The view model's bit 0x2 alone would
        // give 0x2 & 0x5 = 0 and skip this step, though setViewModel never sets it.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listener != null) {
                // read listener::onClick
                listenerListener = (((mListenerImpl == null) ? (mListenerImpl = new ViewOnClickListenerImpl()) : mListenerImpl).setValue(listener));
            }
        }
    if ((dirtyFlags & 0x5L) != 0) {

        // Registers the wrapper on the title bar's child click handling, or null when no listener
        // is set.
        this.userCommontitlebar.addChildClickListener(listenerListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  public static class ViewOnClickListenerImpl implements ViewOnClickListener{
    private ViewOnClickListener value;
    public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      // A null value yields null, so the title bar gets no wrapper.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the click to the last listener stored by setValue.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
