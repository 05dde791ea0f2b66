/*
 * Fills the shopping-guide info dialog from a SalesmanInfoModel: avatar, nickname with a gender
 * icon, signature, area, guide number, formatted fan, coin and order counts, a level badge with
 * its background, and a rating bar. The constructor maps an 18-slot view array, hands the named
 * views to the parent, keeps three more views privately and schedules a first pass. Setting
 * salesmanInfo raises bit 0x2 and requests a rebind. executeBindings then reads and clears the
 * flags, derives every display value once, and writes the views only when bit 0x2 or the
 * full-refresh bit 0x8 is set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

@SuppressWarnings("unchecked")
public class GoodsDialogLiveShoppingguideInfoBindingImpl extends GoodsDialogLiveShoppingguideInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id only take slots 13 to 17. Slots 0 to 12 are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.impression_layout, 14);
        sViewsWithIds.put(R.id.live_name_tv, 15);
        sViewsWithIds.put(R.id.gift_tv, 16);
        sViewsWithIds.put(R.id.fans_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The parent has no field for this view or the two around it, so this class casts and keeps
     * them. The rating bar receives the level score.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final per.wsj.library.AndRatingBar mboundView6;
    /**
     * Starts with every bit set, so the binding is pending before invalidateAll narrows the value
     * to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsDialogLiveShoppingguideInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 18 slots: 13 tagged views in slots 0 to 12 and 5 id-only views in slots 13 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GoodsDialogLiveShoppingguideInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from a fixed slot. If the slot numbers or the layout change
        // without these casts changing too, a field receives the wrong view or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.clLevel.setTag(null);
        this.fansNumTv.setTag(null);
        this.giftNumTv.setTag(null);
        this.levelTv.setTag(null);
        this.liveAvatarIv.setTag(null);
        this.liveLocationTv.setTag(null);
        this.liveNumTv.setTag(null);
        this.liveOrderNumTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (per.wsj.library.AndRatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.nameTv.setTag(null);
        this.signTv.setTag(null);
        // Stores this binding on the root so it can be looked up from that view. invalidateAll
        // then schedules the first pass, which fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh. executeBindings tests it through the mask 0xa (0x8 |
                // 0x2), so a fresh or invalidated binding writes every view even when no salesman
                // has been set.
                mDirtyFlags = 0x8L;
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
        // Each known variable id goes to its typed setter, and the cast throws ClassCastException
        // if the object has the wrong type. Unknown ids fall through and return false.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.salesmanInfo == variableId) {
            setSalesmanInfo((com.jalleto.dianbo.module.goods.model.SalesmanInfoModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
    }

    public void setSalesmanInfo(@Nullable com.jalleto.dianbo.module.goods.model.SalesmanInfoModel SalesmanInfo) {
        this.mSalesmanInfo = SalesmanInfo;
        synchronized(this) {
            // Bit 0x2 marks the salesman as changed. The lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers first, then schedules a rebind instead of binding at once,
        // so several setter calls fold into one pass.
        notifyPropertyChanged(BR.salesmanInfo);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the model object are not
        // picked up. Only a new setSalesmanInfo call refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setSalesmanInfo call during this pass
            // sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Reads the model once into a local, so a concurrent setter cannot swap it partway through
        // the pass.
        com.jalleto.dianbo.module.goods.model.SalesmanInfoModel salesmanInfo = mSalesmanInfo;
        boolean salesmanInfoGenderInt0 = false;
        int salesmanInfoGender = 0;
        java.lang.String salesmanInfoNickname = null;
        int genderIconResId = 0;
        int salesmanInfoTotalCoin = 0;
        java.lang.String StringUtilsFansBigFormatSalesm24 = null;
        java.lang.String salesmanInfoSalesmanNo = null;
        java.lang.String salesmanInfoDescription = null;
        java.lang.String salesmanInfoAvatar = null;
        int salesmanInfoFansNum = 0;
        java.lang.String StringUtilsFansBigFormatSalesm21 = null;
        float CommonUtilGetLevelScoreSalesmanI8 = 0;
        java.lang.String salesmanInfoArea = null;
        int salesmanInfoOrderNum = 0;
        java.lang.String StringUtilsFansBigFormatSalesm25 = null;
        android.graphics.drawable.Drawable CommonUtilGetLevelImageSalesma6 = null;
        android.graphics.drawable.Drawable nameTvAndroidDrawableFemale = null;
        android.graphics.drawable.Drawable nameTvAndroidDrawableMale = null;
        int salesmanInfoGrade = 0;
        android.graphics.drawable.Drawable CommonUtilGetLevelBgSalesmanInfo1 = null;
        float salesmanInfoScore = 0;

        // The mask 0xa covers the salesman-changed bit 0x2 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model every value keeps its default above: null strings, zero
                // counts, a score of 0 and a gender of 0. Gender 0 is not 1, so the female icon is
                // chosen.
                if (salesmanInfo != null) {
                    // read salesmanInfo.gender
                    salesmanInfoGender = salesmanInfo.getGender();
                    // read salesmanInfo.totalCoin
                    salesmanInfoTotalCoin = salesmanInfo.getTotalCoin();
                    // read salesmanInfo.avatar
                    salesmanInfoAvatar = salesmanInfo.getAvatar();
                    // read salesmanInfo.nickname
                    salesmanInfoNickname = salesmanInfo.getNickname();
                    // read salesmanInfo.salesmanNo
                    salesmanInfoSalesmanNo = salesmanInfo.getSalesmanNo();
                    // read salesmanInfo.description
                    salesmanInfoDescription = salesmanInfo.getDescription();
                    // read salesmanInfo.fansNum
                    salesmanInfoFansNum = salesmanInfo.getFansNum();
                    // read salesmanInfo.area
                    salesmanInfoArea = salesmanInfo.getArea();
                    // read salesmanInfo.orderNum
                    salesmanInfoOrderNum = salesmanInfo.getOrderNum();
                    // read salesmanInfo.grade
                    salesmanInfoGrade = salesmanInfo.getGrade();
                    // read salesmanInfo.score
                    salesmanInfoScore = salesmanInfo.getScore();
                }


                // read salesmanInfo.gender == 1
                salesmanInfoGenderInt0 = (salesmanInfoGender) == (1);
                // read StringUtils.fansBigFormat(salesmanInfo.totalCoin)
                StringUtilsFansBigFormatSalesm24 = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(salesmanInfoTotalCoin);
                // read StringUtils.fansBigFormat(salesmanInfo.fansNum)
                StringUtilsFansBigFormatSalesm21 = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(salesmanInfoFansNum);
                // read StringUtils.fansBigFormat(salesmanInfo.orderNum)
                StringUtilsFansBigFormatSalesm25 = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(salesmanInfoOrderNum);
                // read CommonUtil.getLevelImage(salesmanInfo.grade)
                CommonUtilGetLevelImageSalesma6 = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelImage(salesmanInfoGrade);
                // read CommonUtil.getLevelBg(salesmanInfo.grade)
                CommonUtilGetLevelBgSalesmanInfo1 = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelBg(salesmanInfoGrade);
                // read CommonUtil.getLevelScore(salesmanInfo.score)
                CommonUtilGetLevelScoreSalesmanI8 = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelScore(salesmanInfoScore);
            // Records the chosen gender branch in the local flag copy, 0x20 for male and 0x10 for
            // female, so that only the matching drawable is loaded below. For example, gender 1
            // sets 0x20, while gender 0 or 2 sets 0x10.
            if((dirtyFlags & 0xaL) != 0) {
                if(salesmanInfoGenderInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (salesmanInfo.gender == 1) ? @drawable/goods_icon_male : @drawable/goods_icon_female
                genderIconResId = (salesmanInfoGenderInt0) ? (com.jalleto.dianbo.module.goods.R.drawable.goods_icon_male) : (com.jalleto.dianbo.module.goods.R.drawable.goods_icon_female);
        }
        // Both branches load genderIconResId, which already holds the icon for the chosen gender.
        // These bits are set only inside the 0xa block, so a pass without 0x2 or 0x8 loads no
        // drawable.
        if ((dirtyFlags & 0x10L) != 0) {

                // read @drawable/goods_icon_female
                nameTvAndroidDrawableFemale = getDrawableFromResource(nameTv, genderIconResId);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read @drawable/goods_icon_male
                nameTvAndroidDrawableMale = getDrawableFromResource(nameTv, genderIconResId);
        }
        // Writes the views only when the salesman changed or a full refresh is due, using the
        // values derived above. For a null model the text views get null text, and the avatar call
        // gets a null address.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clLevel, CommonUtilGetLevelBgSalesmanInfo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNumTv, StringUtilsFansBigFormatSalesm21);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftNumTv, StringUtilsFansBigFormatSalesm24);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelTv, CommonUtilGetLevelImageSalesma6);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.liveAvatarIv, salesmanInfoAvatar, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveLocationTv, salesmanInfoArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveNumTv, salesmanInfoSalesmanNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveOrderNumTv, StringUtilsFansBigFormatSalesm25);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, CommonUtilGetLevelScoreSalesmanI8);
            // Picks the drawable with the same gender test that set 0x20 or 0x10, so the one that
            // was actually loaded is the one used.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nameTv, salesmanInfoGenderInt0 ? nameTvAndroidDrawableMale : nameTvAndroidDrawableFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, salesmanInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTv, salesmanInfoDescription);
        }
    }
}
