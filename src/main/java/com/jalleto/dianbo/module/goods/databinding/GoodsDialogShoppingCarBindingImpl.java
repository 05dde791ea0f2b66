/*
 * Connects the shopping car dialog's listener and ShoppingCarViewModel to its title bar and its
 * included count binding. Six dirty bits record what changed: included binding 0x1, cart count
 * 0x2, totals amount 0x4, listener 0x8, view model 0x10 and full invalidation 0x20. The view
 * model's two observable fields are registered in slots 1 and 2. A change to either sets its bit
 * through onFieldChange, and executeBindings then re-reads only that value. Results are pushed
 * into the child binding, and executeBindingsOn flushes it in the same pass.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogShoppingCarBindingImpl extends GoodsDialogShoppingCarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 4 binding slots. The include declared under the root (index 0) is placed in
        // slot 2 as a binding, not a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"goods_item_shopping_cart_count"},
            new int[] {2},
            new int[] {com.jalleto.dianbo.module.goods.R.layout.goods_item_shopping_cart_count});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by ID in slot 3; the title bar in slot 1 is found by tag.
        sViewsWithIds.put(R.id.goods_rv, 3);
    }
    // views
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout mboundView0;

    // General Variables
    private long mDirtyFlags = -1L;

    public GoodsDialogShoppingCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsDialogShoppingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the included binding, 1 shoppingCartCount, 2 totalsAmount,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3

            , (com.jalleto.dianbo.module.goods.databinding.GoodsItemShoppingCartCountBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings (0x36, 0x28, 0x20, 0x32, 0x34), so
                // a full invalidation runs every branch.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views are fully rebound when executeBindingsOn
        // reaches it.
        goodsItemShoppingCartCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while the included binding still has work, even when its
        // own bits are clear.
        if (goodsItemShoppingCartCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.ShoppingCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 only matches the 0x28 mask, so a new listener rewires clicks without re-reading
            // view model values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.ShoppingCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches 0x36, 0x32 and 0x34, so both observables are fetched again from the new
            // view model and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included binding shares it.
        goodsItemShoppingCartCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsItemShoppingCartCount((com.jalleto.dianbo.module.goods.databinding.GoodsItemShoppingCartCountBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShoppingCartCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTotalsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsItemShoppingCartCount(com.jalleto.dianbo.module.goods.databinding.GoodsItemShoppingCartCountBinding GoodsItemShoppingCartCount, int fieldId) {
        // Only BR._all marks the binding dirty; any narrower fieldId returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShoppingCartCount(androidx.databinding.ObservableInt ViewModelShoppingCartCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared together under the lock, so a change made during this
            // pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        // viewModel
        com.jalleto.dianbo.module.goods.viewmodel.ShoppingCarViewModel viewModel = mViewModel;
        // viewModel.shoppingCartCount
        androidx.databinding.ObservableInt viewModelShoppingCartCount = null;
        // viewModel.totalsAmount.get()
        java.lang.String viewModelTotalsAmountGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.totalsAmount
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalsAmount = null;
        // viewModel.shoppingCartCount.get()
        int viewModelShoppingCartCountGet = 0;

        // 0x36 is count, total, view model or full invalidation, which are the cases that need the
        // view model read.
        if ((dirtyFlags & 0x36L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    viewModelShoppingCartCount = viewModel.getShoppingCartCount();
                }
                // With a null view model the argument is null, which drops the observer on the old
                // field, so a replaced view model stops triggering rebinds.
                updateRegistration(1, viewModelShoppingCartCount);


                // A missing field leaves the pushed count at 0.
                if (viewModelShoppingCartCount != null) {
                    // read viewModel.shoppingCartCount.get()
                    viewModelShoppingCartCountGet = viewModelShoppingCartCount.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    viewModelTotalsAmount = viewModel.getTotalsAmount();
                }
                updateRegistration(2, viewModelTotalsAmount);

                // A missing field leaves the pushed total null.
                if (viewModelTotalsAmount != null) {
                    // read viewModel.totalsAmount.get()
                    viewModelTotalsAmountGet = viewModelTotalsAmount.get();
                }
            }
        }
        // For example, setListener sets 0x8, and 0x8 & 0x28 is nonzero, so both the child and the
        // title bar receive the listener.
        if ((dirtyFlags & 0x28L) != 0) {

            this.goodsItemShoppingCartCount.setListener(listener);
            this.titleBar.addChildClickListener(listener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A constant, so it is pushed only on full invalidation.
            this.goodsItemShoppingCartCount.setIsCart(true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A count change sets 0x2. 0x2 & 0x32 is nonzero but 0x2 & 0x34 is zero, so only the
            // count is pushed.
            this.goodsItemShoppingCartCount.setShoppingCartCount(viewModelShoppingCartCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.goodsItemShoppingCartCount.setTotalsAmount(viewModelTotalsAmountGet);
        }
        // Runs the child's pending bindings now, so the values pushed above reach its views in
        // this pass.
        executeBindingsOn(goodsItemShoppingCartCount);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): goodsItemShoppingCartCount
        flag 1 (0x2L): viewModel.shoppingCartCount
        flag 2 (0x4L): viewModel.totalsAmount
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
