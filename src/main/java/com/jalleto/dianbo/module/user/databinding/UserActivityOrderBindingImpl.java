/*
 * Implements the order layout binding by mapping the view tree into five slots, passing typed
 * views up, marking a full rebind and requesting it. Only the listener drives bindings:
 * setListener raises bit 0x1 and asks for a rebind. executeBindings, acting on bit 0x1 or 0x4,
 * wraps the listener in a reused stub and registers it on the title bar. The view model is stored
 * without any rebind.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserOrderViewModel;

public class UserActivityOrderBindingImpl extends UserActivityOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the title bar, both located
    // through their binding tags.
    sViewsWithIds.put(R.id.home_refresh_layout, 2);
    sViewsWithIds.put(R.id.user_filter, 3);
    sViewsWithIds.put(R.id.user_rv, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // variables
  private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

  public UserActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, so slot 2 comes before slot 1.
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
        , (com.jalleto.dianbo.module.common.views.filterview.FilterTabView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Drops the binding tags used to locate the root and the title bar.
    this.userCommontitlebar.setTag(null);
    setRootTag(root);
    // 0x4 is the full-rebind bit here, one past the two variable flags. The first pass sees 0x4 &
    // 0x5 as nonzero and registers the title bar listener, null if none is set.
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
        // Stays true until executeBindings zeroes mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any BR id other than listener and viewModel; a value of another type fails
    // the cast.
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((UserOrderViewModel) variable);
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
    // The only setter that marks a bit, because only the listener is read in executeBindings.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable UserOrderViewModel ViewModel) {
    // No dirty bit and no rebind, so changing the view model updates no view.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot, then zero, under the lock so a concurrent setListener raises a new bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
    ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;

    // Runs for a listener change (0x1) or a full rebind (0x4); bit 0x2 alone does nothing.
    if ((dirtyFlags & 0x5L) != 0) {



			// A null listener leaves the local null, so addChildClickListener receives null.
			if (listener != null) {
				// read listener::onClick
				mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener
                    = (((this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
			}
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.userCommontitlebar.addChildClickListener(mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class ViewOnClickListenerImpl implements ViewOnClickListener{
    private ViewOnClickListener value;
    public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      // Returning null for a null value keeps an empty stub from being registered; otherwise the
      // same cached instance comes back.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Delegates the click to the wrapped listener, which is set non-null before this stub is
      // handed out.
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): listener
    flag 1 (0x2L): viewModel
    flag mapping end*/
}
