/*
 * Declares the view handles and bindable state of the goods_activity_video layout: a vertical
 * pager, a close icon, a guide overlay and two embedded item bindings. The embedded bindings are
 * registered as contained bindings, so the parent's rebind passes also run theirs. Five bindable
 * variables sit in protected fields. Their setters are left to a subclass, and the getters return
 * whatever was last stored, which is null before any set. The inflate and bind overloads resolve
 * to DataBindingUtil with this layout's id and use the default component when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoViewModel;
import com.jalleto.dianbo.module.goods.widget.VerticalViewPager;

public abstract class GoodsActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final VerticalViewPager goodsVideoVp;
    @NonNull
    public final ImageView guideArrowIv;
    @NonNull
    public final TextView guideHintTv;
    @NonNull
    public final ConstraintLayout guideLayout;
    /**
     * Binding of an included layout, not a plain view; its own views are reached through its
     * fields.
     */
    @NonNull
    public final GoodsItemLiveRecommendGoodsBinding recommendGoodsVs;
    @NonNull
    public final GoodsItemLiveinfoBinding videoState;
    /**
     * Boxed, so there are three states: null before it is set, true and false; callers that unbox
     * it must handle null.
     */
    @Bindable
    protected Boolean mShowGuideLayout;
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Salesman and goods data for the current page; both stay null until the subclass setters
     * store them.
     */
    @Bindable
    protected SalesmanInfoModel mSalesmanInfo;
    @Bindable
    protected GoodsInfoModel mGoodsModel;
    @Bindable
    protected GoodsVideoViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, and the two included bindings are
     * registered in the body right after they are assigned.
     */
    protected GoodsActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIv, VerticalViewPager goodsVideoVp, ImageView guideArrowIv, TextView guideHintTv,
        ConstraintLayout guideLayout, GoodsItemLiveRecommendGoodsBinding recommendGoodsVs,
        GoodsItemLiveinfoBinding videoState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.goodsVideoVp = goodsVideoVp;
        this.guideArrowIv = guideArrowIv;
        this.guideHintTv = guideHintTv;
        this.guideLayout = guideLayout;
        this.recommendGoodsVs = recommendGoodsVs;
        // Registering this child makes the parent binding drive its pending bindings.
        setContainedBinding(this.recommendGoodsVs);
        this.videoState = videoState;
        // Same registration for the second embedded binding; without it, its bindings would have
        // to be executed separately.
        setContainedBinding(this.videoState);
    }

    public abstract void setShowGuideLayout(@Nullable Boolean showGuideLayout);
    @Nullable
    public Boolean getShowGuideLayout() {
        return mShowGuideLayout;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setSalesmanInfo(@Nullable SalesmanInfoModel salesmanInfo);
    @Nullable
    public SalesmanInfoModel getSalesmanInfo() {
        return mSalesmanInfo;
    }
    public abstract void setGoodsModel(@Nullable GoodsInfoModel goodsModel);
    @Nullable
    public GoodsInfoModel getGoodsModel() {
        return mGoodsModel;
    }
    public abstract void setViewModel(@Nullable GoodsVideoViewModel viewModel);
    @Nullable
    public GoodsVideoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GoodsActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false returns a detached tree that the caller adds to a
        // parent itself.
        return (GoodsActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (GoodsActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_activity_video, null, false, bindingComponent);
    }
    public static GoodsActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityVideoBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a goods_activity_video layout, since the lookup
        // is keyed by that id.
        return (GoodsActivityVideoBinding)bind(bindingComponent, view, R.layout.goods_activity_video);
    }
}
