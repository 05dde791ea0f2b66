/*
 * Gives typed access to the goods_activity_live screen and holds two bindable variables: a
 * LiveViewModel and a ViewOnClickListener. Five of its fields are nested layout bindings rather
 * than views: goodsInfoLayout, liveInfoLayout, llLiveBottom, llShare and startBusinessLayout. The
 * constructor links each of these to this binding with setContainedBinding. Static inflate and
 * bind factories hand off to DataBindingUtil with R.layout.goods_activity_live, and the overloads
 * without a component use the default one. The setters are left to a subclass, and the getters
 * only return the stored fields.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.MaxHeightRecyclerView;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.drawable.RoundRelativeLayout;
import com.jalleto.dianbo.module.common.views.drawable.RoundTextView;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.LiveViewModel;
import com.jalleto.dianbo.module.goods.widget.AllGiftView;
import com.jalleto.dianbo.module.goods.widget.GiftItemLayout;
import com.jalleto.dianbo.module.goods.widget.GiftRootLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class GoodsActivityLiveBinding extends ViewDataBinding {
    @NonNull
    public final AllGiftView allScreenGiftView;
    @NonNull
    public final Button btnKickOut;
    @NonNull
    public final Button btnQueue;
    @NonNull
    public final Button btnSwitchCamera;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final MaxHeightRecyclerView chatRecylerview;
    @NonNull
    public final GiftItemLayout firstItemLayout;
    @NonNull
    public final GiftRootLayout giftRootLayout;
    /**
     * This is a nested binding, not a view: its views are reached through its own fields or its
     * getRoot().
     */
    @NonNull
    public final GoodsLiveGoodsInfoBinding goodsInfoLayout;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView imgDefend;
    @NonNull
    public final ImageView imgLink;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final GiftItemLayout lastItemLayout;
    @NonNull
    public final RecyclerView linkRecyclerView;
    @NonNull
    public final GoodsItemLiveLiveinfoBinding liveInfoLayout;
    @NonNull
    public final GoodsLiveBottomBinding llLiveBottom;
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final GoodsLiveShareLayoutBinding llShare;
    @NonNull
    public final RoundButton loadingBtnHalt;
    @NonNull
    public final RoundButton loadingBtnHelpBuy;
    @NonNull
    public final RadiusImageView loadingIvHeadimage;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final RoundRelativeLayout loadingVideoLayout;
    @NonNull
    public final TXCloudVideoView loadingVideoPlayer;
    @NonNull
    public final RoundTextView onlookerNumTv;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RelativeLayout rlDefendList;
    @NonNull
    public final GoodsLiveStartOfBusinessBinding startBusinessLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TXCloudVideoView videoViewFullScreen;
    @Bindable
    protected LiveViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * The arguments are matched by position only, and several share a type (three Buttons, two
     * GiftItemLayouts, two TXCloudVideoViews). Swapping two of the same type would compile and
     * bind the wrong view.
     */
    protected GoodsActivityLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AllGiftView allScreenGiftView, Button btnKickOut, Button btnQueue, Button btnSwitchCamera,
        LinearLayout chatLayout, MaxHeightRecyclerView chatRecylerview, GiftItemLayout firstItemLayout,
        GiftRootLayout giftRootLayout, GoodsLiveGoodsInfoBinding goodsInfoLayout, RelativeLayout headLayout,
        ImageView imgDefend, ImageView imgLink, ImageView ivVoice, GiftItemLayout lastItemLayout,
        RecyclerView linkRecyclerView, GoodsItemLiveLiveinfoBinding liveInfoLayout,
        GoodsLiveBottomBinding llLiveBottom, RelativeLayout llRoot, GoodsLiveShareLayoutBinding llShare,
        RoundButton loadingBtnHalt, RoundButton loadingBtnHelpBuy, RadiusImageView loadingIvHeadimage,
        LinearLayout loadingLayout, RoundRelativeLayout loadingVideoLayout, TXCloudVideoView loadingVideoPlayer,
        RoundTextView onlookerNumTv, LinearLayout rightLayout, RelativeLayout rlDefendList,
        GoodsLiveStartOfBusinessBinding startBusinessLayout, TextView tvTime, TXCloudVideoView videoViewFullScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allScreenGiftView = allScreenGiftView;
        this.btnKickOut = btnKickOut;
        this.btnQueue = btnQueue;
        this.btnSwitchCamera = btnSwitchCamera;
        this.chatLayout = chatLayout;
        this.chatRecylerview = chatRecylerview;
        this.firstItemLayout = firstItemLayout;
        this.giftRootLayout = giftRootLayout;
        this.goodsInfoLayout = goodsInfoLayout;
        // Links the included binding to this one so that the child's rebind requests go through
        // the parent. It has to follow the assignment, since it reads the field.
        setContainedBinding(this.goodsInfoLayout);
        this.headLayout = headLayout;
        this.imgDefend = imgDefend;
        this.imgLink = imgLink;
        this.ivVoice = ivVoice;
        this.lastItemLayout = lastItemLayout;
        this.linkRecyclerView = linkRecyclerView;
        this.liveInfoLayout = liveInfoLayout;
        // The same link is needed for every nested binding; a nested binding that is not linked
        // would not take part in the parent's binding passes.
        setContainedBinding(this.liveInfoLayout);
        this.llLiveBottom = llLiveBottom;
        setContainedBinding(this.llLiveBottom);
        this.llRoot = llRoot;
        this.llShare = llShare;
        setContainedBinding(this.llShare);
        this.loadingBtnHalt = loadingBtnHalt;
        this.loadingBtnHelpBuy = loadingBtnHelpBuy;
        this.loadingIvHeadimage = loadingIvHeadimage;
        this.loadingLayout = loadingLayout;
        this.loadingVideoLayout = loadingVideoLayout;
        this.loadingVideoPlayer = loadingVideoPlayer;
        this.onlookerNumTv = onlookerNumTv;
        this.rightLayout = rightLayout;
        this.rlDefendList = rlDefendList;
        this.startBusinessLayout = startBusinessLayout;
        // startBusinessLayout is the last of the five nested bindings to be linked; any new
        // included layout field needs its own setContainedBinding call.
        setContainedBinding(this.startBusinessLayout);
        this.tvTime = tvTime;
        this.videoViewFullScreen = videoViewFullScreen;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewModel; getViewModel returns only
     * what was stored.
     */
    public abstract void setViewModel(@Nullable LiveViewModel viewModel);

    @Nullable
    public LiveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which stores the value in mListener; getListener reads that
     * field back.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static GoodsActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in the default DataBindingComponent and keeps the caller's root and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated tree is added to root; if false, root only
        // supplies layout params. The result is cast to the type mapped to goods_activity_live.
        return (GoodsActivityLiveBinding)DataBindingUtil.<GoodsActivityLiveBinding>inflate(inflater, R.layout.goods_activity_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the caller places getRoot(), for example
        // with setContentView.
        return (GoodsActivityLiveBinding)DataBindingUtil.<GoodsActivityLiveBinding>inflate(inflater, R.layout.goods_activity_live, null, false, bindingComponent);
    }
    public static GoodsActivityLiveBinding bind(@NonNull View view) {
        // Wraps a view already inflated from goods_activity_live instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id to the protected ViewDataBinding.bind so the binding matching
        // goods_activity_live is created for the view.
        return (GoodsActivityLiveBinding)bind(bindingComponent, view, R.layout.goods_activity_live);
    }
}
