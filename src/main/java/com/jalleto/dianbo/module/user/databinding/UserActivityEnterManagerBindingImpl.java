/*
 * Implements the enter-manager binding. The constructor maps the view tree into four slots, keeps
 * the root and the title bar, and requests a first bind. setListener stores the listener, raises
 * dirty bit 0x1 and requests a rebind. executeBindings then wraps the listener in a reused
 * ViewOnClickListenerImpl and hands it to the title bar. The dirty long is guarded by the object
 * lock wherever it is read or changed.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityEnterManagerBindingImpl extends UserActivityEnterManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the title bar, which is found by its binding tag (cleared below) rather than by
    // id, so only the tab and pager appear here, at slots 2 and 3.
    sViewsWithIds.put(R.id.manager_tab, 2);
    sViewsWithIds.put(R.id.manager_vp, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // listeners
  @Nullable
  private ViewOnClickListenerImpl mListenerImpl;

  public UserActivityEnterManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserActivityEnterManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[2]
        , (ViewPager) bindings[3]
        , (CommonTitleBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tags that mapBindings used to find the root and the title bar.
    this.userCommontitlebar.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2, so the first pass applies the listener even
    // when it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Only the listener id is accepted; other ids return false and change nothing.
      if (BR.listener == variableId) {
        setListener((ViewOnClickListener) variable);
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
      // Marks the listener dirty; the rebind that follows runs executeBindings, which tests mask
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding itself that the listener property changed.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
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

        // 0x3 combines listener bit 0x1 and invalidate bit 0x2. For example, after setListener the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is re-applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener leaves listenerListener null, so the title bar receives null.
            if (listener != null) {
                // read listener::onClick
                listenerListener = (((mListenerImpl == null) ? (mListenerImpl = new ViewOnClickListenerImpl()) : mListenerImpl).setValue(listener));
            }
        }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs on every listener change or full invalidate; once the wrapper exists, the same
        // object is passed each time.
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
    /**
     * Returns this when a listener is given and null when it is cleared, so a cleared listener
     * reaches the view as null rather than as an empty wrapper.
     */
    public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards each click to whichever listener the last setValue stored.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
