/*
 * Drives shared UI on the live room screen: a pop-in animation for the loading layout, a
 * horizontal audience strip, user info, report and block dialogs, and leaving the room. Audience
 * lists from the room or a caller pass through sortByConsumerNum, receive ranks, are split by
 * their online flag, and go to one shared LiveUserAdapter. Server calls go through RxHttpUtils
 * using CommonTransformer's scheduling. canLinkMic and blackUser both write the shared isBlack
 * flag, and canLinkMic can open showBottomSheetDialog, whose block button calls blackUser.
 * initData must run before the animation does anything, because it assigns the layout that the
 * animation scales.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.ImUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundRelativeLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.LiveUserAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.BlackListener;
import com.jalleto.dianbo.module.goods.listener.LinkMic2UserListener;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.jalleto.dianbo.module.goods.model.AudienceModel;
import com.jalleto.dianbo.module.goods.model.LinkModel;
import com.jalleto.dianbo.module.goods.view.dialog.AudienceInfoDialog;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 直播通用逻辑处理
 * 1.加载动画
 * 2.关闭直播间
 */
public class LiveViewModel extends BaseViewModel<GoodsActivityLiveBinding> {

    /**
     * Assigned in initData; while it is null, showGenderSelectorAnimation returns without doing
     * anything.
     */
    private RoundRelativeLayout mLoadingVideoLayout;

    /**
     * Working buffers for the online and offline parts of the latest audience list; both rebuild
     * methods clear them before refilling.
     */
    private List<AudienceInfo> onlineList = new ArrayList<>();
    private List<AudienceInfo> unlineList = new ArrayList<>();
    /**
     * Updated by canLinkMic from the server (type 3 means blacklisted) and set from type by
     * blackUser on success; showBottomSheetDialog reads this value.
     */
    private boolean isBlack = false;
    /**
     * Handed to AudienceInfoDialog so that dialog can start linking a microphone.
     */
    private LinkMicListener linkMicListener;
    /**
     * Called by blackUser only when a user is added to the block list from the bottom sheet.
     */
    private BlackListener blackListener;
    /**
     * One adapter instance shared by every rebuild of the audience strip, so the RecyclerView
     * keeps the same adapter across updates.
     */
    private LiveUserAdapter baseViewHolderBaseQuickAdapter;

