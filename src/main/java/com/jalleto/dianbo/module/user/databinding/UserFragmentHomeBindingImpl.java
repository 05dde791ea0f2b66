/*
 * Connects the user home layout to its three variables (a click listener, a home data model and a
 * page view model) through a bitmask of dirty flags. Each setter stores its value, sets its own
 * bit and asks for a rebind. The view model's child account login ObservableBoolean is watched as
 * local field 0 and sets its own bit when it changes. executeBindings takes and clears the mask
 * under the object lock, recomputes only values whose inputs are dirty, and writes only the
 * affected views. The bits are 0x1 login observable, 0x2 listener, 0x4 model, 0x8 view model and
 * 0x10 invalidate all, so for example mask 0x14 means model changed or everything invalid.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentHomeBindingImpl extends UserFragmentHomeBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id rather than by binding tag, placed at slots 21 to 28 after the
     * tagged views in slots 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_home_sale_tv, 21);
        sViewsWithIds.put(R.id.fl_goods, 22);
        sViewsWithIds.put(R.id.v_goods_has, 23);
        sViewsWithIds.put(R.id.iv_rank_icon, 24);
        sViewsWithIds.put(R.id.tv_yesterday_rank, 25);
        sViewsWithIds.put(R.id.tv_yesterday_rank_change, 26);
        sViewsWithIds.put(R.id.template_layout, 27);
        sViewsWithIds.put(R.id.fl_cover, 28);
    }
    // views
    @NonNull
    private final per.wsj.library.AndRatingBar ratingBar;
    // variables
    private OnClickListenerImpl clickListenerImpl;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public UserFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 29-slot array, by binding tag for slots 0 to 20 and
        // by the id table for 21 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private UserFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the login flag;
        // the slot numbers in these casts must stay in step with the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[18]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[3]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[24]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[23]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views,
        // leaving the tags free for other use.
        this.btnGoods.setTag(null);
        this.btnStart.setTag(null);
        this.btnToShop.setTag(null);
        this.childAccountManagerLayout.setTag(null);
        this.clLevel.setTag(null);
        this.homeRefreshLayout.setTag(null);
        this.ivUserHeader.setTag(null);
        this.levelTv.setTag(null);
        this.ratingBar = (per.wsj.library.AndRatingBar) bindings[16];
        this.ratingBar.setTag(null);
        this.rivCover.setTag(null);
        this.tvAllGift.setTag(null);
        this.tvBotton.setTag(null);
        this.tvLiveTitle.setTag(null);
        this.tvToInfo.setTag(null);
        this.tvToRank.setTag(null);
        this.tvTodayGift.setTag(null);
        this.tvTodaySale.setTag(null);
        this.tvUserFans.setTag(null);
        this.tvUserFansRank.setTag(null);
        this.tvUserName.setTag(null);
        this.userHomeAllSaleTv.setTag(null);
        // Marks the root so this binding can be found from it later, then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is included in every mask that
                // executeBindings tests, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.indexInfo == variableId) {
            setIndexInfo((com.jalleto.dianbo.module.user.model.UserHomeModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives only the click listener wiring; property observers of this binding are told
     * before the rebind is requested.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 recomputes every model-derived text, image, the rating, the fans change text and the
     * user name color.
     */
    public void setIndexInfo(@Nullable com.jalleto.dianbo.module.user.model.UserHomeModel IndexInfo) {
        this.mIndexInfo = IndexInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.indexInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x8 recomputes the fans change text, re-reads and re-registers the login observable, and
     * recomputes the manager visibility and name color.
     */
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserHomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChildAccountIsLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChildAccountIsLogin(androidx.databinding.ObservableBoolean ViewModelChildAccountIsLogin, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every value derived in this pass comes from
        // the same snapshot.
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.model.UserHomeModel indexInfo = mIndexInfo;
        com.jalleto.dianbo.module.user.viewmodel.UserHomePageViewModel viewModel = mViewModel;
        OnClickListenerImpl listenerImpl = null;
        com.jalleto.dianbo.module.user.model.UserHomeModel.Sum indexInfoSum = null;
        com.jalleto.dianbo.module.user.model.UserHomeModel.Report indexInfoReport = null;
        java.lang.String indexInfoLiveNickName = null;
        java.lang.String indexInfoAvatar = null;
        java.lang.String indexInfoTips = null;
        java.lang.String indexInfoLiveStreamingTitle = null;
        java.lang.String indexInfoStartLiveTitle = null;
        java.lang.String indexInfoCoverPic = null;
        float indexInfoScore = 0;
        int indexInfoGrade = 0;
        int indexInfoSumCoinSum = 0;
        float indexInfoSumTurnoverSum = 0;
        float levelScore = 0;
        android.graphics.drawable.Drawable levelBg = null;
        android.graphics.drawable.Drawable levelImage = null;
        java.lang.String allGiftText = null;
        java.lang.String allSaleText = null;
        int indexInfoReportFansCountChange = 0;
        float indexInfoReportTurnoverAmount = 0;
        int indexInfoReportCoin = 0;
        int indexInfoReportFansCount = 0;
        int indexInfoReportOutConnectCount = 0;
        java.lang.String todayGiftText = null;
        java.lang.String todaySaleText = null;
        java.lang.String userFansText = null;
        java.lang.String viewModelFansChangedTextFansCountChange = null;
        androidx.databinding.ObservableBoolean viewModelChildAccountIsLogin = null;
        boolean viewModelChildAccountIsLoginGet = false;
        boolean childAccountIsLogout = false;
        boolean outConnectCountHigh = false;
        boolean highlightUserName = false;
        int childAccountManagerVisibility = 0;
        int userNameColor = 0;

        // Mask 0x12 means listener changed or full invalidation; a null listener leaves
        // listenerImpl null, which removes the click listeners further down.
        if ((dirtyFlags & 0x12L) != 0) {
            if (listener != null) {
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                listenerImpl = clickListenerImpl.setValue(listener);
            }
        }
        // Mask 0x1c covers model, view model or full invalidation, because the fans change text
        // needs both the model's report and the view model.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // With a null model these locals keep their null and zero defaults, so the
                // formatters and helpers below receive zeros and the texts receive null.
                if (indexInfo != null) {
                    // read indexInfo.sum
                    indexInfoSum = indexInfo.getSum();
                    // read indexInfo.liveNickName
                    indexInfoLiveNickName = indexInfo.getLiveNickName();
                    // read indexInfo.avatar
                    indexInfoAvatar = indexInfo.getAvatar();
                    // read indexInfo.tips
                    indexInfoTips = indexInfo.getTips();
                    // read indexInfo.liveStreamingTitle
                    indexInfoLiveStreamingTitle = indexInfo.getLiveStreamingTitle();
                    // read indexInfo.startLiveTitle
                    indexInfoStartLiveTitle = indexInfo.getStartLiveTitle();
                    // read indexInfo.score
                    indexInfoScore = indexInfo.getScore();
                    // read indexInfo.grade
                    indexInfoGrade = indexInfo.getGrade();
                    // read indexInfo.coverPic
                    indexInfoCoverPic = indexInfo.getCoverPic();
                }
                if (indexInfoSum != null) {
                    // read indexInfo.sum.coinSum
                    indexInfoSumCoinSum = indexInfoSum.getCoinSum();
                    // read indexInfo.sum.turnoverSum
                    indexInfoSumTurnoverSum = indexInfoSum.getTurnoverSum();
                }
                levelScore = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelScore(indexInfoScore);
                levelBg = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelBg(indexInfoGrade);
                levelImage = com.jalleto.dianbo.module.common.utils.CommonUtil.getLevelImage(indexInfoGrade);
                allGiftText = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(indexInfoSumCoinSum);
                // Turnover values are divided by 100 before formatting, so a stored 12345 is
                // passed as 123.45.
                allSaleText = com.jalleto.dianbo.module.common.utils.StringUtils.priceBigFormat(indexInfoSumTurnoverSum / 100.0F, true);
            }
            if (indexInfo != null) {
                // read indexInfo.report
                indexInfoReport = indexInfo.getReport();
            }
            // Read outside the 0x14 check because the view model branch below needs
            // fansCountChange even when only the view model changed.
            if (indexInfoReport != null) {
                // read indexInfo.report.fansCountChange
                indexInfoReportFansCountChange = indexInfoReport.getFansCountChange();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (indexInfoReport != null) {
                    // read indexInfo.report.turnoverAmount
                    indexInfoReportTurnoverAmount = indexInfoReport.getTurnoverAmount();
                    // read indexInfo.report.coin
                    indexInfoReportCoin = indexInfoReport.getCoin();
                    // read indexInfo.report.fansCount
                    indexInfoReportFansCount = indexInfoReport.getFansCount();
                }
                todayGiftText = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(indexInfoReportCoin);
                java.lang.String fansCountText = com.jalleto.dianbo.module.common.utils.StringUtils.fansBigFormat(indexInfoReportFansCount);
                todaySaleText = com.jalleto.dianbo.module.common.utils.StringUtils.priceBigFormat(indexInfoReportTurnoverAmount / 100.0F, true);
                // The fans label is the prefix string resource directly followed by the formatted
                // count, with nothing added between them here.
                userFansText = this.tvUserFans.getResources().getString(R.string.user_home_fans_text) + fansCountText;
            }
        }

        // Mask 0x1d adds bit 0x1, so a change to the login flag alone enters this block while the
        // model-only work above is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                // read viewModel.fansChangedText(indexInfo.report.fansCountChange)
                viewModelFansChangedTextFansCountChange = viewModel.fansChangedText(indexInfoReportFansCountChange);
            }
            if (viewModel != null) {
                // read viewModel.getChildAccountIsLogin()
                viewModelChildAccountIsLogin = viewModel.getChildAccountIsLogin();
            }
            // Registers the current login observable as local field 0 so its changes reach
            // onFieldChange; with no view model, null is passed and the earlier registration is
            // dropped.
            updateRegistration(0, viewModelChildAccountIsLogin);
            if (viewModelChildAccountIsLogin != null) {
                // read viewModel.getChildAccountIsLogin().get()
                viewModelChildAccountIsLoginGet = viewModelChildAccountIsLogin.get();
            }
            // Bits 0x20 and above are added only to the local copy, recording which branch a later
            // value depends on; they never reach mDirtyFlags.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelChildAccountIsLoginGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            childAccountIsLogout = !viewModelChildAccountIsLoginGet;
            if (childAccountIsLogout) {
                    // Bit 0x100 marks the logged-out branch, the only case in which
                    // outConnectCount is needed below.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The manager entry is hidden while a child account is logged in and shown
                // otherwise, including when no view model is set, since the login value then
                // defaults to false.
                childAccountManagerVisibility = viewModelChildAccountIsLoginGet ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The report is read again because when only bit 0x1 is dirty the 0x1c block did not
            // run, and indexInfoReport is still null at this point.
            if (indexInfo != null) {
                // read indexInfo.report
                indexInfoReport = indexInfo.getReport();
            }
            if (indexInfoReport != null) {
                // read indexInfo.report.outConnectCount
                indexInfoReportOutConnectCount = indexInfoReport.getOutConnectCount();
            }
            // Example: an outConnectCount of 5 gives true and 4 gives false; a missing report or
            // model counts as 0.
            outConnectCountHigh = (indexInfoReportOutConnectCount >= 5);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // the user name turns red only when no child account is logged in and outConnectCount >= 5
            highlightUserName = childAccountIsLogout ? outConnectCountHigh : false;
            if (highlightUserName) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // Example: login false with outConnectCount 6 picks R.color.red, while a logged-in
            // child account picks R.color.white50 whatever the count.
            userNameColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvUserName, highlightUserName ? R.color.red : R.color.white50);
        }

        // Each write below uses the same mask as the computation that feeds it, so a view is
        // touched only when one of its inputs changed; the six clickable views share one
        // forwarding listener.
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnGoods.setOnClickListener(listenerImpl);
            this.btnStart.setOnClickListener(listenerImpl);
            this.btnToShop.setOnClickListener(listenerImpl);
            this.childAccountManagerLayout.setOnClickListener(listenerImpl);
            this.tvToInfo.setOnClickListener(listenerImpl);
            this.tvToRank.setOnClickListener(listenerImpl);
        }
        // Every model-derived view is written together under 0x14, so on a model change a null
        // model resets all of them at once.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStart, indexInfoStartLiveTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clLevel, levelBg);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.ivUserHeader, indexInfoAvatar, 0, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelTv, levelImage);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, levelScore);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.rivCover, indexInfoCoverPic, 0, 4F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllGift, allGiftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBotton, indexInfoTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTitle, indexInfoLiveStreamingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayGift, todayGiftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodaySale, todaySaleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFans, userFansText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, indexInfoLiveNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHomeAllSaleTv, allSaleText);
        }
        // Mask 0x19 omits 0x4 because visibility depends only on the login flag and the view
        // model.
        if ((dirtyFlags & 0x19L) != 0) {
            this.childAccountManagerLayout.setVisibility(childAccountManagerVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs under 0x1c because this text depends on both the model's report and the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFansRank, viewModelFansChangedTextFansCountChange);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.tvUserName.setTextColor(userNameColor);
        }
    }

    /**
     * Adapts the module's ViewOnClickListener to View.OnClickListener; setValue returns null for a
     * null target, so the caller can install no listener with the same call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view to the stored listener without a null check; executeBindings
            // installs this object only after giving it a non-null target.
            this.value.onClick(arg0); 
        }
    }
}
