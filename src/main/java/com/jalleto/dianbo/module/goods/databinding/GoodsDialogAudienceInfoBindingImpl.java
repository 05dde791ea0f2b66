/*
 * Writes AudienceModel data and a click listener into the views of the audience-info dialog. A
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * takes and clears the bits under a lock and, per bit, refreshes either the texts, avatar, icon
 * and visibilities or the click handlers. Every access to mDirtyFlags is synchronized on this
 * object, so a setter that runs while a pass is in progress marks the binding for the next pass.
 * The view model is stored but sets no bit and is never read while binding.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.AudienceModel;

public class GoodsDialogAudienceInfoBindingImpl extends GoodsDialogAudienceInfoBinding   {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to the slots 18 to 29 of the
        // bindings array; slots 0 to 17 are filled from the tags of views that do have
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 18);
        sViewsWithIds.put(R.id.rl_info, 19);
        sViewsWithIds.put(R.id.impression_layout, 20);
        sViewsWithIds.put(R.id.rl_order_num, 21);
        sViewsWithIds.put(R.id.live_name_tv, 22);
        sViewsWithIds.put(R.id.rl_yuliang_num, 23);
        sViewsWithIds.put(R.id.gift_tv, 24);
        sViewsWithIds.put(R.id.rl_gift_num, 25);
        sViewsWithIds.put(R.id.fans_tv, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.rl_bottom, 28);
        sViewsWithIds.put(R.id.line2, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 30-slot array, one slot per index used below,
     * before the private constructor unpacks it.
     */
    public GoodsDialogAudienceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the slot mapBindings assigned to that view; a mismatch puts
     * the wrong view into a field or throws ClassCastException.
     */
    private GoodsDialogAudienceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views, so they are free for
        // other uses once the views are resolved.
        this.fansNumTv.setTag(null);
        this.giftNumTv.setTag(null);
        this.imgBlock.setTag(null);
        this.liveAvatarIv.setTag(null);
        this.liveConstTv.setTag(null);
        this.liveConstellationTv.setTag(null);
        this.liveLocationTv.setTag(null);
        this.liveOrderNumTv.setTag(null);
        // Slot 0 is the layout's root FrameLayout, which keeps no public field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.tvChat.setTag(null);
        this.tvDictance.setTag(null);
        this.tvLianmai.setTag(null);
        this.tvLine0.setTag(null);
        this.tvLine1.setTag(null);
        this.tvLine2.setTag(null);
        this.tvUserNnum.setTag(null);
        this.userLevel.setTag(null);
        // Tags the root with this binding so the static bind methods can find it again.
        setRootTag(root);
        // Schedules the first full pass; this replaces the all-ones initial value of mDirtyFlags
        // with the single bit that both binding masks include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 is enough for a full refresh, because the listener mask 0x9 and the
        // audience mask 0xa both contain it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains, that is from a setter or invalidateAll
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id from BR to its typed setter and returns false for an unknown id; a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.audienceInfo == variableId) {
            setAudienceInfo((com.jalleto.dianbo.module.goods.model.AudienceModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only the listener bit, so the next pass rewires click handlers without touching the
     * audience texts.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Marks only the audience bit, so the next pass refreshes texts, avatar and visibilities and
     * leaves click handlers as they are.
     */
    public void setAudienceInfo(@Nullable com.jalleto.dianbo.module.goods.model.AudienceModel AudienceInfo) {
        this.mAudienceInfo = AudienceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.audienceInfo);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind requested, so calling this alone
     * changes nothing on screen.
     */
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock so bits set by a setter during this pass are
        // kept for the next one rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the variables once so the whole pass works on one consistent pair even if a
        // setter replaces them meanwhile.
        ViewOnClickListener listener = mListener;
        AudienceModel audienceInfo = mAudienceInfo;
        OnClickListenerImpl listenerAndroidViewViewOnClickListener = null;
        java.lang.String avatar = null;
        java.lang.String rewardText = null;
        java.lang.String coinText = null;
        java.lang.String location = null;
        java.lang.String userNoText = null;
        java.lang.String levelText = null;
        java.lang.String distance = null;
        java.lang.String userName = null;
        java.lang.String orderNum = null;
        java.lang.String expendText = null;
        java.lang.String constellation = null;
        Drawable sexDrawable = null;
        int constellationVisibility = 0;
        int userNoVisibility = 0;
        int cityVisibility = 0;

        // Listener bit or full refresh; the wrapper is created once and reused, and with a null
        // listener the local stays null so the views end up with no click handler.
        if ((dirtyFlags & 0x9L) != 0) {
            if (listener != null) {
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        // Audience bit or full refresh; with a null model every text falls back to these defaults,
        // for example level 0 becomes the text "0" and reward and coin are formatted from 0.
        if ((dirtyFlags & 0xaL) != 0) {
            int level = 0;
            float reward = 0.0F;
            float coin = 0.0F;
            float expenditure = 0.0F;
            java.lang.String province = null;
            java.lang.String city = null;
            java.lang.String userNo = null;
            int sex = 0;

            if (audienceInfo != null) {
                level = audienceInfo.getUserLevel();
                constellation = audienceInfo.getConstellation();
                reward = audienceInfo.getReward();
                avatar = audienceInfo.getAvatar();
                province = audienceInfo.getProvince();
                sex = audienceInfo.getSex();
                distance = audienceInfo.getDistance();
                userName = audienceInfo.getUserName();
                orderNum = audienceInfo.getOrderNum();
                coin = audienceInfo.getCoin();
                userNo = audienceInfo.getUserNo();
                expenditure = audienceInfo.getExpenditure();
                city = audienceInfo.getCity();
            }

            levelText = java.lang.String.valueOf(level);
            rewardText = StringUtils.yuLiangBigFormat(reward);
            // Only sex 1 counts as male; every other value, including 0 from a null model, selects
            // the female icon.
            boolean isMale = sex == 1;
            coinText = StringUtils.yuLiangBigFormat(coin);
            // The label comes from the goods_xiaoyu_num string resource, read through tvUserNnum's
            // resources, followed by the user number.
            userNoText = tvUserNnum.getResources().getString(R.string.goods_xiaoyu_num) + userNo;
            location = province + city;
            // The bits set here and in the similar blocks below go only into the local copy of the
            // flags, whose value is already fixed for this pass.
            if ((dirtyFlags & 0xaL) != 0) {
                if (isMale) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A null and an empty string both count as absent: with constellation "" the length is
            // 0, so the constellation text and tvLine1 become GONE.
            boolean hasConstellation = (constellation != null ? constellation.length() : 0) > 0;
            boolean hasUserNo = (userNo != null ? userNo.length() : 0) > 0;
            boolean hasCity = (city != null ? city.length() : 0) > 0;
            sexDrawable = isMale ? getDrawableFromResource(nameTv, R.drawable.goods_icon_male) : getDrawableFromResource(nameTv, R.drawable.goods_icon_female);
            // Expenditure is divided by 100 before formatting, so an expenditure of 1250 is passed
            // on as 12.5; StringUtils.changePrice then reworks that text before the
            // goods_user_expend label is prepended.
            java.lang.String expenditureText = StringUtils.moneyBigFormat(expenditure / 100.0F, false);
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasConstellation) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasUserNo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasCity) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            java.lang.String priceText = StringUtils.changePrice(expenditureText);
            constellationVisibility = hasConstellation ? View.VISIBLE : View.GONE;
            userNoVisibility = hasUserNo ? View.VISIBLE : View.GONE;
            cityVisibility = hasCity ? View.VISIBLE : View.GONE;
            expendText = liveConstTv.getResources().getString(R.string.goods_user_expend) + priceText;
        }

        // Views are written only when audience data changed or a full refresh is pending, so a
        // listener-only change leaves the texts untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.fansNumTv, rewardText);
            TextViewBindingAdapter.setText(this.giftNumTv, coinText);
            // Loads the avatar string into the rounded image through the shared BindingConfig
            // adapter, passing 0 and false as its remaining arguments.
            BindingConfig.loadImage(this.liveAvatarIv, avatar, 0, false);
            TextViewBindingAdapter.setText(this.liveConstTv, expendText);
            TextViewBindingAdapter.setText(this.liveConstellationTv, constellation);
            // Visibility is shared in pairs: the constellation text with tvLine1, and the
            // user-number text with tvLine0; tvLine2 follows the city alone, while the location
            // text is always shown.
            this.liveConstellationTv.setVisibility(constellationVisibility);
            TextViewBindingAdapter.setText(this.liveLocationTv, location);
            TextViewBindingAdapter.setText(this.liveOrderNumTv, orderNum);
            TextViewBindingAdapter.setDrawableRight(this.nameTv, sexDrawable);
            TextViewBindingAdapter.setText(this.nameTv, userName);
            TextViewBindingAdapter.setText(this.tvDictance, distance);
            this.tvLine0.setVisibility(userNoVisibility);
            this.tvLine1.setVisibility(constellationVisibility);
            this.tvLine2.setVisibility(cityVisibility);
            TextViewBindingAdapter.setText(this.tvUserNnum, userNoText);
            this.tvUserNnum.setVisibility(userNoVisibility);
            TextViewBindingAdapter.setText(this.userLevel, levelText);
        }
        // All three clickable views share one wrapper, so a single listener receives clicks from
        // the block icon, the chat button and tvLianmai.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imgBlock.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.tvChat.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.tvLianmai.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener so one instance can be reused across
     * passes by swapping its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returns null for a null target so the caller installs no click handler instead of a
         * wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, letting the shared listener tell the three
            // buttons apart by the view it receives.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): audienceInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): city is empty
        flag 5 (0x20L): city is not empty
        flag 6 (0x40L): userNo is empty
        flag 7 (0x80L): userNo is not empty
        flag 8 (0x100L): constellation is empty
        flag 9 (0x200L): constellation is not empty
        flag 10 (0x400L): @drawable/goods_icon_female
        flag 11 (0x800L): @drawable/goods_icon_male
    flag mapping end*/
}