    public LiveViewModel(GoodsActivityLiveBinding binding, LinkMicListener linkMicListener, BlackListener blackListener) {
        super(binding);
        this.linkMicListener = linkMicListener;
        this.blackListener = blackListener;
        // The field is still null here, so this call creates the adapter.
        baseViewHolderBaseQuickAdapter = getLiveUserAdapter();
    }

    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
        mLoadingVideoLayout = getBinding().loadingVideoLayout;
    }

    /**
     * 加载弹窗弹出动画
     */
    public void showGenderSelectorAnimation() {
        if (mLoadingVideoLayout == null) return;
        // Posting waits for layout, so getHeight returns the measured height; the pivot at the
        // bottom-left corner makes the view grow from that corner.
        mLoadingVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                mLoadingVideoLayout.setPivotX(0);
                mLoadingVideoLayout.setPivotY(mLoadingVideoLayout.getHeight());
                // First of three stages: 0→1.05 over 330 ms, then 1.05→0.98 over 150 ms, then
                // 0.98→1 over 300 ms, about 780 ms in total, giving a small overshoot and settle.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleX", 0.f, 1.05f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleY", 0.f, 1.05f);
                AnimatorSet set1 = new AnimatorSet();
                set1.play(scaleX).with(scaleY);
                set1.setDuration(330);
                set1.start();
                // The listener is attached after start, but the end callback still arrives because
                // the animation runs on later frames of the same thread.
                set1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (mLoadingVideoLayout == null) return;
                        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleX", 1.05f, 0.98f);
                        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleY", 1.05f, 0.98f);
                        AnimatorSet set2 = new AnimatorSet();
                        set2.play(scaleX2).with(scaleY2);
                        set2.setDuration(150);
                        set2.start();
                        // The next stage is chained from the end callback, so the stages run one
                        // after another and never overlap.
                        set2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (mLoadingVideoLayout == null) return;
                                ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleX", 0.98f, 1f);
                                ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(mLoadingVideoLayout, "scaleY", 0.98f, 1f);
                                AnimatorSet set3 = new AnimatorSet();
                                set3.play(scaleX3).with(scaleY3);
                                set3.setDuration(300);
                                set3.start();
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * synchronized so concurrent updates of the room's audience list do not interleave while they
     * clear and refill the shared buffers.
     */
    public synchronized void changeLianMaiView(MLVBLiveRoom liveRoom) {
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().linkRecyclerView.setLayoutManager(linearLayoutManagers);

        List audiences = new ArrayList<>();
        List<AudienceInfo> merge = new ArrayList<>();

        // Copies the room's audience map values into a list; the map's order does not matter
        // because the list is sorted next.
        for (String audience1 : liveRoom.getAudiences().keySet()) {
            AudienceInfo audience = (liveRoom.getAudiences().get(audience1));
            audiences.add(audience);
        }

        // Ranks 1..n are assigned over all audiences by cost, online or not, so an offline user
        // keeps the rank it has in the full list.
        List<AudienceInfo> audienceInfo = sortByConsumerNum(audiences);

        for (int i = 0; i < audienceInfo.size(); i++) {
            audienceInfo.get(i).setRank(i + 1);
        }

        onlineList.clear();
        unlineList.clear();
        merge.clear();

        for (AudienceInfo audienceInfoo : audienceInfo) {
            if (audienceInfoo.isOnline()) {
                onlineList.add(audienceInfoo);
            } else {
                unlineList.add(audienceInfoo);
            }
        }

        // Online users come first, then offline ones, each group in cost order; for example A
        // (online, 5), B (offline, 9), C (online, 2) get ranks B1, A2, C3 and are shown as A, C,
        // B.
        merge.addAll(sortByConsumerNum(onlineList));
        merge.addAll(unlineList);

        for (AudienceInfo audienceInfo1 : merge) {
            Logger.e("围观用户--" + audienceInfo1.toString() + "\n");
        }

        // setNewData replaces the adapter's whole contents with the merged list on every call.
        getBinding().linkRecyclerView.setAdapter(baseViewHolderBaseQuickAdapter);
        baseViewHolderBaseQuickAdapter.setNewData(merge);
        baseViewHolderBaseQuickAdapter.notifyDataSetChanged();

    }


    /**
     * 用户列表
     */
    public void addOnlookerToLayout(List<AudienceInfo> audiences) {
        // Same rank, split and merge pipeline as changeLianMaiView, but with a list supplied by
        // the caller; that list is sorted in place and its items' ranks are overwritten.
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().linkRecyclerView.setLayoutManager(linearLayoutManagers);
        List<AudienceInfo> merge = new ArrayList<>();

        onlineList.clear();
        unlineList.clear();
        merge.clear();

        List<AudienceInfo> audienceInfo = sortByConsumerNum(audiences);
        for (int i = 0; i < audienceInfo.size(); i++) {
            audienceInfo.get(i).setRank(i + 1);
        }

        for (AudienceInfo audienceInfoo : audienceInfo) {
            if (audienceInfoo.isOnline()) {
                onlineList.add(audienceInfoo);
            } else {
                unlineList.add(audienceInfoo);
            }
        }

        merge.addAll(sortByConsumerNum(onlineList));
        merge.addAll(unlineList);

        getBinding().linkRecyclerView.setAdapter(baseViewHolderBaseQuickAdapter);
        baseViewHolderBaseQuickAdapter.setNewData(merge);
        baseViewHolderBaseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 根据消费进行排名
     */
    public List<AudienceInfo> sortByConsumerNum(List<AudienceInfo> audiences) {
        // Descending by cost: if o1 costs 3 and o2 costs 10, compare returns 7, so o1 is placed
        // after o2. The given list itself is reordered and then returned.
        Collections.sort(audiences, new Comparator<AudienceInfo>() {
            @Override
            public int compare(AudienceInfo o1, AudienceInfo o2) {
                return o2.getCost() - o1.getCost();
            }
        });

        return audiences;
    }

    public void resetData(MLVBLiveRoom liveRoom) {
        // The room's preview and listener are stopped inside the null check below, so a null room
        // reaches the else branch that finishes the Activity.
        getBinding().videoViewFullScreen.onDestroy(); // 销毁大主播的视频画面
        // Cancels any toast still showing so it does not stay on screen while the room closes.
        ToastUtils.cancel();
        // 关闭直播间流程
        if (liveRoom != null) {
            // 关闭摄像头预览
            liveRoom.stopLocalPreview();
            // 停止事件推送
            liveRoom.setListener(null);
            // 退出房间
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    // Both exit callbacks finish the Activity, so the screen closes whether or not
                    // leaving the room succeeds; getContext must be an Activity.
                    Logger.e("exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
                    ((Activity) getContext()).finish();
                }

                @Override
                public void onSuccess() {
                    Logger.e("exitRoom Success");
                    ((Activity) getContext()).finish();
                }
            });
        } else {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * 弹出用户信息
     */
    public void getUserInfo(String identifier, AudienceInfo audience, String current_link_mic_user_id) {
        // Fetches the audience profile by identifier; on success it shows AudienceInfoDialog with
        // the server data, the room's AudienceInfo and the current link-mic user id, which
        // requires an AppCompatActivity context.
        RxHttpUtils.createApi(GoodsApiService.class).getAudienceInfo(identifier)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<AudienceModel>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseModel<AudienceModel> baseModel) {
                        if (baseModel.isSuccess()) {
                            new AudienceInfoDialog(baseModel.getData(), audience, current_link_mic_user_id, linkMicListener).show(((AppCompatActivity) getContext()).getSupportFragmentManager());
                        } else {
                            showToast(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 举报和拉黑
     */
    public void showBottomSheetDialog(Context context, String userId, boolean is_black) {
        // is_black sets both the button label and its action: true removes the user from the block
        // list and false adds them.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.goods_BottomSheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.goods_report_and_block, null);
        dialog.setContentView(view);

        TextView mTvAddBlock = view.findViewById(R.id.tv_add_block);

        if (is_black) {
            mTvAddBlock.setText(getString(R.string.goods_remove_black_block));
        } else {
            mTvAddBlock.setText(getString(R.string.goods_add_black_block));
        }


        view.findViewById(R.id.tv_close).setOnClickListener(view1 -> dialog.dismiss());

        view.findViewById(R.id.tv_report).setOnClickListener(view1 -> {
            // Opens the report screen through ARouter, passing the id converted by
            // ImUtil.getUserId.
            Postcard build = ARouter.getInstance().build("/goods/report");
            build.withString("userId", ImUtil.getUserId(userId));
            build.navigation();
            dialog.dismiss();
        });

        mTvAddBlock.setOnClickListener(view1 -> {
            if (is_black) {
                // Removal passes no listener, so blackAnchor fires only when a user is added.
                blackUser(userId, 0, null);
            } else {
                blackUser(userId, 1, blackListener);
            }
            dialog.dismiss();
        });
        // The sheet can be closed with back or by tapping outside it, as well as through the close
        // button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 查询用户是否可连麦
     */
    public void canLinkMic(AudienceInfo audience, int type, LinkMic2UserListener linkMic2UserListener) {
        // An empty user id means no request is sent and nothing happens.
        if (EmptyUtil.isNotEmpty(audience.getUserID())) {
            RxHttpUtils.createApi(GoodsApiService.class).canLinkMic(ImUtil.getUserId(audience.getUserID()))
                    .compose(CommonTransformer.<BaseModel<LinkModel>>switchSchedulers())
                    .subscribe(new AbstractCommonObserver<BaseModel<LinkModel>>(mContext) {
                        @Override
                        protected void onSuccess(BaseModel<LinkModel> baseModel) {
                            if (baseModel.isSuccess()) {
                                // A data type of 3 marks the user as blocked; this updates the
                                // shared flag before either branch reads it.
                                if (baseModel.getData().getType() == 3) {
                                    isBlack = true;
                                } else {
                                    isBlack = false;
                                }
                                // type 1 opens the report and block sheet whatever the connect
                                // permission; any other type tries to link the microphone, which
                                // proceeds only if the server allows the connection.
                                if (type == 1) {
                                    showBottomSheetDialog(getContext(), audience.getUserID(), isBlack);
                                } else {
                                    if (baseModel.getData().isCanConnect()) {
                                        if (linkMic2UserListener != null) {
                                            linkMic2UserListener.linkUser(audience, isBlack);
                                        }
                                    } else {
                                        // When linking is refused, the server's tip is shown only
                                        // if it is not empty.
                                        if (EmptyUtil.isNotEmpty(baseModel.getData().getTips())) {
                                            ToastUtils.showToast(baseModel.getData().getTips());
                                        }
                                    }
                                }
                            } else {
                                if (EmptyUtil.isNotEmpty(baseModel.getMessage())) {
                                    ToastUtils.showToast(baseModel.getMessage());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * im and sever add black or remove black which type = 1 or type == 0
     */
    public void blackUser(String identifier, int type, BlackListener blackListener) {
        // type 1 adds and 0 removes; the server gets the id converted by ImUtil.getUserId, while
        // the IM calls below use the raw identifier.
        RxHttpUtils.createApi(CommonApiService.class).blackUser(ImUtil.getUserId(identifier), type)
                .compose(CommonTransformer.<BaseModel<Object>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseModel<Object> baseModel) {
                        if (baseModel.isSuccess()) {
                            // Sets the state kept by this view model from type. The local IM
                            // blacklist then follows the new value.
                            isBlack = type == 1;
                            // The listener is notified only on an add, after the server confirms
                            // it.
                            if (type == 1) {//需要添加到拉黑列表
                                if (blackListener != null) {
                                    blackListener.blackAnchor(identifier);
                                }
                            }
                            if (isBlack) {
                                IMUtils.blackUser(identifier);
                            } else {
                                IMUtils.deleteBlackUser(identifier);
                            }
                        } else {
                            // On a server failure isBlack and the IM block list stay unchanged,
                            // and only the message is shown.
                            ToastUtils.showToast(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取观众列表适配器
     */
    public LiveUserAdapter getLiveUserAdapter() {
        // Created lazily with no data; rows are supplied later through setNewData.
        if (baseViewHolderBaseQuickAdapter == null) {
            baseViewHolderBaseQuickAdapter = new LiveUserAdapter(null);
        }
        return baseViewHolderBaseQuickAdapter;
    }
}
