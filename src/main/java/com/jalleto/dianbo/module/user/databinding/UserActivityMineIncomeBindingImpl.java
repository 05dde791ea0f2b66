/*
 * Implements the income layout binding by mapping the inflated tree into a 17-slot array, handing
 * typed views to the base class, marking a full rebind and requesting it. Setting the listener
 * raises bit 0x1 and requests another rebind. executeBindings later snapshots and clears the bits
 * under the object lock. If bit 0x1 or the full-rebind bit 0x8 is set, it wraps the listener in
 * reusable stubs and installs them on the withdraw button and the title bar. The account model and
 * view model are only stored.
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
import com.jalleto.dianbo.module.user.model.AccountInfoModel;
import com.jalleto.dianbo.module.user.viewmodel.UserAccountInfoViewModel;

public class UserActivityMineIncomeBindingImpl extends UserActivityMineIncomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. sViewsWithIds maps view ids to slots 3 to 16. Slots 0 to 2
    // hold the root, title bar and withdraw button, which mapBindings finds by their binding tags
    // instead.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.tv_account_balance, 4);
    sViewsWithIds.put(R.id.tv_total_money, 5);
    sViewsWithIds.put(R.id.tv_total, 6);
    sViewsWithIds.put(R.id.tv_tip_withdraw_balance, 7);
    sViewsWithIds.put(R.id.tv_withdraw_balance_money, 8);
    sViewsWithIds.put(R.id.tv_withdraw_balance, 9);
    sViewsWithIds.put(R.id.tv_line, 10);
    sViewsWithIds.put(R.id.tv_tip_commission, 11);
    sViewsWithIds.put(R.id.tv_commission_value_money, 12);
    sViewsWithIds.put(R.id.tv_commission_value, 13);
    sViewsWithIds.put(R.id.mTabLayout, 14);
    sViewsWithIds.put(R.id.mViewPager, 15);
    sViewsWithIds.put(R.id.tv_tip_msg, 16);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // variables
  private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

  /**
   * Cached stub reused across binding passes; only its wrapped listener changes, not the instance
   * given to the button.
   */
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public UserActivityMineIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is one more than the highest slot index, 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private UserActivityMineIncomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // tvCommissionValue is slot 13 while tvCommissionValueMoney is slot 12.
    super(bindingComponent, root, 0
        , (com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator) bindings[14]
        , (androidx.viewpager.widget.ViewPager) bindings[15]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tags mapBindings used to locate the root, withdraw button and title bar.
    this.mboundView0.setTag(null);
    this.tvWithdrawBtn.setTag(null);
    this.userCommontitlebar.setTag(null);
    setRootTag(root);
    // Forces the first pass. invalidateAll replaces the all-ones initializer with 0x8, and 0x8 &
    // 0x9 is nonzero, so listeners get installed, null ones if none is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the bit past the three variable flags and stands for a full rebind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setListener or invalidateAll until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id and returns false for ids this layout does not declare. A value of the
    // wrong type throws ClassCastException.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (BR.accountInfoModel == variableId) {
      setAccountInfoModel((AccountInfoModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((UserAccountInfoViewModel) variable);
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
    // Only the listener marks a dirty bit and requests a rebind, since it is the one variable
    // executeBindings reads.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setAccountInfoModel(@Nullable AccountInfoModel AccountInfoModel) {
    // Stores only, with no dirty bit and no rebind, so changing it updates no view.
    this.mAccountInfoModel = AccountInfoModel;
  }
  @Override
  public void setViewModel(@Nullable UserAccountInfoViewModel ViewModel) {
    // Same as setAccountInfoModel: it is kept for getViewModel only.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no field change calls for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a setter running during this pass raises a
    // fresh bit and schedules its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
    ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;
    android.view.View.OnClickListener mListenerOnClickAndroidViewViewOnClickListener = null;

    // 0x9 covers a listener change (0x1) and a full rebind (0x8); a change to bit 0x2 or 0x4 alone
    // skips this.
    if ((dirtyFlags & 0x9L) != 0) {



			// With a null listener both locals stay null, so the button's click handler is set to
			// null and the title bar receives null.
			if (listener != null) {
				// read listener::onClick
				mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener
                    = (((this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : this.mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
				// read listener::onClick
				mListenerOnClickAndroidViewViewOnClickListener
                    = (((this.mListenerOnClickAndroidViewViewOnClickListener == null) ? (this.mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
			}
    }
    // Two stubs are needed because the button takes View.OnClickListener while the title bar takes
    // the module's ViewOnClickListener; both forward to the same listener.
    if ((dirtyFlags & 0x9L) != 0) {
      this.tvWithdrawBtn.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListener);
      this.userCommontitlebar.addChildClickListener(mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ViewOnClickListener value;
    /**
     * Returns null instead of this when value is null, so a caller installing the result gets no
     * stub with nothing to call.
     */
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the click unchanged; executeBindings only calls setValue with a non-null listener
      // before handing this stub out.
      this.value.onClick(view); 
    }
  }
  /**
   * Same forwarding as OnClickListenerImpl, but typed for CommonTitleBar.addChildClickListener.
   */
  public static class ViewOnClickListenerImpl implements ViewOnClickListener{
    private ViewOnClickListener value;
    public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): listener
    flag 1 (0x2L): accountInfoModel
    flag 2 (0x4L): viewModel
    flag mapping end*/
}
