/*
 * Implements the shopping-cart summary row. Each setter records which input changed as a bit in
 * mDirtyFlags and requests a rebind; executeBindings later snapshots those bits, recomputes only
 * the values that depend on changed inputs and pushes them into the views. Bits 0x1, 0x2, 0x4 and
 * 0x8 stand for listener, count, cart flag and amount, and 0x10 means rebind everything, so each
 * mask over the input bits also includes 0x10. Higher bits record which branch a conditional took
 * during one pass. Setters and the pass touch mDirtyFlags only under the instance lock, because a
 * setter may run while a pass is in progress.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsItemShoppingCartCountBindingImpl extends GoodsItemShoppingCartCountBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id rather than by binding tag: package_amount_tv
        // lands in slot 7 of the bindings array.
        sViewsWithIds.put(R.id.package_amount_tv, 7);
    }
    /**
     * Reusable click adapter, created lazily on the first pass that has a non-null listener.
     */
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;


    public GoodsItemShoppingCartCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 holds the root layout, slots 1 to 6 the tagged
        // views (icon, badge, label, amount, explanation, button) and slot 7 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GoodsItemShoppingCartCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (RoundButton) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that inflation put on tagged views. packageAmountTv is absent
        // from this list because it was located by id.
        this.accountBt.setTag(null);
        this.accountLayout.setTag(null);
        this.amountExplainTv.setTag(null);
        this.carNumTv.setTag(null);
        this.shoppingCarIv.setTag(null);
        this.totalsAmountTextTv.setTag(null);
        this.totalsAmountTv.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the views show the layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every check of the input bits includes it, so
                // every value is recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, even 0x10 alone, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR. An unknown id returns false so the caller learns that this layout has
        // no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.shoppingCartCount == variableId) {
            setShoppingCartCount((Integer) variable);
        }
        else if (BR.isCart == variableId) {
            setIsCart((Boolean) variable);
        }
        else if (BR.totalsAmount == variableId) {
            setTotalsAmount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        // Every setter follows the same order: store the field first so the next pass reads the
        // new value, set its bit under the lock, notify property observers, then request the
        // rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setShoppingCartCount(@Nullable Integer ShoppingCartCount) {
        // Bit 0x2 feeds the button alpha, the enabled states, the badge text and visibility, the
        // price label and the badge's clickability.
        this.mShoppingCartCount = ShoppingCartCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shoppingCartCount);
        super.requestRebind();
    }
    @Override
    public void setIsCart(@Nullable Boolean IsCart) {
        // Bit 0x4 drives the visibility of the explanation and icon, the label margin, the label
        // text and the badge visibility.
        this.mIsCart = IsCart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCart);
        super.requestRebind();
    }
    @Override
    public void setTotalsAmount(@Nullable String TotalsAmount) {
        // Bit 0x8 affects only totalsAmountTv.
        this.mTotalsAmount = TotalsAmount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totalsAmount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets its bit
            // again, which causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewOnClickListener Listener = mListener;
        Integer ShoppingCartCount = mShoppingCartCount;
        Boolean IsCart = mIsCart;
        String TotalsAmount = mTotalsAmount;
        // listener::onClick
        OnClickListenerImpl listenerOnClick = null;
        // "¥" + totalsAmount
        String moneyHelperStringTotalsAmount0 = null;
        // totalsAmountTextTv.getResources().getString(R.string.goods_totals_price_format, shoppingCartCount)
        String totalsAmountTextTvResourcesGetStringGoodsTotalsPriceFormatShoppingCartCount = null;
        // safeUnbox(shoppingCartCount) > 0 ? 1.0f : 0.2f
        float accountBtAlpha = 0;
        // safeUnbox(shoppingCartCount) > 0
        boolean shoppingCartCountGt0 = false;
        // String.valueOf(safeUnbox(shoppingCartCount))
        String shoppingCartCountStringValueOfShoppingCartCount = null;
        // safeUnbox(isCart) ? View.GONE : View.VISIBLE
        int shoppingCarIvSetVisibilitySafeUnboxIsCartViewGoneViewVISIBLE = 0;
        // safeUnbox(isCart)
        boolean isCartValue = false;
        // safeUnbox(isCart) ? 0.dp : 20.dp
        float isCartInt0int00Dp20DpFloat = 0;
        // safeUnbox(isCart) ? View.VISIBLE : View.GONE
        int amountExplainTvSetVisibilitySafeUnboxIsCartViewVISIBLEViewGone = 0;
        // safeUnbox(isCart) ? goods_total_amount : goods_totals_price_format
        String totalsAmountText = null;
        // safeUnbox(shoppingCartCount) > 0 && !safeUnbox(isCart) ? View.VISIBLE : View.GONE
        int carNumTvVisibility = 0;

        // The click stub is built only for a non-null listener. Otherwise listenerOnClick stays
        // null, and the setOnClickListener calls below remove the click handlers.
        if ((dirtyFlags & 0x13L) != 0 && Listener != null) {
                if (mOnClickListenerImpl == null) {
                    mOnClickListenerImpl = new OnClickListenerImpl();
                }
                listenerOnClick = mOnClickListenerImpl.setValue(Listener);
        }
        // A null count unboxes to 0. Example: a null or 0 count gives shoppingCartCountGt0 false,
        // alpha 0.2 and badge text "0", while a count of 3 gives true, 1.0 and "3".
        if ((dirtyFlags & 0x17L) != 0) {
                // read safeUnbox(shoppingCartCount)
                int shoppingCartCountInt = ViewDataBinding.safeUnbox(ShoppingCartCount);
                // read safeUnbox(shoppingCartCount) > 0
                shoppingCartCountGt0 = shoppingCartCountInt  >  0;
                // The branch bits set here and below record each conditional's outcome for this
                // pass only. dirtyFlags is a local copy, so they never reach mDirtyFlags.
                if ((dirtyFlags & 0x16L) != 0) {
                    if(shoppingCartCountGt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if(shoppingCartCountGt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // read safeUnbox(shoppingCartCount) > 0 ? 1.0f : 0.2f
                    accountBtAlpha = ((shoppingCartCountGt0) ? (1.0f) : (0.2f));
                    // read String.valueOf(safeUnbox(shoppingCartCount))
                    shoppingCartCountStringValueOfShoppingCartCount = String.valueOf(shoppingCartCountInt);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // read safeUnbox(isCart)
                isCartValue = ViewDataBinding.safeUnbox(IsCart);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isCartValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x800 marks the non-cart branch of the label text, so the formatted count string
                // under the 0x800 check is built only when it will be shown.
                if((dirtyFlags & 0x16L) != 0) {
                    if(isCartValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // isCart true shows the explanation, hides the cart icon and takes the margin from
                // common_0_dp. false or null does the reverse and uses common_20_dp. getDimension
                // returns the size in pixels.
                if ((dirtyFlags & 0x14L) != 0) {
                    // read safeUnbox(isCart) ? View.VISIBLE : View.GONE
                    amountExplainTvSetVisibilitySafeUnboxIsCartViewVISIBLEViewGone = ((isCartValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(isCart) ? 0.dp : 20.dp
                    isCartInt0int00Dp20DpFloat = ((isCartValue) ? (totalsAmountTextTv.getResources().getDimension(R.dimen.common_0_dp)) : (totalsAmountTextTv.getResources().getDimension(R.dimen.common_20_dp)));
                    // read safeUnbox(isCart) ? View.GONE : View.VISIBLE
                    shoppingCarIvSetVisibilitySafeUnboxIsCartViewGoneViewVISIBLE = ((isCartValue) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Rebuilt only when the amount changed or on a full pass.
        if ((dirtyFlags & 0x18L) != 0) {
                // read "¥" + totalsAmount
                moneyHelperStringTotalsAmount0 = ("\u00A5" + TotalsAmount);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read totalsAmountTextTv.getResources().getString(R.string.goods_totals_price_format, shoppingCartCount)
                totalsAmountTextTvResourcesGetStringGoodsTotalsPriceFormatShoppingCartCount = totalsAmountTextTv.getResources().getString(R.string.goods_totals_price_format, ShoppingCartCount);
        }
        // When this mask matches, both the count and cart values above have also been recomputed,
        // because 0x16 overlaps both of the earlier masks.
        if ((dirtyFlags & 0x16L) != 0) {
                // the count badge shows only when there are items and this is not the cart page
                boolean carNumTvVisible = shoppingCartCountGt0 && !isCartValue;
                if((dirtyFlags & 0x16L) != 0) {
                    if(carNumTvVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                carNumTvVisibility = ((carNumTvVisible) ? (View.VISIBLE) : (View.GONE));
                // Example: a count of 3 off the cart page shows the badge and the formatted price
                // label. On the cart page the badge is gone and the label is the fixed
                // goods_total_amount string.
                totalsAmountText = ((isCartValue) ? (totalsAmountTextTv.getResources().getString(R.string.goods_total_amount)) : (totalsAmountTextTvResourcesGetStringGoodsTotalsPriceFormatShoppingCartCount));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // setAlpha needs API 11, so older builds keep the default alpha.
            if(getBuildSdkInt() >= 11) {

                    this.accountBt.setAlpha(accountBtAlpha);
            }

            // Checkout and the cart icon are disabled while the count is 0 or null.
            this.accountBt.setEnabled(shoppingCartCountGt0);
            TextViewBindingAdapter.setText(this.carNumTv, shoppingCartCountStringValueOfShoppingCartCount);
            this.shoppingCarIv.setEnabled(shoppingCartCountGt0);
        }
        // Click handlers are reattached whenever the listener changes, and a null listener removes
        // them.
        if ((dirtyFlags & 0x11L) != 0) {

            this.accountBt.setOnClickListener(listenerOnClick);
            this.shoppingCarIv.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.amountExplainTv.setVisibility(amountExplainTvSetVisibilitySafeUnboxIsCartViewVISIBLEViewGone);
                this.shoppingCarIv.setVisibility(shoppingCarIvSetVisibilitySafeUnboxIsCartViewGoneViewVISIBLE);
                // BindingConfig.setLeftMargin receives the pixel value chosen above.
                BindingConfig.setLeftMargin(this.totalsAmountTextTv, isCartInt0int00Dp20DpFloat);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.carNumTv.setVisibility(carNumTvVisibility);
            TextViewBindingAdapter.setText(this.totalsAmountTextTv, totalsAmountText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The badge gets the same handler, and the third argument makes it clickable only
            // while the count is above 0.
            ViewBindingAdapter.setOnClick(this.carNumTv, listenerOnClick, shoppingCartCountGt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives the ¥-prefixed amount together with fixed numeric arguments, and runs only
            // when the amount changes or on a full pass.
            BindingConfig.changeMoneySizeAndColor(this.totalsAmountTv, moneyHelperStringTotalsAmount0, 0, 0, 0, false, 0, 12, 0);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements View.OnClickListener{
            /**
             * Click target. One instance is reused, and each pass repoints it to the current
             * listener.
             */
            private ViewOnClickListener value;
            public OnClickListenerImpl setValue(ViewOnClickListener value) {
                this.value = value;
                // Returning null for a null target lets the pass assign the result directly as a
                // view's listener.
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                // Passes the clicked view on unchanged.
                this.value.onClick(arg0); 
            }
        }
}
