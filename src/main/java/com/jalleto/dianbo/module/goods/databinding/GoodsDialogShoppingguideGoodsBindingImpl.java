/*
 * Binds the shopping-guide goods dialog layout. It maps the inflated views into slots and tracks
 * which inputs changed as bits in mDirtyFlags. executeBindings then reads the view model and
 * pushes the avatar, cart count, totals and listener onto the views. Setters and observable
 * callbacks only set bits and request a rebind, so several changes before one pass are handled in
 * a single pass. The included cart-count layout has its own binding: it receives values from here
 * and is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogShoppingguideGoodsBindingImpl extends GoodsDialogShoppingguideGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count passed to mapBindings. The included cart-count layout sits
        // under the root (slot 0), and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"goods_item_shopping_cart_count"},
            new int[] {2},
            new int[] { R.layout.goods_item_shopping_cart_count});
        // Views found by id go to slots 3 to 6 and slot 0 is the root. Slot 1, the avatar image,
        // has no entry here, yet it is still read from bindings[1] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.all_goods_tv, 4);
        sViewsWithIds.put(R.id.category_rv, 5);
        sViewsWithIds.put(R.id.goods_rv, 6);
    }
    // views
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout mboundView0;

    public GoodsDialogShoppingguideGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsDialogShoppingguideGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots: 0 for the included binding, 1 for
        // shoppingCartCount and 2 for totalsAmount, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsItemShoppingCartCountBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Once the slots are filled, the bound views' tags are cleared; the root then gets its own
        // tag from setRootTag.
        this.guideAvatarIv.setTag(null);
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with work pending, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit set only by a full invalidate. Every mask tested in
                // executeBindings includes it, so the next pass re-reads and re-pushes all values,
                // including the fixed setIsCart(false).
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        goodsItemShoppingCartCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included cart-count binding still has
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goodsItemShoppingCartCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids change nothing and return false, so the caller can tell that the id
        // is not used by this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 matches only the 0x28 mask. A new listener is therefore pushed to the
            // included layout without re-reading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches the 0x30, 0x32 and 0x34 masks. A new view model makes the next pass
            // read the avatar, cart count and totals again, while the listener and setIsCart
            // blocks are skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both bindings the same lifecycle owner.
        goodsItemShoppingCartCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts the object
        // back to the type registered in that slot. Returning true tells the base class to
        // schedule a rebind; any other slot returns false.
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
        // Only a whole-object change (BR._all) is handled. Any other field id returns false and
        // schedules no rebind.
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
                    // Bit 0x2 falls only in the 0x32 masks, so a cart-count change reads and
                    // pushes just that number.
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
        // Copying and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        int viewModelShoppingCartCountGet = 0;
        java.lang.String viewModelTotalsAmountGet = null;
        androidx.databinding.ObservableInt viewModelShoppingCartCount = null;
        com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalsAmount = null;
        java.lang.String viewModelSalesmanInfoModelAvatar = null;
        com.jalleto.dianbo.module.goods.model.SalesmanInfoModel viewModelSalesmanInfoModel = null;

        // Mask 0x30 means a new view model or a full invalidate. salesmanInfoModel is read only
        // here, so changes inside it show up only on those two events.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.salesmanInfoModel
                    viewModelSalesmanInfoModel = viewModel.getSalesmanInfoModel();
                }


                // If the view model or its salesman model is null, the avatar stays null and is
                // still passed to loadImage below.
                if (viewModelSalesmanInfoModel != null) {
                    // read viewModel.salesmanInfoModel.avatar
                    viewModelSalesmanInfoModelAvatar = viewModelSalesmanInfoModel.getAvatar();
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shoppingCartCount
                    viewModelShoppingCartCount = viewModel.getShoppingCartCount();
                }
                else {
                    viewModelShoppingCartCount = null;
                }
                // Re-registering slot 1 replaces the observed ObservableInt with the current one.
                // With a null view model, null is registered.
                updateRegistration(1, viewModelShoppingCartCount);


                // A null ObservableInt leaves the count at its initial 0, which is still pushed to
                // the included layout.
                if (viewModelShoppingCartCount != null) {
                    // read viewModel.shoppingCartCount.get()
                    viewModelShoppingCartCountGet = viewModelShoppingCartCount.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalsAmount
                    viewModelTotalsAmount = viewModel.getTotalsAmount();
                }
                else {
                    viewModelTotalsAmount = null;
                }
                updateRegistration(2, viewModelTotalsAmount);


                if (viewModelTotalsAmount != null) {
                    // read viewModel.totalsAmount.get()
                    viewModelTotalsAmountGet = viewModelTotalsAmount.get();
                }
                else {
                    // A missing totals field gives the included layout null text.
                    viewModelTotalsAmountGet = null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This fixed value is pushed only when bit 0x20 is set, which happens on a full
            // invalidate.
            this.goodsItemShoppingCartCount.setIsCart(false);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.goodsItemShoppingCartCount.setListener(listener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.goodsItemShoppingCartCount.setShoppingCartCount(viewModelShoppingCartCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.goodsItemShoppingCartCount.setTotalsAmount(viewModelTotalsAmountGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.guideAvatarIv, viewModelSalesmanInfoModelAvatar, 0, false);
        }
        // Runs the included binding's pending work after all its values were set above, so it
        // updates in this same pass.
        executeBindingsOn(goodsItemShoppingCartCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsItemShoppingCartCount
        flag 1 (0x2L): viewModel.shoppingCartCount
        flag 2 (0x4L): viewModel.totalsAmount
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
