/*
 * Declares typed handles for the live-finish summary layout and its three bindable variables, and
 * leaves the setters to a subclass. The constructor only stores the view references it is given.
 * The static inflate and bind helpers either inflate R.layout.goods_activity_live_finish or attach
 * to an already inflated view through DataBindingUtil, optionally with a custom
 * DataBindingComponent, and return the result cast to this type. Callers then set the listener,
 * view model and guide info on that object.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.viewmodel.LiveFinishViewModel;
import com.github.mikephil.charting.charts.RadarChart;

public abstract class GoodsActivityLiveFinishBinding extends ViewDataBinding {

    /**
     * View handles are assigned once in the constructor and are final, so they stay fixed for the
     * life of the binding. Each is annotated non-null.
     */
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView commissionTextTv;
    @NonNull
    public final TextView commissionTv;
    @NonNull
    public final TextView customerNumTv;
    @NonNull
    public final TextView customerTextTv;
    @NonNull
    public final TextView killOtherTv;
    @NonNull
    public final TextView liveHintTv;
    @NonNull
    public final TextView liveResultText;
    @NonNull
    public final TextView liveTimeTextTv;
    @NonNull
    public final TextView liveTimeTv;
    @NonNull
    public final TextView newFansNumTv;
    @NonNull
    public final TextView newFansTextTv;
    @NonNull
    public final TextView orderNumTv;
    @NonNull
    public final TextView orderTextTv;
    @NonNull
    public final RadarChart radarChartView;
    @NonNull
    public final TextView rewardTextTv;
    @NonNull
    public final TextView rewardTv;
    @NonNull
    public final TextView saleMoneyTextTv;
    @NonNull
    public final TextView saleMoneyTv;
    @NonNull
    public final RoundButton saveBtn;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView weatNumTv;
    @NonNull
    public final TextView weatTextTv;
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected LiveFinishViewModel mViewModel;
    @Bindable
    protected SalesmanInfoModel mGuideInfo;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks.
     * The remaining arguments are stored by position, so a subclass must pass the views in exactly
     * this order.
     */
    protected GoodsActivityLiveFinishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , TextView commissionTextTv
        , TextView commissionTv
        , TextView customerNumTv
        , TextView customerTextTv
        , TextView killOtherTv
        , TextView liveHintTv
        , TextView liveResultText
        , TextView liveTimeTextTv
        , TextView liveTimeTv
        , TextView newFansNumTv
        , TextView newFansTextTv
        , TextView orderNumTv
        , TextView orderTextTv
        , RadarChart radarChartView
        , TextView rewardTextTv
        , TextView rewardTv
        , TextView saleMoneyTextTv
        , TextView saleMoneyTv
        , RoundButton saveBtn
        , TextView timeTv
        , TextView weatNumTv
        , TextView weatTextTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.commissionTextTv = commissionTextTv;
        this.commissionTv = commissionTv;
        this.customerNumTv = customerNumTv;
        this.customerTextTv = customerTextTv;
        this.killOtherTv = killOtherTv;
        this.liveHintTv = liveHintTv;
        this.liveResultText = liveResultText;
        this.liveTimeTextTv = liveTimeTextTv;
        this.liveTimeTv = liveTimeTv;
        this.newFansNumTv = newFansNumTv;
        this.newFansTextTv = newFansTextTv;
        this.orderNumTv = orderNumTv;
        this.orderTextTv = orderTextTv;
        this.radarChartView = radarChartView;
        this.rewardTextTv = rewardTextTv;
        this.rewardTv = rewardTv;
        this.saleMoneyTextTv = saleMoneyTextTv;
        this.saleMoneyTv = saleMoneyTv;
        this.saveBtn = saveBtn;
        this.timeTv = timeTv;
        this.weatNumTv = weatNumTv;
        this.weatTextTv = weatTextTv;
    }

    /**
     * Left abstract so the implementing subclass decides which dirty bits, if any, a new value
     * sets.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable LiveFinishViewModel ViewModel);
    @Nullable
    public LiveFinishViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setGuideInfo(@Nullable SalesmanInfoModel GuideInfo);
    @Nullable
    public SalesmanInfoModel getGuideInfo() {
        return mGuideInfo;
    }

    /**
     * Uses whatever default component DataBindingUtil currently holds, which is null when none was
     * set.
     */
    @NonNull
    public static GoodsActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root when attachToRoot is true; with a null root nothing is attached.
        return androidx.databinding.DataBindingUtil.<GoodsActivityLiveFinishBinding>inflate(inflater, R.layout.goods_activity_live_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view itself,
     * for example via setContentView.
     */
    @NonNull
    public static GoodsActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<GoodsActivityLiveFinishBinding>inflate(inflater, R.layout.goods_activity_live_finish, null, false, bindingComponent);
    }
    public static GoodsActivityLiveFinishBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout; the cast assumes the view really came from
     * goods_activity_live_finish.
     */
    public static GoodsActivityLiveFinishBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (GoodsActivityLiveFinishBinding)bind(bindingComponent, view, R.layout.goods_activity_live_finish);
    }
}
