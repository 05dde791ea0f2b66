/*
 * Runs the anchor side of a seller's live room. After camera and audio permissions are granted it
 * starts a local preview and may first wait for a "start business" tap, which calls the liveStart
 * API. It then logs into the live-room IM and either creates the room (main account) or enters an
 * existing one (child account). Room messages delivered through IMLVBLiveRoomListener drive the
 * chat list, gifts, audience counts and a link-mic queue kept in liveRoom.getLinkQueue(); the
 * queue head is invited by C2C message, timed out, and replaced by the next entry when it leaves,
 * refuses or expires. Heartbeats sent on hot-value changes report statistics, and their replies
 * can show a countdown alert or end the broadcast. Most state lives in mutable fields shared by
 * listener callbacks, mHandler and two java.util.Timer threads.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.models.LiveEndModel;
import com.jalleto.dianbo.module.common.models.SendHeartModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.share.ShareInfoModel;
import com.jalleto.dianbo.module.common.share.ShareUtil;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.ImUtil;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.utils.MusicUtils;
import com.jalleto.dianbo.module.common.utils.PermissionUtils;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.common.views.dialog.ButtomListDialog;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.ChatMessageAdapter;
import com.jalleto.dianbo.module.goods.adapter.LiveUserAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.BlackListener;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.jalleto.dianbo.module.goods.model.GiftModel;
import com.jalleto.dianbo.module.goods.model.LiveAnchorModel;
import com.jalleto.dianbo.module.goods.model.LiveStartModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;
import com.jalleto.dianbo.module.goods.view.dialog.AnswerDialog;
import com.jalleto.dianbo.module.goods.view.dialog.BeautyDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShoppingGuideGoodsDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShoppingGuideInfoDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShowGuardianListDialog;
import com.jalleto.dianbo.module.goods.view.dialog.ShowPusherDialog;
import com.jalleto.dianbo.module.goods.view.dialog.StopDialog;
import com.jalleto.dianbo.module.goods.viewmodel.LiveViewModel;
import com.jalleto.dianbo.module.goods.widget.TextMsgInputDialog;
import com.calterel.lvb.ExtModel;
import com.calterel.lvb.GiftInfoModel;
import com.calterel.lvb.ImMessage;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.ImMessageFactory;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.UserInfo;
import com.calterel.lvb.liveroom.roomutil.widget.SwipeAnimationController;
import com.calterel.lvb.liveroom.ui.fragment.LiveRoomBeautyKit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ttpic.util.GsonUtils;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Besides the room listener, the class takes the goods-push, link-mic, list-item and blacklist
 * callbacks, so passing this into dialogs, adapters and the view model routes their events back
 * into the methods below.
 */
@Route(path = "/goods/live")
public class LiveActivity extends BaseBindingActivity<GoodsActivityLiveBinding> implements IMLVBLiveRoomListener, ShoppingGuideGoodsDialog.OnPushListener
        , LinkMicListener, BaseQuickAdapter.OnItemClickListener, BlackListener {
    /**
     * Holds anchors whose remote video has been opened; openLianmai adds an entry only when no
     * existing entry has the same userID, compared ignoring case.
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    /**
     * 是否需要先显示开始营业界面
     * true    显示开始营业界面，点击后开播
     * false   直接进入直播
     */
    private boolean mCreateRoom = false;
    /**
     * Push address read from the intent in init and handed to liveRoom.createRoom.
     */
    private String liveUrl;
    private LinearLayout mOperatorLayout;
    /**
     * Built in createRoom with the liveId as its room id; the id is replaced by the one the room
     * callback returns on success.
     */
    private RoomInfo mRoomInfo;
    private MLVBLiveRoom liveRoom;
    private RecyclerView mChatRecyclerView;    // 聊天列表
    private ChatMessageAdapter mChatMsgAdapter;
    private ArrayList<ImMessage> mChatMsgList;
    private LinearLayoutManager chatLayoutManger;
    private AnswerDialog answerDialog;
    /**
     * Per-second timer for an active link session; it is created together with mTask in initTimer,
     * and both are cancelled in onAnchorExit.
     */
    private Timer timer;
    private boolean mPusherMute = false;//本地声音是否静音
    private TXCloudVideoView videoView;
    private SalesmanInfoModel salesmanInfoModel;
    private Activity mActivity;
    private boolean mPendingLinkMicReq = false;
    private String coverPic;
    private TextMsgInputDialog mTextMsgInputDialog; //文字输入框
    /**
     * Set in createRoom; sendHeart and liveEnd subtract it from the current time to get the
     * broadcast length in seconds. sendHeart reads it without a null check, so createRoom must run
     * before the first heartbeat.
     */
    private Date startTimer;
    private Date backstageTime;//记录退到后台的时间 当回到界面的时间与记录的时间超过180秒后则调用主播下播接口
    private String liveId;
    /**
     * Comma-terminated list of user ids taken from type 21 messages, e.g. "12,34,"; getOutUserId
     * trims it for the heartbeat and a successful heartbeat empties it.
     */
    private StringBuffer outUserId;
    /**
     * Incremented once per onAnchorEnter and reported to both the heartbeat and the live-end
     * request.
     */
    private int connectNum; //连麦次数
    private CountDownTimer countDownTimer;//倒计时
    private TipDialog tipDialog;
    private Handler mHandler;
    private CommonPopDialog hintDialog;
    /**
     * timerLink drives the 45-second countdown for an invitation sent by sendlinkRequest;
     * resetTimer cancels it and puts countLink back to 45.
     */
    private Timer timerLink;
    private int countLink = 45;
    /**
     * Seconds elapsed in the current link session, raised by mTask and reset to 0 when the linked
     * user exits.
     */
    private int dateNum = 0;
    private TimerTask mTask;
    private ShoppingGuideGoodsDialog mShoppingGuideGoodsDialog;
    private ShowPusherDialog pusherDialog;
    /**
     * These three values are the states accepted by hideShowLoadingVideo; CONNECTION_STATUS is
     * also the Handler "what" for the link time display, while the Handler compares the literals
     * 2, 3 and 17 for its other cases.
     */
    private final static int CONNECTION_STATUS = 1;//数据  展示
    private final static int CONNECTIING_STATUS = 2;//连麦中
    private final static int CONNECTIING_END_STATUS = 3;//连麦结束 隐藏
    /**
     * Timeout that removes the queue head after 120 seconds; each sendNextLink call cancels the
     * previous one and posts a new one, and onAnchorEnter cancels it when the user actually joins.
     */
    private Runnable mLinkmicLRunnable;
    private SwipeAnimationController mSwipeAnimationController;
    /**
     * True while a StopDialog has paused the pusher; onResume resumes the pusher only while this
     * is false.
     */
    private boolean isTemporarilyPart = false;
    private MusicUtils musicUtils;
    /**
     * The user currently invited or linked; set on acceptance in requestJoinAnchor, in the answer
     * dialog's OK button and in sendlinkRequest, and read by the kick, push and cancel paths.
     */
    private AnchorInfo thisAnchorInfo;
    /**
     * Counts type 13 room messages and is sent with every heartbeat and with the live-end request.
     */
    private int visit = 0;//进入直播间人次

    /**
     * Camera and audio permission gates init: grant runs init, which builds the whole room, and
     * denial finishes the activity with nothing started.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        pointRequest();
        AndPermission.with(this)
                .runtime()
                .permission(new String[]{"android.permission.CAMERA"}, PermissionUtils.AUDIO)
                .onGranted(permissions -> {
                    init();
                }).onDenied(permissions -> {
            //拒绝的
            finish();
        }).start();
        musicUtils = MusicUtils.getInstance();
        outUserId = new StringBuffer("");
    }

    /**
     * 直播间埋点
     */
    private void pointRequest() {
        // Sends a "live_room" page-view event carrying the current user id, once per onCreate and
        // before permissions are asked.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserInfoCache.getInstance().getUserId());
        map.put("from_page", "1");
        map.put("success", 0);
        DataBuryingPointUtils.buryingPoint("live_room", "pv", "view", map);
    }

    /**
     * 播放音乐
     */
    private void startMusic() {
        // Plays the raw "call" sound as the ring for an incoming link request; every accept,
        // timeout, dismiss and kick path calls stopMusic to end it.
        musicUtils.playMusic(this, R.raw.call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_live;
    }

    @Override
    protected LiveViewModel getViewModel() {
        return new LiveViewModel(getBinding(), this, this);
    }

    /**
     * 下播弹框
     */
    private void showCloseDialog() {
        // Positions map to actions: 0 pauses for five minutes, 1 pauses for ten, and 2 asks for
        // confirmation before ending the live; the confirm dialog's cancel button keeps the stream
        // running.
        ButtomListDialog dialog = new ButtomListDialog(this).create();
        dialog.addButtomText("暂离5分钟", true, 0, ContextCompat.getColor(this, R.color.white));
        dialog.addButtomText("暂离10分钟", true, 1, ContextCompat.getColor(this, R.color.white));
        dialog.addButtomText("下播", true, 2, ContextCompat.getColor(this, R.color.white));
        dialog.setButtomListDialogListener(position -> {
            dialog.dismiss();
            if (position == 2) {
                new CommonPopDialog()
                        .setBodyMessage(R.string.goods_msg_live_end)
                        .setBodyCenter(true)
                        .setTitle(R.string.hint)
                        .setCancelContentColor(ContextCompat.getColor(this, R.color.dialog_blue))
                        .setCancelContent("继续营业")
                        .setSureButtonListener(v -> {
                            // Flag 0 marks this exit path; liveEnd only writes the flag to the
                            // log.
                            liveEnd("", "", 0);
                        })
                        .show(getSupportFragmentManager());
            } else if (position == 1) {
                showStopDialog(10);
            } else if (position == 0) {
                showStopDialog(5);
            }
        });
        dialog.show();
    }

    StopDialog stopDialog;

    /**
     * Pauses the pusher behind a countdown dialog, e.g. minutes 10 sets
     * liveRoom.setLeaveSeconds(600) first, then each tick from the dialog reports the remaining
     * seconds. The OK button resumes the pusher early. liveRoom is called unchecked here, so this
     * must only run after initData has created it.
     */
    private void showStopDialog(int minutes) {
        stopDialog = StopDialog.newInstance(minutes);
        stopDialog.setOnOkClickListener(v -> {
            stopDialog.dismiss();
            if (liveRoom != null) {
                isTemporarilyPart = false;
                liveRoom.resumePusher();
            }
        });
        stopDialog.setOnTimeListener(second -> liveRoom.setLeaveSeconds(second));
        liveRoom.setLeaveSeconds(minutes * 60);
        stopDialog.show(getSupportFragmentManager());
        liveRoom.pausePusher();
        // Set after pausing so that onResume, triggered when the dialog's activity focus changes
        // or the app returns, does not resume the stream while the dialog is still counting.
        isTemporarilyPart = true;
    }

    /**
     * Dispatches by view id; child (assistant) accounts get a toast instead of the action for
     * camera switch, share, messages, beauty, kick and the audience list.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_switch_camera) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                liveRoom.switchCamera();
            }
        } else if (view.getId() == R.id.loading_video_player) {

        } else if (view.getId() == R.id.live_info_layout) {
            // The profile dialog needs data from the getInfo(false) call made in init; taps before
            // it arrives are ignored, and later taps fetch a fresh copy and show it.
            if (salesmanInfoModel == null) {
                return;
            }
            getInfo(true);
        } else if (view.getId() == R.id.all_goods_iv) {
            Map<String, Object> map = new HashMap<>();
            map.put("success", 0);
            DataBuryingPointUtils.buryingPoint("product_list", "pv", "view", map);
            // The cart is emptied and the old dialog's cart observer removed before
            // mShoppingGuideGoodsDialog is replaced, so the previous instance stops reacting to
            // cart changes.
            ShoppingCartHelper.getInstance().cleanShoppingCartAllGoods();//清空已选商品
            removeGoodsCountObserver();
            // Type 1 dialog is the room-recommend mode; its dismiss callback reopens the same
            // dialog with setType(1). Integer.parseInt throws NumberFormatException if the cached
            // user id is not a plain integer.
            mShoppingGuideGoodsDialog = new ShoppingGuideGoodsDialog(
                    this,
                    Integer.parseInt(UserInfoCache.getInstance().getUserId()),
                    salesmanInfoModel,
                    () -> {
                        if (mShoppingGuideGoodsDialog != null) {
                            mShoppingGuideGoodsDialog.setType(1);
                            mShoppingGuideGoodsDialog.show();
                        }
                    }, 1
            );
            // Choosing a product closes the dialog and broadcasts it to the whole room through
            // sendRecommendMessage.
            mShoppingGuideGoodsDialog.setOnRecommendListener(goodsModel -> {
                mShoppingGuideGoodsDialog.dismiss();
                sendRecommendMessage(goodsModel);
            });
            mShoppingGuideGoodsDialog.show();
        } else if (view.getId() == R.id.loading_btn_help_buy) {
            ShoppingCartHelper.getInstance().cleanShoppingCartAllGoods();//清空已选商品

            Map<String, Object> map = new HashMap<>();
            map.put("success", 0);
            DataBuryingPointUtils.buryingPoint("shopping_list", "pv", "view", map);

            removeGoodsCountObserver();
            // Type 0 dialog is the buy-for-user mode; with this as push listener, its push action
            // lands in push(), which sends the cart to the linked user.
            mShoppingGuideGoodsDialog = new ShoppingGuideGoodsDialog(
                    this,
                    Integer.parseInt(UserInfoCache.getInstance().getUserId()),
                    salesmanInfoModel,
                    new BaseFragmentDialog.OnDismissListener() {
                        @Override
                        public void onDismissListener() {
                            if (mShoppingGuideGoodsDialog != null) {
                                mShoppingGuideGoodsDialog.setType(0);
                                mShoppingGuideGoodsDialog.show();
                            }
                        }
                    }, 0
            );
            mShoppingGuideGoodsDialog.setOnPushListener(this);
            mShoppingGuideGoodsDialog.show();
        } else if (view.getId() == R.id.btn_share) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                // Toggles the in-room share panel; the two share buttons inside it also hide it
                // after sharing.
                if (getBinding().llShare.startShareLayout.getVisibility() == View.VISIBLE) {
                    getBinding().llShare.startShareLayout.setVisibility(View.GONE);
                } else {
                    getBinding().llShare.startShareLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (view.getId() == R.id.btn_message) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                //消息 跳转到消息列表
                ARouter.getInstance()
                        .build("/user/message/list")
                        .navigation();
            }
        } else if (view.getId() == R.id.btn_close) {
            // While the link overlay is visible the anchor cannot leave; otherwise child accounts
            // only reset view model data and main accounts get the leave or pause choices.
            if (getBinding().loadingVideoLayout.getVisibility() == View.VISIBLE) {
                showToast("正在连麦中,禁止下播.");
            } else {
                //关闭
                if (UserInfoCache.getInstance().isChildLogin()) {
                    getBinding().getViewModel().resetData(liveRoom);
                } else {
                    showCloseDialog();
                }
            }
        } else if (view.getId() == R.id.start_buiness_btn_beauty || view.getId() == R.id.rtmproom_beauty_btn) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                BeautyDialog dialog = BeautyDialog.newInstance();
                dialog.setProxy(new LiveRoomBeautyKit(liveRoom));
                dialog.show(getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.btn_kick_out || view.getId() == R.id.loading_btn_halt/*取消*/) {
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                // If the stored current linker is thisAnchorInfo, that user gets a type 27 C2C
                // message, the overlay is hidden, the stored id is cleared and the invitation
                // countdown stops.
                mPendingLinkMicReq = false;
                musicUtils.stopMusic();
                String userId = (String) SPUtil.getData(SPUtil.CURRENT_LINKER_ID, "");
                if (EmptyUtil.isNotEmpty(userId) && thisAnchorInfo != null && userId.equals(thisAnchorInfo.userID)) {
                    sendC2CMessage(27, thisAnchorInfo.userID, null);//取消连麦
                    hideShowLoadingVideo(CONNECTIING_END_STATUS);//隐藏连麦信息
                    SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
                    resetTimer();
                }
                // Then the anchor is kicked from the link and onAnchorExit runs for the matching
                // queue entry, which dequeues it and moves on to the next waiting user.
                if (EmptyUtil.isNotEmpty(thisAnchorInfo)) {
                    if (thisAnchorInfo.userID == null) {
                        return;
                    }
                    liveRoom.kickoutJoinAnchor(thisAnchorInfo.userID);
                    // The loop breaks right after onAnchorExit because that call dequeues from the
                    // very list being iterated.
                    for (AnchorInfo anchorInfo : liveRoom.getLinkQueue().getList()) {
                        if (thisAnchorInfo.userID.equalsIgnoreCase(anchorInfo.userID)) {
                            onAnchorExit(anchorInfo);
                            break;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.btn_start_business) {
            //开始营业
            liveStart();
        } else if (view.getId() == R.id.btn_start_business_close) {
            //取消
            liveRoom.stopLocalPreview();
            // The listener is cleared before finishing so room callbacks stop reaching this
            // activity; no live has started yet, so liveEnd is not needed.
            liveRoom.setListener(null);
            finish();
        } else if (view.getId() == R.id.rl_defend_list) {
            //守护弹框
            if (liveRoom.getLinkQueue().getQueueLength() > 0) {
                // The guardian list is shown for the queue head, its id converted by
                // ImUtil.getUserId, or with an empty id when the queue is empty.
                ShowGuardianListDialog.newInstance(ImUtil.getUserId(liveRoom.getLinkQueue().getList().getFirst().userID)).show(getSupportFragmentManager());
            } else {
                ShowGuardianListDialog.newInstance("").show(getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.onlooker_num_tv || view.getId() == R.id.img_link || view.getId() == R.id.btn_queue) {
            //查看观看人数
            if (UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast("辅助账号不支持该操作哦");
            } else {
                // The dialog gets the queue's own list, the sorted audience list and this as
                // link-mic listener, so its actions come back through linkMic and reportAndBlock.
                List<AudienceInfo> sortAudienceList = getsortAudienceList();
                if (isFinishing()) {
                    return;
                }
                pusherDialog = ShowPusherDialog.newInstance(liveRoom.getLinkQueue().getList(), sortAudienceList, this);
                pusherDialog.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 重新排序获得用户列表（在线用户在前）
     */
    public List<AudienceInfo> getsortAudienceList() {
        // Copies the audience map values, splits them by isOnline, sorts each part with the view
        // model's sortByConsumerNum and concatenates, so all online viewers come before offline
        // ones. Example: {A offline, B online, C online} gives sorted(B, C) followed by A; an
        // empty map gives an empty list.
        List<AudienceInfo> list = new ArrayList<>();
        List<AudienceInfo> onlineList = new ArrayList<>();
        List<AudienceInfo> offlineList = new ArrayList<>();
        List<AudienceInfo> allList = new ArrayList<>();
        for (String key : liveRoom.getAudiences().keySet()) {
            list.add(liveRoom.getAudiences().get(key));
        }
        for (AudienceInfo audienceInfo : list) {
            if (audienceInfo.isOnline()) {
                onlineList.add(audienceInfo);
            } else {
                offlineList.add(audienceInfo);
            }
        }
        allList.addAll(getBinding().getViewModel().sortByConsumerNum(onlineList));
        allList.addAll(getBinding().getViewModel().sortByConsumerNum(offlineList));
        return allList;
    }

    /**
     * Broadcasts a type 8 message with command "CustomCCMsg" carrying the goods in its ext; on
     * success the same goods card is shown locally and hidden again by the Handler 15 seconds
     * later, on failure a popup appears.
     */
    private void sendRecommendMessage(GoodsModel goodsModel) {
        ImMessage message = new ImMessage();
        message.setType(8);
        ExtModel extModel = new ExtModel();
        extModel.setGoodsInfo(goodsModel);
        message.setExt(extModel);
        message.setCmd("CustomCCMsg");
        liveRoom.sendRoomTextMsg(message, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                new CommonPopDialog()
                        .setBodyMessage(R.string.goods_msg_send_fail)
                        .setTitle(R.string.hint)
                        .hideCancelButton()
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onSuccess() {
                ToastUtil.toastLongMessage("商品推荐成功!");
                showPushInfo(goodsModel);
            }
        });
    }

    /**
     * 创建房间
     */
    private void createRoom(String liveId) {
        // The start time is stored on both the activity and liveRoom before creating the room, so
        // heartbeats and the end request measure from this moment.
        startTimer = Calendar.getInstance().getTime();
        liveRoom.setStartTimer(startTimer);
        // Cleared first so the callbacks below never dismiss a tip dialog left over from an
        // earlier call.
        tipDialog = null;
        // When coming from the start-business button a blocking tip dialog covers creation; when
        // resuming directly the first heartbeat is sent instead.
        if (mCreateRoom) {
            tipDialog = PopUtils.getTipDialog(this);
            tipDialog.show();
        } else {
            sendHeart();
        }
        mRoomInfo = new RoomInfo();
        // Uses the same "2_" prefix as the main-account login id built in loginIm.
        mRoomInfo.roomCreator = "2_" + UserInfoCache.getInstance().getUserId();
        mRoomInfo.roomID = liveId;
        liveRoom.setSelfProfile(UserInfoCache.getInstance().getNickName(), UserInfoCache.getInstance().getHeadImageUrl());
        liveRoom.setBeautyStyle(0, 5, 3, 2);
        // Success stores the returned room id and, on the resume path only, broadcasts a type 25
        // message. Failure ends the live with flag 1 and shows an error dialog whose button
        // finishes the activity.
        liveRoom.createRoom(liveId, mRoomInfo.roomInfo, liveUrl, new CreateRoomCallback() {
            @Override
            public void onSuccess(final String roomID) {
                mRoomInfo.roomID = roomID;
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                Logger.e("创建房间成功");
                if (!mCreateRoom) {
                    sendMessageType(25);
                }
            }

            @Override
            public void onError(int errCode, final String errInfo) {
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                liveEnd("", " ", 1);
                errorGoBack("创建直播间错误", errCode, errInfo);
            }
        });
    }

    /**
     * Fetches the salesman profile; on success stores it, optionally shows the profile dialog,
     * then copies it everywhere through showUserInfo. A non-success reply only shows its message
     * as a toast.
     */
    private void getInfo(boolean isShow) {
        TipDialog tipDialog = PopUtils.getTipDialog(this);
        RxHttpUtils.createApi(GoodsApiService.class)
                .salesmanSalesmanInfo()
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<SalesmanInfoModel>>(this, tipDialog, null) {

                    @Override
                    protected void onSuccess(BaseModel<SalesmanInfoModel> model) {
                        if (model.isSuccess()) {
                            salesmanInfoModel = model.getData();
                            if (isShow) {
                                ShoppingGuideInfoDialog.newInstance(salesmanInfoModel)
                                        .show(getSupportFragmentManager());
                            }
                            showUserInfo(model.getData());
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Writes the profile into the header views, the IM avatar, UserInfoCache (whose name and
     * avatar later feed loginIm) and liveRoom's own profile; liveRoom must exist, which holds
     * because init calls initData before getInfo.
     */
    private void showUserInfo(SalesmanInfoModel salesmanInfoModel) {
        this.salesmanInfoModel = salesmanInfoModel;
        getBinding().liveInfoLayout.liveNameTv.setText(salesmanInfoModel.getNickname());
        BindingConfig.loadImage(getBinding().liveInfoLayout.liverAvatarIv, salesmanInfoModel.getAvatar(), R.drawable.default_head);
        IMUtils.updateUserAvatar(salesmanInfoModel.getAvatar());//更新头像
        UserInfoCache.getInstance().setHeadImageUrl(this, salesmanInfoModel.getAvatar());//头像
        UserInfoCache.getInstance().setNickName(this, salesmanInfoModel.getNickname());//昵称
        liveRoom.setSelfProfile(salesmanInfoModel.getNickname(), salesmanInfoModel.getAvatar());
        // The description line shows the current location's POI name, not anything from the
        // profile.
        getBinding().liveInfoLayout.businessDescTv.setText(LocationHelper.getInstance().getPoiName());
    }

    /**
     * 显示导购 在线人数
     * 底部聊天的发布框栏
     */
    private void showStartUI(String liveId) {
        // Switches from the start-business screen to the live controls.
        getBinding().startBusinessLayout.startBusinessLayout.setVisibility(View.GONE);
        getBinding().rightLayout.setVisibility(View.VISIBLE);
        // The link button appears only when the IS_SHOW_MICRO preference is 1; its default is 0.
        if ((int) SPUtil.getData(SPUtil.IS_SHOW_MICRO, 0) == 1) {
            getBinding().imgLink.setVisibility(View.VISIBLE);
        }
        getBinding().loadingVideoLayout.setVisibility(View.GONE);
        getBinding().headLayout.setVisibility(View.VISIBLE);
        getBinding().chatLayout.setVisibility(View.VISIBLE);
        getBinding().rlDefendList.setVisibility(View.VISIBLE); //显示守护列表详情
        // liveEnd returns early while liveId is empty, so a live can only be ended after this has
        // run.
        this.liveId = liveId;
    }

    /**
     * 开启直播
     */
    private void liveStart() {
        // Sends latitude and longitude to the start API; on success IM login starts with the
        // returned liveId, the chat is seeded and the live UI is shown.
        TipDialog tipDialog = PopUtils.getTipDialog(this);
        RxHttpUtils.createApi(GoodsApiService.class)
                .liveStart(LocationHelper.getInstance().getLatitude(), LocationHelper.getInstance().getLongitude())
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<LiveStartModel>>(this, tipDialog, null) {

                    @Override
                    protected void onSuccess(BaseModel<LiveStartModel> model) {
                        if (model.isSuccess()) {
                            // loginIm is asynchronous, so room creation may finish after the UI
                            // below has already switched.
                            loginIm(model.getData().getLiveId());
                            LiveStartModel liveStartModel = model.getData();
                            if (liveStartModel != null) {
                                if (liveStartModel.getSystemTips() != null) {
                                    // Each system tip becomes a chat item with sender "系统",
                                    // followed by the notice when it is non-empty.
                                    for (String tip : liveStartModel.getSystemTips()) {
                                        mChatMsgList.add(ImMessageFactory.createMessage(tip, "系统", 0));
                                    }
                                }
                                if (!StringUtils.isEmpty(liveStartModel.getNotice()))
                                    mChatMsgList.add(ImMessageFactory.createMessage(liveStartModel.getNotice(), "", 0));
                                // The hot value is seeded from the server before liveRoom's data
                                // is cleared for the new session.
                                liveRoom.setHotValueCount(liveStartModel.getHotValue());//点赞
                                mChatMsgAdapter.notifyDataSetChanged();
                                liveRoom.clearData();
                                showStartUI(model.getData().getLiveId());
                            }
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });

    }

    /**
     * 登陆TIM
     */
    private void loginIm(String liveId) {
        // Builds login credentials from UserInfoCache; after login, child accounts join the
        // existing room and main accounts create it.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // 腾讯云 IM SDKAppID
        // Child accounts log in with their studio id; main accounts use "2_" plus the user id, the
        // same form used as the room creator.
        if (UserInfoCache.getInstance().isChildLogin()) {
            loginInfo.userID = UserInfoCache.getInstance().getChildStudioId();
        } else {
            loginInfo.userID = "2_" + UserInfoCache.getInstance().getUserId();
        }
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        loginInfo.userName = UserInfoCache.getInstance().getNickName();
        loginInfo.userAvatar = UserInfoCache.getInstance().getHeadImageUrl();
        // Login failure shows an error dialog that finishes the activity.
        liveRoom.login(loginInfo, new LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                errorGoBack(getString(R.string.hint), errCode, errInfo);
            }

            @Override
            public void onSuccess() {
                if (UserInfoCache.getInstance().isChildLogin()) {
                    enterRoom();
                } else {
                    createRoom(liveId);
                }
            }
        });
    }

    /**
     * 进入房间（辅助账号）
     */
    private void enterRoom() {
        // 开始IMSDK进房流程
        String roomId = getIntent().getStringExtra("liveId");
        // The child account joins the room named by the intent's liveId, using CommonUtil to
        // derive the stream id and play address from its own user id.
        String mUserName = UserInfoCache.getInstance().getNickName();
        String mUserAvatar = UserInfoCache.getInstance().getHeadImageUrl();
        String mId = UserInfoCache.getInstance().getUserId();
        String liveUrl = CommonUtil.getLiveUrl(mId);
        liveRoom.setSelfProfile(mUserName, mUserAvatar);
        RoomInfo roomInfo = new RoomInfo(roomId, "", "", CommonUtil.getLiveId(mId), liveUrl, null);
        liveRoom.setRoomInfo(roomInfo);

        // The room's stream plays into the full-screen video view, since child accounts never
        // start a local preview in initData.
        liveRoom.enterRoom(roomId, getBinding().videoViewFullScreen, new EnterRoomCallback() {
            @Override
            public void onSuccess() {
                Logger.e("进入直播间成功");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Logger.e("进入直播间错误:errCode====>" + errCode + "\nerrInfo====>" + errInfo);
                // Only these two error codes end the live (flag 4); any other error is only
                // logged.
                if (errCode == 10015 || errCode == 10010) {
                    liveEnd("", "", 4);
                }
            }
        });
    }

    /**
     * 结束直播
     */
    private void liveEnd(String title, String message, int flag) {
        // Reports visits, duration in whole seconds, liveId and link count, then on success closes
        // the room, opens the finish page with the result and the given title and message, and
        // finishes. A failed reply leaves the activity running and shows a toast.
        Logger.e("下播数据统计--" + flag);
        // Nothing happens before showStartUI has stored a liveId.
        if (StringUtils.isEmpty(liveId)) {
            return;
        }
        Date endTime = Calendar.getInstance().getTime();
        long useTime = 0L;
        // Integer division drops the milliseconds, e.g. 330,500 ms elapsed reports 330; without a
        // start time it reports 0.
        if (startTimer != null)
            useTime = (endTime.getTime() - startTimer.getTime()) / 1000L;
        TipDialog tipDialog = PopUtils.getTipDialog(this);
        RxHttpUtils.createApi(CommonApiService.class)
                .liveEnd(visit, useTime, liveId, connectNum)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<LiveEndModel>>(this, tipDialog, null) {

                    @Override
                    protected void onSuccess(BaseModel<LiveEndModel> model) {
                        if (model.isSuccess()) {
                            close();
                            ARouter.getInstance().build("/goods/livingFinish")
                                    .withSerializable(Constants.Goods.LIVE_END_MODEL, model.getData())
                                    .withString("title", title)
                                    .withString("message", message)
                                    .withBoolean("needVideoAlert", model.getData().isNeedVideoAlert())
                                    .navigation();
                            finish();
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // close() detaches and exits the room first, then every remaining source of callbacks is
        // stopped: music, countdown, link timer, all Handler posts (including the 120-second queue
        // timeout and the 15-second goods hide), the invitation timer and the cart observer.
        close();
        if (musicUtils != null) {
            musicUtils.stopMusic();
        }
        if (liveRoom != null) {
            liveRoom.clearData();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        resetTimer();
        removeGoodsCountObserver();
        super.onDestroy();
    }

    /**
     * The goods dialog that is replaced or left behind stops watching the cart.
     */
    private void removeGoodsCountObserver() {
        if (mShoppingGuideGoodsDialog != null) {
            mShoppingGuideGoodsDialog.removeGoodsCountObserver();
        }
    }

    /**
     * Stops the preview and clears the listener before exitRoom; the exit result is only logged.
     */
    private void close() {
        if (liveRoom != null) {
            liveRoom.stopLocalPreview();
            liveRoom.setListener(null);
            liveRoom.exitRoom(new ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.i("[IM]", "exitRoom Success");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e("[IM]", "exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
                }
            });

            // Clearing the hot-value callback stops further heartbeats from being triggered by it.
            liveRoom.setHotValueRoomCallback(null);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Configures the window, reads the launch extras, builds the chat list, input dialog and share
     * handlers, then runs initData and getInfo(false).
     */
    private void init() {
        // Translucent status bar on API 19 and up; the next call keeps the screen on for the whole
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LocationHelper.getInstance().initLocation();

        // Launch extras: push address, share cover, previous alert count (default 0) and whether
        // to show the start-business screen first.
        liveUrl = getIntent().getStringExtra("liveUrl");
        coverPic = getIntent().getStringExtra("coverPic");
        alert_count = getIntent().getIntExtra("alertCount", 0);
        mActivity = this;
        View root = findViewById(R.id.ll_root);
        mOperatorLayout = (LinearLayout) root.findViewById(R.id.ll_live_bottom);
        root.findViewById(com.calterel.lvb.R.id.rtmproom_beauty_btn).setOnClickListener(this);
        // initData reads this same extra again.
        mCreateRoom = getIntent().getBooleanExtra("createRoom", false);
        mChatMsgList = new ArrayList<>();
        mChatMsgAdapter = new ChatMessageAdapter(mChatMsgList);
        getBinding().getViewModel().getLiveUserAdapter().setOnItemClickListener(this);
        mChatMsgAdapter.setOnItemClickListener(this);

        // 列表中的消息
        mChatRecyclerView = getBinding().chatRecylerview;
        // reverseLayout true puts index 0 at the bottom, so addMessageItem inserting at 0 shows
        // the newest message at the bottom of the list.
        chatLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mChatRecyclerView.setLayoutManager(chatLayoutManger);
        mChatRecyclerView.setAdapter(mChatMsgAdapter);
        RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(LiveActivity.this);
        RecyclerViewDivider divider = builder.size(UIUtil.dip2px(4))
                .build();
        divider.addTo(mChatRecyclerView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChatRecyclerView.getLayoutParams();
        // The chat list is as wide as the screen minus 88 dp.
        params.width = UIUtil.getScreenWidth() - UIUtil.dip2px(88);
        mChatRecyclerView.setLayoutParams(params);

        // Returning false lets the touch continue to the views underneath after the bottom bar is
        // shown and the input dialog closed.
        root.setOnTouchListener((v, event) -> {
            mOperatorLayout.setVisibility(View.VISIBLE);
            if (mTextMsgInputDialog != null) {
                mTextMsgInputDialog.dismiss();
            }
            return false;
        });

        // 主播开播分享
        getBinding().startBusinessLayout.rbPengyou.setOnClickListener(v -> {
            if (salesmanInfoModel == null) {
                return;
            }
            getBinding().startBusinessLayout.rbPengyou.setChecked(true);
            getBinding().startBusinessLayout.rbWxchat.setChecked(false);
            ShareUtil.shareWechatFriendCircle(this, new ShareInfoModel
                    .Builder()
                    .imgUrl(coverPic)
                    .content(String.format(getString(R.string.goods_live_share_format), salesmanInfoModel.getSalesmanNo()))
                    .build());
        });
        getBinding().startBusinessLayout.rbWxchat.setOnClickListener(v -> {
            if (salesmanInfoModel == null) {
                return;
            }
            getBinding().startBusinessLayout.rbWxchat.setChecked(true);
            getBinding().startBusinessLayout.rbPengyou.setChecked(false);
            ShareUtil.shareWechatFriend(this, new ShareInfoModel
                    .Builder()
                    .imgUrl(coverPic)
                    .content(String.format(getString(R.string.goods_live_share_format), salesmanInfoModel.getSalesmanNo()))
                    .build());
        });
        //主播直播间分享
        getBinding().llShare.rbPengyou.setOnClickListener(v -> {
            // The in-room share handlers also hide the share panel that btn_share opened.
            if (salesmanInfoModel == null) {
                return;
            }
            getBinding().llShare.rbPengyou.setChecked(true);
            getBinding().llShare.rbWxchat.setChecked(false);
            getBinding().llShare.startShareLayout.setVisibility(View.GONE);
            ShareUtil.shareWechatFriendCircle(this, new ShareInfoModel
                    .Builder()
                    .imgUrl(coverPic)
                    .content(String.format(getString(R.string.goods_live_share_format), salesmanInfoModel.getSalesmanNo()))
                    .build());
        });
        getBinding().llShare.rbWxchat.setOnClickListener(v -> {
            if (salesmanInfoModel == null) {
                return;
            }
            getBinding().llShare.rbWxchat.setChecked(true);
            getBinding().llShare.rbPengyou.setChecked(false);
            getBinding().llShare.startShareLayout.setVisibility(View.GONE);
            ShareUtil.shareWechatFriend(this, new ShareInfoModel
                    .Builder()
                    .imgUrl(coverPic)
                    .content(String.format(getString(R.string.goods_live_share_format), salesmanInfoModel.getSalesmanNo()))
                    .build());
        });

        // Touching the chat list brings back the bottom bar and lets the touch go on to the list.
        mChatRecyclerView.setOnTouchListener((v, event) -> {
            mOperatorLayout.setVisibility(View.VISIBLE);
            return false;
        });

        root.findViewById(com.calterel.lvb.R.id.rtmproom_chat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMsgDialog();
                showOnlinePushers(false);
            }
        });

        // One input dialog is created here and reused; each sent text goes to the room through
        // sendMessage.
        mTextMsgInputDialog = new TextMsgInputDialog(mActivity, com.calterel.lvb.R.style.InputDialog);
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                ImMessage message = ImMessageFactory.createText(msg);
                sendMessage(message);
            }
        });

        root.findViewById(R.id.loading_btn_help_buy).setOnClickListener(this);
        root.findViewById(R.id.btn_kick_out).setOnClickListener(this);

        // initData creates liveRoom and mHandler; getInfo runs after it because its success path
        // writes to liveRoom.
        initData();
        getInfo(false);
    }

    private void showInputMsgDialog() {
        // Stretches the input dialog to the display width and opens the soft keyboard with it.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }


    private void sendMessage(ImMessage message) {
        // Sets liveRoom's main id to the "2_" form of the user id before each send.
        liveRoom.setMainId("2_" + UserInfoCache.getInstance().getUserId());
        liveRoom.sendRoomTextMsg(message,new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                new CommonPopDialog()
                        .setBodyMessage(R.string.goods_msg_send_fail)
                        .setTitle(R.string.hint)
                        .hideCancelButton()
                        .show(getSupportFragmentManager());
                Logger.e("发送消息失败--" + errCode + "--" + errInfo);
            }

            @Override
            public void onSuccess() {
                // The message is added to the local chat list only after the room accepts it.
                addMessageItem(message);
            }
        });
    }

    private void addMessageItem(ImMessage message) {
        // Work is moved to the UI thread because room callbacks call this as well as clicks.
        mActivity.runOnUiThread(() -> {
            // Index 0 is the newest item, drawn at the bottom because of the reversed layout.
            mChatMsgAdapter.getData().add(0, message);
            mChatMsgAdapter.notifyDataSetChanged();
            // Scrolling is posted so it runs after the list has laid out the new item.
            mChatRecyclerView.post(() -> chatLayoutManger.smoothScrollToPosition(mChatRecyclerView, new RecyclerView.State(), 0));
        });
    }

    @Override
    protected void onPause() {
        // The ring sound is paused whenever the activity leaves the foreground.
        if (musicUtils != null) {
            musicUtils.pauseMusic();
        }
        super.onPause();
    }

    /**
     * Records when the activity stopped; onResume and the heartbeat callback compare against it to
     * find a 180-second absence.
     */
    @Override
    protected void onStop() {
        //记录退到后台时间 回到前台时若超过3分钟调用直播结束接口
        backstageTime = Calendar.getInstance().getTime();
        //退到后台时暂停推流
        if (mHandler != null) {
            // The pusher is paused only if the app is still in the background after 2,000 ms, so a
            // quick return keeps the stream running.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!AppUtils.isAppForeground(LiveActivity.this) && EmptyUtil.isNotEmpty(liveRoom)) {
                        liveRoom.pausePusher();
                    }
                }
            }, 2000);
        }
        super.onStop();
    }

    /**
     * Resumes the stream unless a StopDialog paused it, refreshes the unread badge and
     * re-registers the conversation listener, then ends the live if the absence exceeded 180
     * seconds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isTemporarilyPart keeps a deliberate pause in place across background and foreground
        // changes.
        if (!isTemporarilyPart && EmptyUtil.isNotEmpty(liveRoom)) {
            liveRoom.resumePusher();
        }
        // Starting from sequence 0 reloads the conversation list from its first page.
        getUnread(0);
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                // 有新会话
                updateConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                // 会话有变化
                updateConversation(conversationList);
            }
        });
        // Flag 2 marks the end caused by a long absence; on a first launch backstageTime is null
        // and the check is false.
        if (isAppForegroundTime()) {
            //大于3分钟
            liveEnd("", "", 2);
        }
        // Cleared on every resume, so only the time since the latest onStop is ever measured.
        backstageTime = null;
    }

    private void showOnlinePushers(boolean forceHide) {
        RelativeLayout onlinePushersList = (RelativeLayout) mActivity.findViewById(com.calterel.lvb.R.id.online_pushers_layout);
        if (forceHide && onlinePushersList.getVisibility() == View.VISIBLE) {
            return;
        }
        if (forceHide) {
            return;
        }
    }

    /**
     * Cache of C2C conversations used for the unread total, merged by updateConversation.
     */
    private List<V2TIMConversation> v2TIMConversationList = new ArrayList<>();

    /**
     * 获取未读
     */
    public void getUnread(long nextSeq) {
        // 拉取会话
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            // Requests 100 conversations per call and, while isFinished is false, calls getUnread
            // again with getNextSeq; when finished, that response's list goes to
            // updateConversation. Errors are ignored and the badge is left as it was.
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (!v2TIMConversationResult.isFinished()) {
                    getUnread(v2TIMConversationResult.getNextSeq());
                } else {
                    updateConversation(v2TIMConversationResult.getConversationList());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // 获取会话列表失败
            }
        });
    }

    /**
     * Merges incoming conversations into the cache by conversation id, keeping only C2C ones, then
     * shows the total unread count. Example: cache [A(2)] and input [A(0), B(3), group G(5)] leave
     * cache [A(0), B(3)] and a badge of 3.
     */
    private void updateConversation(List<V2TIMConversation> v2TIMConversationList) {

        // A cached entry with the same id is replaced in place; an unknown C2C entry is appended;
        // non-C2C entries are skipped.
        for (int i = 0; i < v2TIMConversationList.size(); i++) {
            V2TIMConversation conversation = v2TIMConversationList.get(i);
            boolean hasConversation = false;
            for (int j = 0; j < this.v2TIMConversationList.size(); j++) {

                V2TIMConversation oldConversation = this.v2TIMConversationList.get(j);
                if (oldConversation.getConversationID().equals(conversation.getConversationID())
                        && oldConversation.getType() == V2TIMConversation.V2TIM_C2C) {
                    //需要更新
                    hasConversation = true;
                    this.v2TIMConversationList.set(j, conversation);
                    break;
                }
            }
            if (!hasConversation) {
                if (conversation.getType() == V2TIMConversation.V2TIM_C2C) {
                    //需要更新
                    this.v2TIMConversationList.add(conversation);
                }
            }
        }
        //计算总数
        int unreadNum = 0;
        // The total covers the whole cache, not just this batch, so conversations not in this
        // update still count.
        for (V2TIMConversation conversation : this.v2TIMConversationList) {
            unreadNum += conversation.getUnreadCount();
        }
        // A zero total hides the badge instead of showing "0".
        if (unreadNum == 0) {
            getBinding().llLiveBottom.tvUnreadNum.setVisibility(View.GONE);
        } else {
            getBinding().llLiveBottom.tvUnreadNum.setVisibility(View.VISIBLE);
            getBinding().llLiveBottom.tvUnreadNum.setText(String.valueOf(unreadNum));
        }
    }

    private void initData() {
        mCreateRoom = getIntent().getBooleanExtra("createRoom", false);

        // Handler codes: CONNECTION_STATUS shows the link duration from msg.obj in seconds, 2
        // hides the goods card, 3 hides the queue button and may show the link button, 17 hides
        // the link overlay.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == CONNECTION_STATUS) {
                    //连麦的时间
                    getBinding().tvTime.setText(StringUtils.secondToTime(Long.parseLong(msg.obj.toString())));
                } else if (msg.what == 2) {
                    //隐藏商品展示
                    getBinding().goodsInfoLayout.goodsInfoLayout.setVisibility(View.GONE);
                } else if (msg.what == 3) {
                    //排队为空 隐藏排队按钮
                    getBinding().btnQueue.setVisibility(View.GONE);
                    if ((int) SPUtil.getData(SPUtil.IS_SHOW_MICRO, 0) == 1) {
                        getBinding().imgLink.setVisibility(View.VISIBLE);
                    }
                } else if (msg.what == 17) {
                    hideShowLoadingVideo(CONNECTIING_END_STATUS);
                }
            }
        };

        // liveRoom is a shared singleton, so this activity becomes its listener and close()
        // detaches it again.
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        // mHandler already exists at this point, which onRequestJoinAnchor and printGlobalLog rely
        // on.
        liveRoom.setListener(this);
        liveRoom.setAddress(LocationHelper.getInstance().getPoiName());
        // Rounds the corners of the small link video by the common_64_dp radius; setClipToOutline
        // below makes the rounding apply.
        getBinding().loadingVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimensionPixelOffset(R.dimen.common_64_dp));
            }
        });
        //点赞数变化时发送心跳
        liveRoom.setHotValueRoomCallback(new HotValueRoomCallback() {
            // Heartbeats go out while the app is in the foreground, or in the background until 180
            // seconds have passed since onStop; after that they stop, and the next onResume ends
            // the live.
            @Override
            public void onChange(int count) {
                if (AppUtils.isAppForeground(LiveActivity.this)) {
                    sendHeart();
                } else {
                    //在后台未超过3分钟时继续发送心跳
                    if (!isAppForegroundTime()) {
                        sendHeart();
                    }
                }
            }
        });
        getBinding().loadingVideoPlayer.setClipToOutline(true);
        videoView = (TXCloudVideoView) findViewById(com.calterel.lvb.R.id.video_view_full_screen);
        // Only main accounts preview the local camera; child accounts watch the room stream set up
        // in enterRoom.
        if (!UserInfoCache.getInstance().isChildLogin()) {
            liveRoom.startLocalPreview(true, videoView);
        }
        liveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), com.calterel.lvb.R.drawable.pause_publish));
        liveRoom.muteLocalAudio(mPusherMute);
        // With createRoom the start-business screen waits for btn_start_business; otherwise the
        // liveId from the intent is used right away and IM login starts.
        if (mCreateRoom) {
            getBinding().startBusinessLayout.startBusinessLayout.setVisibility(View.VISIBLE);
        } else {
            liveId = getIntent().getStringExtra("liveId");
            showStartUI(liveId);
            loginIm(liveId);
        }
    }

    /**
     * 回到前台 是否超过3分钟
     *
     * @return true 超过3分钟 flase 小于3分钟
     */
    private boolean isAppForegroundTime() {
        // Returns true only when backstageTime is set and more than 180 whole seconds have passed.
        boolean isTime = false;
        if (backstageTime == null) {
            isTime = false;
        } else {
            long time = Calendar.getInstance().getTime().getTime() - backstageTime.getTime();
            // Milliseconds become whole seconds by integer division, e.g. 181,500 ms gives 181 and
            // true, while 180,900 ms gives 180 and false.
            if ((int) time / 1000 > 180) {
                //大于3分钟
                isTime = true;
            }
        }
        return isTime;
    }

    private String getOutUserId() {
        // Drops the trailing comma, e.g. "7,9," gives "7,9"; an empty buffer gives "".
        if (outUserId.length() == 0) {
            return "";
        }
        return outUserId.substring(0, outUserId.length() - 1);
    }

    /**
     * How many alerts the server has shown; starts from the launch extra, is replaced by each
     * alert reply and is sent back as text in every heartbeat.
     */
    private int alert_count; //弹框提示的次数

    /**
     * 发送心跳
     */
    private void sendHeart() {
        // Duration in whole seconds since createRoom.
        long useTime = (Calendar.getInstance().getTime().getTime() - startTimer.getTime()) / 1000L;
        // 0 means the app is in the foreground and 1 means it is in the background when the
        // heartbeat is sent.
        int showBg = AppUtils.isAppForeground(this) ? 0 : 1;
        // The departed-user list fills two of the request's parameters.
        RxHttpUtils.createApi(CommonApiService.class)
                .sendHeart(visit, useTime, liveId, connectNum, getOutUserId(), alert_count + "", getOutUserId(), showBg)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<SendHeartModel>>(this) {

                    @Override
                    protected void onSuccess(BaseModel<SendHeartModel> model) {
                        // Only a successful reply empties outUserId, so after a failed request the
                        // same ids go out again with the next heartbeat.
                        if (model.isSuccess()) {
                            if (outUserId.length() > 0) {
                                Logger.e("outUserId1---" + outUserId.length() + "--" + outUserId.toString());
                                outUserId.delete(0, outUserId.length());
                            }
                            Logger.e("outUserId2---" + outUserId.length() + "--" + outUserId.toString());
                            showHintDialog(model.getData());
                        }
                    }
                });
    }

    /**
     * 顶部提示
     */
    private void showHintDialog(SendHeartModel model) {
        // Nothing is shown unless the reply asks for an alert; a kick ends the live with the
        // server's title and detail as flag 3.
        if (!model.isShowAlert()) {
            return;
        }
        if (model.isKick()) {
            liveEnd(model.getTitle(), model.getDetail(), 3);
            return;
        }
        // The server's count is stored so the next heartbeat reports it back.
        alert_count = model.getAlertCount();
        hintDialog = CommonPopDialog.create();
        // isKick is false here because the kick case has already returned, so setSureColose gets
        // false until countDown's onFinish passes true.
        hintDialog.setSureColose(model.isKick());
        hintDialog.setTitle(model.getTitle())
                .setCancelEnable(false)
                .setSureContent("关闭")
                .setBodyMessage(model.getDetail())
                .hideCancelButton()
                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
        // A positive window time starts a countdown on the dialog's button.
        if (model.getWindowTime() > 0) {
            // 弹窗可关闭前的倒计时(s)
            countDown(model.getWindowTime());
        }
    }

    /**
     * 倒计时
     *
     * @param time 时间
     */
    private void countDown(int time) {
        // Counts down in one-second steps, e.g. time 10 runs for 10,000 ms, labelling the button
        // with the remaining whole seconds and "关闭" at the end.
        if (time <= 0) {
            return;
        }
        // Each call replaces countDownTimer; onDestroy cancels whichever one is stored.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is changed only while the dialog is attached, so a dismissed dialog
                // is left alone.
                if (hintDialog != null && hintDialog.isAdded()) {
                    hintDialog.getSureBtn().setText((millisUntilFinished / 1000) + "s可关闭");
                }
            }

            @Override
            public void onFinish() {
                if (hintDialog != null && hintDialog.isAdded()) {
                    hintDialog.setSureColose(true);
                    hintDialog.getSureBtn().setText("关闭");
                }
            }
        }.start();
    }

    private void errorGoBack(String error, int code, String info) {
        // Code is appended in brackets, e.g. info "timeout" and code 10010 give "timeout[10010]".
        String errorContent = info + "[" + code + "]";
        CommonPopDialog
                .create()
                .setTitle(error)
                .setBodyMessage(errorContent)
                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Any room-level error shows the error dialog, whose button finishes the activity.
        errorGoBack("直播间错误", errCode, errMsg);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
        // Debug lines go through printGlobalLog, which posts them to mHandler.
        printGlobalLog("%s", log);
    }

    public void printGlobalLog(String format, final Object... args) {
        // Lines arriving before initData has created mHandler are dropped.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Each line is prefixed with the time, as "[HH:mm:ss] text".
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    Logger.e(String.format("[%s] %s\n", timeFormat.format(new Date()), String.format(format, args)));
                }
            });
        }
    }

    @Override
    public void onRoomDestroy(String roomID) {
        // The activity finishes without calling liveEnd when the room is dissolved.
        printGlobalLog("roomID=%s房间解散了", roomID);
        finish();
    }

    @Override
    public void onAnchorEnter(final AnchorInfo anchorInfo) {
        Logger.e("onAnchorEnter:" + GsonUtils.obj2Json(anchorInfo));
        // A joining user means the queue is in use, so the queue button is shown when it has
        // entries.
        if (liveRoom.getLinkQueue().getQueueLength() > 0) {
            getBinding().btnQueue.setVisibility(View.VISIBLE);
        }
        // Counted once per join, for the heartbeat and end statistics.
        connectNum++;
        // The joined user must not be removed by the 120-second timeout set in sendNextLink.
        mHandler.removeCallbacks(mLinkmicLRunnable);
        // The remote view opens after a 1,000 ms delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openLianmai(anchorInfo);
            }
        }, 1000);
    }

    @Override
    public void onAnchorExit(final AnchorInfo anchorInfo) {
        TXCLog.e("[IM]", "MergeVideoStream：onAnchorExit" + GsonUtils.obj2Json(anchorInfo));
        // A user still in the queue is removed, the remaining users get their new positions, the
        // dialog refreshes and the stored linker id is cleared if it was this user.
        if (liveRoom.getLinkQueue().findIndex(anchorInfo) > -1) {
            liveRoom.getLinkQueue().deQueue(anchorInfo);
            sendeQueueMessage();
            UserInOrOutRefreshDialogList();
            String userId = (String) SPUtil.getData(SPUtil.CURRENT_LINKER_ID, "");
            if (anchorInfo.userID.equals(userId)) {
                SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
            }
        }
        // The queue button disappears once the queue is empty.
        if (liveRoom.getLinkQueue().getQueueLength() == 0) {
            getBinding().btnQueue.setVisibility(View.GONE);
        }
        // Stops the small video, resets the duration and overlay, refreshes the link view and
        // clears the linker on liveRoom.
        liveRoom.stopRemoteView(anchorInfo);
        dateNum = 0;
        if (!UserInfoCache.getInstance().isChildLogin()) {
            getBinding().onlookerNumTv.setText(liveRoom.getAudienceCount() + "人");
        }
        // The time text goes back to the waiting hint.
        getBinding().tvTime.setText(getString(R.string.goods_live_conntioning_hint));
        getBinding().loadingVideoLayout.setVisibility(View.GONE);
        if (!UserInfoCache.getInstance().isChildLogin()) {
            getBinding().getViewModel().changeLianMaiView(liveRoom);
        }
        if (!UserInfoCache.getInstance().isChildLogin()) {
            getBinding().getViewModel().changeLianMaiView(liveRoom);
        }
        getBinding().getViewModel().changeLianMaiView(liveRoom);
        // Clearing the linker makes push() return early, as getLinkInfo() becomes null.
        liveRoom.setLinker(null);
        // Broadcasts a type 18 message and then a type 4 room message; both results are ignored.
        sendMessageType(18);
        ImMessage message = new ImMessage();
        message.setType(4);
        liveRoom.sendRoomTextMsg(message, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // initTimer creates timer and mTask together, so mTask is set whenever timer is.
        if (timer != null) {
            timer.cancel();
            mTask.cancel();
        }
        dateNum = 0;
        // The old timeout is dropped before sendNextLink invites the next user.
        mHandler.removeCallbacks(mLinkmicLRunnable);
        sendNextLink();
    }

    private void sendNextLink() {
        // Only one queue timeout exists at a time; the previous one is removed before a new one is
        // scheduled.
        if (mLinkmicLRunnable != null) {
            mHandler.removeCallbacks(mLinkmicLRunnable);
        }
        // An empty queue sends Handler message 3 to hide the queue button, and nothing else is
        // scheduled.
        if (liveRoom.getLinkQueue().isQueueEmpty()) {
            Message msg = new Message();
            msg.what = 3;
            mHandler.sendMessage(msg);
            return;
        }
        // The head stays in the queue while it is invited with a type 16 C2C message.
        AnchorInfo peek = liveRoom.getLinkQueue().getQueuePeek();
        sendC2CMessage(16, peek.userID, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // If the message cannot be delivered, that user is taken out of the queue and the
                // code moves on to the next person right away.
                liveRoom.getLinkQueue().deQueue(peek);
                UserInOrOutRefreshDialogList();
                sendNextLink();//失败通知下一个人
            }

            @Override
            public void onSuccess() {
                mPendingLinkMicReq = false;
            }
        });

        // 两分钟未处理则移出队列并通知下一个人
        mLinkmicLRunnable = new Runnable() {
            // The head is read again when this fires, so it removes whoever is first at that
            // moment, dismisses any answer dialog and invites the next user.
            @Override
            public void run() {
                AnchorInfo info = new AnchorInfo();
                // Only the userID is copied into a new AnchorInfo, which deQueue uses to remove
                // the matching entry.
                info.userID = liveRoom.getLinkQueue().getQueuePeek().userID;
                if (answerDialog != null) {
                    answerDialog.dismiss();
                }
                liveRoom.getLinkQueue().deQueue(info);
                UserInOrOutRefreshDialogList();
                sendNextLink();
            }
        };
        // The timeout is 120 × 1000 = 120,000 ms.
        mHandler.postDelayed(mLinkmicLRunnable, 120 * 1000);
    }

    /**
     * 显示或隐藏连麦蒙层
     *
     * @param state 1取消界面   2显示连麦视频   3隐藏
     */
    private void hideShowLoadingVideo(int state) {
        // Any state other than the three constants leaves the overlay unchanged.
        if (state == CONNECTION_STATUS) {
            getBinding().loadingVideoLayout.setVisibility(View.VISIBLE);
            getBinding().loadingLayout.setVisibility(View.VISIBLE); //连麦取消界面
            getBinding().loadingBtnHalt.setVisibility(View.VISIBLE);
            getBinding().loadingBtnHelpBuy.setVisibility(View.GONE);
            ((AnimationDrawable) getBinding().ivVoice.getDrawable()).start();
        } else if (state == CONNECTIING_STATUS) {
            getBinding().loadingVideoLayout.setVisibility(View.VISIBLE); //连麦界面
            getBinding().loadingBtnHalt.setVisibility(View.GONE);
            getBinding().loadingBtnHelpBuy.setVisibility(View.VISIBLE);
            getBinding().ivVoice.setVisibility(View.VISIBLE);
            ((AnimationDrawable) getBinding().ivVoice.getDrawable()).start();
            getBinding().loadingVideoPlayer.setVisibility(View.VISIBLE);
        } else if (state == CONNECTIING_END_STATUS) {
            // Hiding the outer layout hides the whole overlay; the voice animation is stopped so
            // it does not keep running.
            getBinding().loadingVideoLayout.setVisibility(View.GONE);
            ((AnimationDrawable) getBinding().ivVoice.getDrawable()).stop();

        }
    }

    /**
     * 开启连麦
     */
    private void openLianmai(final AnchorInfo anchorInfo) {
        // Requests without a user id are ignored.
        if (anchorInfo == null || anchorInfo.userID == null) {
            return;
        }
        // Each userID is recorded once, however many times the user enters.
        if (mPusherList != null) {
            boolean hasAnchor = false;
            for (AnchorInfo anchor : mPusherList) {
                if (anchorInfo.userID.equalsIgnoreCase(anchor.userID)) {
                    hasAnchor = true;
                    break;
                }
            }
            if (!hasAnchor) {
                mPusherList.add(anchorInfo);
            }
        }

        // Plays the user's stream into the small rounded player; the first frame switches the
        // overlay to state 2 and starts the duration timer.
        liveRoom.startRemoteView(anchorInfo, getBinding().loadingVideoPlayer, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                // initTimer runs only after playback begins, so the duration counts from the first
                // frame.
                hideShowLoadingVideo(CONNECTIING_STATUS);
                initTimer();
            }

            // A playback failure is treated as an exit; in start-business mode the user is also
            // kicked from the link.
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("[IM]", errInfo + "================" + errCode);
                onAnchorExit(anchorInfo);
                if (mCreateRoom) {
                    liveRoom.kickoutJoinAnchor(anchorInfo.userID);
                }
            }

            @Override
            public void onEvent(int id, Bundle extraInfo) {
                Log.e("[IM]", "========eventevent========");
            }
        });
        if (mPusherList != null && mPusherList.size() > 0) {
            showOnlinePushers(false);
        }
    }

    /**
     * 队列数量改变
     */
    private void sendeQueueMessage() {
        // Child accounts send no queue updates.
        if (UserInfoCache.getInstance().isChildLogin()) {
            return;
        }

        // Each queued user i, counting from 0, gets a type 5 C2C message after
        // setPendingAnchorCount(i), e.g. queue [A, B, C] sets 0, 1 and 2 before the messages to A,
        // B and C.
        if (liveRoom.getLinkQueue().getList() != null && liveRoom.getLinkQueue().getList().size() != 0) {
            for (int i = 0; i < liveRoom.getLinkQueue().getList().size(); i++) {
                liveRoom.setPendingAnchorCount(i);

                ImMessage message = new ImMessage();
                message.setType(5);

                // Send results are ignored.
                liveRoom.sendC2CCustomMsg(message, liveRoom.getLinkQueue().getList().get(i).userID, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
    }

    /**
     * Requests are posted to mHandler so requestJoinAnchor runs on the Handler's thread; mHandler
     * exists because initData creates it before setting this listener.
     */
    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchorInfo, final String reason) {
        // 观众请求上主播麦
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                requestJoinAnchor(anchorInfo, reason);
            }
        });
    }

    /**
     * synchronized keeps two requests from changing the queue and stored linker id at the same
     * time.
     */
    public synchronized void requestJoinAnchor(final AnchorInfo anchorInfo, final String s) {
        getBinding().imgLink.setVisibility(View.GONE);
        // CURRENT_LINKER_ID holds the user the anchor invited through linkMic, or "" when there is
        // none.
        String userId = (String) SPUtil.getData(SPUtil.CURRENT_LINKER_ID, "");

        // The "-10" reason is accepted only from the user the anchor invited; any other user is
        // refused with the "导播正在处理连麦" text and the stored id is cleared.
        if (EmptyUtil.isNotEmpty(s) && s.equals("-10")) {// 同意请求
            Logger.e("被主播挂断的用户ID--" + userId + "当前连麦的用户的id" + anchorInfo.userID);
            // The condition reduces to "no stored id, or a stored id that differs from this user".
            if (EmptyUtil.isEmpty(userId) || EmptyUtil.isNotEmpty(userId) && !userId.equals(anchorInfo.userID)) {
                Logger.e("被主播挂断的用户ID22--" + userId + "当前连麦的用户的id" + anchorInfo.userID);
                liveRoom.responseJoinAnchor(anchorInfo.userID, false, "导播正在处理连麦");
                SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
                resetTimer();
                return;
            }
            // On acceptance the invitation countdown is stopped, the avatar shown, the user set as
            // linker and the overlay switched to state 1 until the video begins.
            thisAnchorInfo = anchorInfo;
            liveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
            resetTimer();
            BindingConfig.loadImage(getBinding().loadingIvHeadimage, anchorInfo.userAvatar);
            getBinding().loadingIvHeadimage.setVisibility(View.VISIBLE);

            UserInfo userInfo = new UserInfo();
            userInfo.setName(thisAnchorInfo.userName);
            userInfo.setHeadUrl(thisAnchorInfo.userAvatar);
            userInfo.setUserId(thisAnchorInfo.userID);
            liveRoom.setLinker(userInfo);
            hideShowLoadingVideo(CONNECTION_STATUS);
        } else if (EmptyUtil.isNotEmpty(userId) && userId.equals(anchorInfo.userID)) {
            //说明是同一个人  要返回走
            liveRoom.responseJoinAnchor(anchorInfo.userID, false, "与导播正在连麦");
            // A request from the invited user without the "-10" reason is refused with the
            // "与导播正在连麦" text, and the stored id is cleared.
            SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
        } else {
            //排队
            if (liveRoom.getLinkQueue().findIndex(anchorInfo) == -1) {
                // A new user is queued; when the queue already had someone, they are refused with
                // "-8" and everyone gets their new position. Example: queue [A], B asks, queue
                // becomes [A, B] and B is refused with "-8".
                liveRoom.getLinkQueue().enQueue(anchorInfo);
                UserInOrOutRefreshDialogList();
                // Only the first user in an empty queue gets the ring and the answer dialog
                // straight away.
                if (liveRoom.getLinkQueue().getQueueLength() > 1) {
                    liveRoom.responseJoinAnchor(anchorInfo.userID, false, "-8");
                    sendeQueueMessage();//发送消息变更排队
                    return;
                }
                // The ring is stopped by the dialog's OK, timeout and dismiss handlers.
                startMusic();//播放提示音
                showAnswerDialog(anchorInfo);
                if (liveRoom.getLinkQueue().getQueueLength() > 0) {
                    getBinding().btnQueue.setVisibility(View.VISIBLE);
                }
            } else if (liveRoom.getLinkQueue().getQueuePeek().userID.equals(anchorInfo.userID)) {
                startMusic();//播放提示音
                showAnswerDialog(anchorInfo);
                if (liveRoom.getLinkQueue().getQueueLength() > 0) {
                    getBinding().btnQueue.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Non-cancelable dialog for the queue head: OK accepts the link, a timeout moves on to the
     * next user, and any dismiss stops the ring.
     */
    private void showAnswerDialog(final AnchorInfo anchorInfo) {
        answerDialog = AnswerDialog.newInstance(anchorInfo, this);
        answerDialog.setCancelable(false);
        answerDialog.setOnOkClickListener(new AnswerDialog.OnButtonClickListener() {
            @Override
            public void onClick(View view) {

                // Accepting records the user, answers yes, stores the user and room in
                // preferences, shows the avatar, sets the linker and switches the overlay to state
                // 1.
                thisAnchorInfo = anchorInfo;
                liveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                // The accepted user's id is saved under CURRENT_LIANMAI_ID, together with the
                // room's liveId under CURRENT_ROOM_ID.
                SPUtil.setData(SPUtil.CURRENT_LIANMAI_ID, anchorInfo.userID);
                SPUtil.setData(SPUtil.CURRENT_ROOM_ID, liveId);
                BindingConfig.loadImage(getBinding().loadingIvHeadimage, anchorInfo.userAvatar);
                getBinding().loadingIvHeadimage.setVisibility(View.VISIBLE);

                UserInfo userInfo = new UserInfo();
                userInfo.setName(thisAnchorInfo.userName);
                userInfo.setHeadUrl(thisAnchorInfo.userAvatar);
                userInfo.setUserId(thisAnchorInfo.userID);
                liveRoom.setLinker(userInfo);
                hideShowLoadingVideo(CONNECTION_STATUS);
                musicUtils.stopMusic();

                // If a StopDialog is still showing, it is dismissed, a type 24 message is
                // broadcast and the pusher resumed, so the link starts on a live stream.
                if (stopDialog != null && stopDialog.isAdded()) {
                    stopDialog.dismiss();
                    if (liveRoom != null) {
                        sendMessageType(24);
                        liveRoom.resumePusher();
                    }
                }
            }
        });
        // Timeout removes this user, refreshes the list, invites the next user and sends the new
        // positions.
        answerDialog.setOnTimeOutListener(() -> {
            musicUtils.stopMusic();
            liveRoom.getLinkQueue().deQueue(anchorInfo);
            UserInOrOutRefreshDialogList();
            mPendingLinkMicReq = false;
            sendNextLink();
            sendeQueueMessage();
        });
        answerDialog.setOnDismissListener(dialog -> musicUtils.stopMusic());
        // The dialog is shown only if it is not already showing.
        if (answerDialog != null && !(answerDialog.isShowing())) {
            answerDialog.show();
        }
    }

    /**
     * 连麦时间
     */
    private void initTimer() {
        // Starts the per-second link duration counter; delay 0 means the first update, showing 1
        // second, is sent right away.
        timer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the count goes to mHandler as a string and the text
                // is set on the Handler's thread.
                Message msg = mHandler.obtainMessage(CONNECTION_STATUS);
                dateNum++;
                msg.obj = "" + dateNum;
                mHandler.sendMessage(msg);
            }
        };
        // Ticks every 1,000 ms until onAnchorExit or onDestroy cancels it.
        timer.schedule(mTask, 0, 1000);
    }

    @Override
    public void onRecvRoomTextMsg(String userName, ImMessage message) {
        Log.e("[IM]", "====onRecvRoomTextMsg==>" + GsonUtils.obj2Json(message));
        if (message.getType() == 7) {//接收礼物消息
            GiftInfoModel giftInfo = message.getExt().getGiftInfo();
            GiftModel giftModel = new GiftModel();
            giftModel.setId(giftInfo.getId());
            giftModel.setImg(giftInfo.getImg());
            giftModel.setAnimation(giftInfo.getAnimation());
            giftModel.setGiftNum(giftInfo.getGiftNum());
            giftModel.setName(giftInfo.getName());

            // Gift fields and the sender's name and avatar are copied into a GiftModel, which
            // plays in the gift layout and the full-screen view and is added to the chat.
            giftModel.setUserName(message.getSender().getName());
            giftModel.setUserAvatar(message.getSender().getHeadUrl());

            getBinding().giftRootLayout.loadGift(giftModel);
            getBinding().allScreenGiftView.loadAllScreenGift(giftModel);
            addMessageItem(message);
        } else if (message.getType() == 13) {
            // Type 13 updates the audience count, adds the message to the chat, broadcasts type
            // 18, refreshes the link view and the dialog, and adds one to visit.
            if (!UserInfoCache.getInstance().isChildLogin()) {
                getBinding().onlookerNumTv.setText(liveRoom.getAudienceCount() + "人");
            }
            Logger.e("==========================");
            // From 20 viewers up the server count is used when it is not lower; otherwise the
            // count rises by one. Example: current 25, server 30 gives 30; server 22 keeps 25;
            // server 0 or missing gives 26.
            if (liveRoom.getAudienceCount() >= 20) {
                if (message.getExt() != null) {
                    RoomInfo roomInfo = message.getExt().getRoomInfo();
                    if (roomInfo != null) {
                        if (roomInfo.audienceCount == 0) {
                            liveRoom.setAudienceCount(liveRoom.getAudienceCount() + 1);
                        } else if (roomInfo.audienceCount < liveRoom.getAudienceCount()) {
                            liveRoom.setAudienceCount(liveRoom.getAudienceCount());
                        } else {
                            liveRoom.setAudienceCount(roomInfo.audienceCount);
                        }
                    } else {
                        liveRoom.setAudienceCount(liveRoom.getAudienceCount() + 1);
                    }
                } else {
                    liveRoom.setAudienceCount(liveRoom.getAudienceCount() + 1);
                }
            } else {
                // Below 20 the count becomes the local audience map size, when that size is at
                // most 20.
                if (liveRoom.getAudiencesSize() <= 20) {
                    liveRoom.setAudienceCount(liveRoom.getAudiencesSize());
                }
            }
            Log.e("LiveAudience", "用户队列大小2--" + liveRoom.getAudiences().size());
            for (String key : liveRoom.getAudiences().keySet()) {
                Log.e("LiveAudience", "用户队列大小2--" + liveRoom.getAudiences().get(key));
            }
            getBinding().onlookerNumTv.setText(liveRoom.getAudienceCount() + "人");
            addMessageItem(message);
            sendMessageType(18);
            if (!UserInfoCache.getInstance().isChildLogin()) {
                getBinding().getViewModel().changeLianMaiView(liveRoom);
            }
            // Every type 13 message adds one visit for the heartbeat and end statistics.
            visit++;
            //刷新上麦弹框人数统计
            UserInOrOutRefreshDialogList();
        } else if (message.getType() == 19) {
            // Types 19 and 20 show or hide the overlay avatar; 20 also loads the sender's avatar
            // into it.
            getBinding().loadingIvHeadimage.setVisibility(View.VISIBLE);
        } else if (message.getType() == 20) {
            getBinding().loadingIvHeadimage.setVisibility(View.GONE);
            BindingConfig.loadImage(getBinding().loadingIvHeadimage, message.getSender().getHeadUrl());
        } else if (message.getType() == 21) {
            UserInfo userInfo = message.getSender();
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.userID = userInfo.getUserId();
            // Type 21: the sender's converted id is appended with a comma for the next heartbeat,
            // e.g. "12,".
            outUserId.append(ImUtil.getUserId(anchorInfo.userID) + ",");
            // A queued sender is removed, the overlay hidden, a toast shown if an invitation was
            // active, the next user invited and positions resent.
            if (liveRoom.getLinkQueue().findIndex(anchorInfo) > -1) {
                liveRoom.getLinkQueue().deQueue(anchorInfo);
                UserInOrOutRefreshDialogList();
                hideShowLoadingVideo(CONNECTIING_END_STATUS);
                String id = (String) SPUtil.getData(SPUtil.CURRENT_LINKER_ID, "");
                if (EmptyUtil.isNotEmpty(id)) {
                    ToastUtils.showToast(getString(R.string.goods_user_end_linked));
                }
                sendNextLink();
                sendeQueueMessage();
            }
            // An open answer dialog for this same sender is closed and its ring stopped.
            if (answerDialog != null && answerDialog.isShowing()) {
                if (answerDialog.getUserId().equals(userInfo.getUserId())) {
                    answerDialog.dismiss();
                    musicUtils.stopMusic();
                    answerDialog = null;
                }
            }
            if (liveRoom.getLinkQueue().getQueueLength() == 0) {
                getBinding().btnQueue.setVisibility(View.GONE);
            }
            // The stored linker id is cleared whether or not the sender was queued.
            SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
        } else if (message.getType() == 14) {
            // Type 14: refreshes the link view, queue button and count, and closes an answer
            // dialog that belongs to the sender.
            UserInfo userInfo = message.getSender();
            AudienceInfo audienceInfo = new AudienceInfo();
            audienceInfo.userID = userInfo.getUserId();
            audienceInfo.userAvatar = userInfo.getHeadUrl();
            audienceInfo.userName = userInfo.getName();

            if (!UserInfoCache.getInstance().isChildLogin()) {
                getBinding().getViewModel().changeLianMaiView(liveRoom);
            }
            if (liveRoom.getLinkQueue().getQueueLength() == 0) {
                getBinding().btnQueue.setVisibility(View.GONE);
            }
            if (!UserInfoCache.getInstance().isChildLogin()) {
                getBinding().onlookerNumTv.setText(liveRoom.getAudienceCount() + "人");
            }
            // Both checks clear the pending flag; the second also stops the ring and dismisses the
            // dialog when it is showing.
            if (answerDialog != null) {
                if (answerDialog.getUserId().equals(audienceInfo.userID)) {
                    mPendingLinkMicReq = false;
                }
                if (answerDialog.isShowing() && answerDialog.getUserId().equals(audienceInfo.userID)) {
                    mPendingLinkMicReq = false;
                    musicUtils.stopMusic();
                    answerDialog.dismiss();
                }
            }
            AnchorInfo anchorInfo = new AnchorInfo();

            anchorInfo.userID = userInfo.getUserId();
            // A queued sender behind the head is simply removed and the others get their new
            // positions.
            if (liveRoom.getLinkQueue().findIndex(anchorInfo) != -1) {
                // This local variable is the queue head and hides the field of the same name; the
                // kick below uses the field, while onAnchorExit gets the head.
                AnchorInfo thisAnchorInfo = liveRoom.getLinkQueue().getQueuePeek();
                if (thisAnchorInfo == null || EmptyUtil.isEmpty(thisAnchorInfo.userID) || !thisAnchorInfo.userID.equals(anchorInfo.userID)) {
                    liveRoom.getLinkQueue().deQueue(anchorInfo);
                    UserInOrOutRefreshDialogList();
                    sendeQueueMessage();

                } else {
                    mPendingLinkMicReq = false;
                    musicUtils.stopMusic();
                    // When the sender is the head, the current link is kicked, onAnchorExit runs,
                    // the sender is removed and the next user invited.
                    if (EmptyUtil.isNotEmpty(this.thisAnchorInfo) && this.thisAnchorInfo.userID != null) {
                        liveRoom.kickoutJoinAnchor(this.thisAnchorInfo.userID);
                        TXCLog.d("TAG", "MergeVideoStream：收到用户退麦消息14执行onAnchorExit");
                        onAnchorExit(thisAnchorInfo);
                    }
                    // onAnchorExit has already removed a head that was in the queue, so this
                    // second deQueue applies only if it is still there.
                    liveRoom.getLinkQueue().deQueue(anchorInfo);
                    UserInOrOutRefreshDialogList();
                    sendNextLink();
                    sendeQueueMessage();

                }
            }

            // The updated audience state goes out as type 18 and the dialog refreshes.
            sendMessageType(18);
            UserInOrOutRefreshDialogList();
        } else if (message.getType() == 1 || message.getType() == 9 || message.getType() == 15
                || message.getType() == 17 || message.getType() == 22) {//接收消息
            // These types are plain chat items added to the list.
            addMessageItem(message);
        } else if (message.getType() == 28) {
            // Type 28: a queued sender is removed, the overlay hidden, a refusal toast shown, the
            // countdown stopped, the next user invited and positions resent.
            UserInfo userInfo = message.getSender();
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.userID = userInfo.getUserId();
            if (liveRoom.getLinkQueue().findIndex(anchorInfo) > -1) {
                liveRoom.getLinkQueue().deQueue(anchorInfo);
                UserInOrOutRefreshDialogList();
                hideShowLoadingVideo(CONNECTIING_END_STATUS);
                ToastUtils.showToast(getString(R.string.goods_user_refuse_linked));
                resetTimer();
                sendNextLink();
                sendeQueueMessage();
            }
            if (liveRoom.getLinkQueue().getQueueLength() == 0) {
                getBinding().btnQueue.setVisibility(View.GONE);
            }
            SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");

        } else if (message.getType() == 8) {
            Logger.e("子账号发送商品 主账号展示11");
            // The message is serialized and parsed again with a TypeToken so that its ext comes
            // back as a typed GoodsModel, which is then shown as the goods card.
            Type type = new TypeToken<ImMessage<GoodsModel>>() {
            }.getType();
            ImMessage<GoodsModel> goodsModelImMessage = new Gson().fromJson(new Gson().toJson(message), type);
            ExtModel<GoodsModel> ext = goodsModelImMessage.getExt();
            GoodsModel goodsInfo = ext.getGoodsInfo();
            showPushInfo(goodsInfo);

        } else if (message.getType() == 18) {
            Logger.e("子账号接收18消息");
            // Type 18: each UserInfo in the room info becomes an AudienceInfo; the count text and
            // the onlooker strip are set from that room info, and ext and room info are read
            // without null checks.
            List<UserInfo> audiences = message.getExt().getRoomInfo().audiences;
            List<AudienceInfo> audienceInfos = new ArrayList<>();
            for (UserInfo info : audiences) {
                AudienceInfo audienceInfo = new AudienceInfo();
                audienceInfo.online = info.isOnline();
                audienceInfo.userLevel = info.getLevel();
                audienceInfo.userID = info.getUserId();

                audienceInfo.userAvatar = info.getHeadUrl();
                audienceInfo.userName = info.getName();
                audienceInfo.allowReceiveLink = info.isAllowReceiveLink();
                audienceInfos.add(audienceInfo);
            }
            getBinding().onlookerNumTv.setText(message.getExt().getRoomInfo().audienceCount + "人");
            getBinding().getViewModel().addOnlookerToLayout(audienceInfos);
            Logger.e("子账号接收18消息111" + message.getExt().getRoomInfo().audienceCount);

        }
    }

    /**
     * 发送消息
     */
    private void sendMessageType(int messageType) {
        // Child accounts never broadcast type messages; a main account's failure shows a popup.
        if (UserInfoCache.getInstance().isChildLogin()) {
            return;
        }
        ImMessage result = new ImMessage();
        result.setType(messageType);
        liveRoom.sendRoomTextMsg(result, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {

            @Override
            public void onError(int errCode, String errInfo) {
                new CommonPopDialog()
                        .setBodyMessage(R.string.goods_msg_send_fail)
                        .setTitle(R.string.hint)
                        .hideCancelButton()
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 发送C2C消息
     */
    private void sendC2CMessage(int messageType, String userId, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // Wraps the optional callback so callers can pass null when they do not need the result.
        ImMessage result = new ImMessage();
        result.setType(messageType);
        liveRoom.sendC2CCustomMsg(result, userId, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onAudienceEnter(final AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }


    /**
     * Left empty so the back key neither finishes the activity nor ends the stream; leaving goes
     * through btn_close.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void push() {
        // Sending goods needs both a current user and a linker on liveRoom; otherwise nothing is
        // sent.
        if (thisAnchorInfo == null) {
            return;
        } else {
            ImMessage message = new ImMessage();
            message.setType(10);
            ArrayList<GoodsModel> goodsModels = ShoppingCartHelper.getInstance()
                    .getShoppingCartGoods(Integer.parseInt(UserInfoCache.getInstance().getUserId()));
            ExtModel extModel = new ExtModel<GoodsModel>();
            extModel.setBuyInfoList(goodsModels);
            message.setExt(extModel);
            // getLinkInfo is null after onAnchorExit clears the linker.
            if (liveRoom.getLinkInfo() == null) {
                return;
            }
            // The cart for the numeric user id is sent as a type 10 C2C message to the linked
            // user; on success the cart is emptied and the goods dialog closed.
            liveRoom.sendC2CCustomMsg(message, liveRoom.getLinkInfo().getUserId(), new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    ToastUtil.toastShortMessage("推送商品失败!");
                }

                @Override
                public void onSuccess() {
                    Log.e("[IM]", "发送消息");
                    ToastUtil.toastShortMessage("已将商品推送给对方结算");
                    ShoppingCartHelper.getInstance().cleanShoppingCartAllGoods();
                    if (mShoppingGuideGoodsDialog != null) {
                        mShoppingGuideGoodsDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 商品展示
     */
    private void showPushInfo(GoodsModel goodsInfo) {
        // Fills the goods card with name, cover and formatted price, then hides it after 15
        // seconds.
        Logger.e("子账号发送商品 主账号展示22");
        getBinding().goodsInfoLayout.goodsInfoLayout.setVisibility(View.VISIBLE);
        getBinding().goodsInfoLayout.goodsTvGoodsName.setText(goodsInfo.getGoodsName());
        BindingConfig.loadImage(getBinding().goodsInfoLayout.goodsIvImage, goodsInfo.getCoverUrl());
        getBinding().goodsInfoLayout.goodsTvGoodsPrice.setText(StringUtils.changePrice(StringUtils.priceFormat(goodsInfo.getPrice(), true)));
        // 15 × 1000 = 15,000 ms until Handler message 2 hides the card.
        mHandler.sendEmptyMessageDelayed(2, 15 * 1000);//15秒后
    }

    //刷新上麦弹框列表
    public void UserInOrOutRefreshDialogList() {
        // Works only while the audience dialog is attached; it rebuilds the sorted audience list
        // and the queue and posts them as an Event with code 65634.
        if (pusherDialog != null && pusherDialog.isAdded()) {
            LiveAnchorModel liveAnchorModel = new LiveAnchorModel();
            liveAnchorModel.setAllList(getsortAudienceList());
            liveAnchorModel.setAnchorInfos(liveRoom.getLinkQueue().getList());
            if (liveRoom.getLinkQueue().getList() != null && liveRoom.getLinkQueue().getList().size() > 0) {
                // The queue head is marked as the current link id; with an empty queue no id is
                // set.
                liveAnchorModel.setCurrentLinkId(liveRoom.getLinkQueue().getList().get(0).userID);
            }
            EventBusUtils.sendEvent(new Event<>(65634, liveAnchorModel));
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // currentId is the queue head's id, or "" when the queue is empty, and is passed with
        // every profile request.
        String currentId = "";
        LinkedList<AnchorInfo> list = liveRoom.getLinkQueue().getList();
        if (list != null && list.size() > 0) {
            currentId = list.get(0).userID;
        }
        // A chat item is turned into an AudienceInfo from its sender, taking online status from
        // the audience map when the sender is in it.
        if (adapter instanceof ChatMessageAdapter) {
            ImMessage imMessage = (ImMessage) adapter.getData().get(position);
            if (imMessage != null) {
                UserInfo sender = imMessage.getSender();
                if (sender != null) {
                    AudienceInfo audienceInfo = new AudienceInfo();
                    audienceInfo.setAllowReceiveLink(sender.isAllowReceiveLink());
                    audienceInfo.setUserName(sender.getName());
                    audienceInfo.setUserID(sender.getUserId());
                    audienceInfo.setUserAvatar(sender.getHeadUrl());
                    AudienceInfo info = liveRoom.getAudiences().get(sender.getUserId());
                    if (info != null) {
                        audienceInfo.setOnline(info.isOnline());
                    }
                    audienceInfo.setUserLevel(sender.getLevel());
                    getBinding().getViewModel().getUserInfo(ImUtil.getUserId(sender.getUserId()), audienceInfo, currentId);
                }
            }
        } else if (adapter instanceof LiveUserAdapter) {
            // Audience list items are used directly, but only when they have a user id.
            AudienceInfo audienceInfo = (AudienceInfo) adapter.getData().get(position);
            if (audienceInfo != null && !EmptyUtil.isEmpty(audienceInfo.getUserID())) {
                getBinding().getViewModel().getUserInfo(ImUtil.getUserId(audienceInfo.getUserID()), audienceInfo, currentId);
            }
        }
    }


    @Override
    public void linkMic(AudienceInfo audienceInfo) {
        //主播进行连麦操作
        Logger.e("当前连麦请求的用户：" + audienceInfo.getUserID());
        // The target is stored before anything else because requestJoinAnchor later accepts a
        // "-10" reply only from this stored id.
        SPUtil.setData(SPUtil.CURRENT_LINKER_ID, audienceInfo.getUserID());
        if (pusherDialog != null && pusherDialog.isAdded()) {
            pusherDialog.dismiss();
        }
        // Mode 0 asks the view model whether linking is allowed and passes its answer to
        // sendlinkRequest.
        getBinding().getViewModel().canLinkMic(audienceInfo, 0, (info, active) -> {
            sendlinkRequest(info, active);
        });

    }

    @Override
    public void reportAndBlock(AudienceInfo audienceInfo) {
        //举报并拉黑
        Logger.e("当前reportAndBlock：" + audienceInfo.getUserID());
        // Mode 1 is used for report and block, with no callback.
        getBinding().getViewModel().canLinkMic(audienceInfo, 1, null);
    }

    /**
     * 连接请求可以连麦
     *
     * @param audienceInfo
     * @param canLinkMic
     */
    private void sendlinkRequest(final AudienceInfo audienceInfo, boolean canLinkMic) {
        // The invitation goes ahead only when the second argument is false; true shows the
        // goods_user_no_link_mic toast.
        if (!canLinkMic) {
            // A user who does not accept links is refused before anything changes.
            if (audienceInfo.isAllowReceiveLink() == false) {
                ToastUtils.showToast(getString(R.string.goods_user_unlinked));
                return;
            }
            if (liveRoom.getLinkQueue().getQueueLength() > 0) {//暂不支持多人连麦
                ToastUtils.showToast(getString(R.string.goods_has_link_anchor));
                return;
            }
            // The audience fields are copied into an AnchorInfo, which becomes thisAnchorInfo, and
            // the overlay switches to state 1 with the user's avatar.
            AnchorInfo info = new AnchorInfo();
            info.userID = audienceInfo.getUserID();
            info.userName = audienceInfo.getUserName();
            info.userAvatar = audienceInfo.getUserAvatar();
            info.userLevel = audienceInfo.getUserLevel();
            thisAnchorInfo = info;
            hideShowLoadingVideo(CONNECTION_STATUS);
            BindingConfig.loadImage(getBinding().loadingIvHeadimage, info.userAvatar);
            getBinding().loadingIvHeadimage.setVisibility(View.VISIBLE);
            // A user not yet queued is added and sent a type 26 C2C invitation; if that send
            // fails, the next queued user is invited instead.
            if (liveRoom.getLinkQueue().findIndex(info) == -1) {
                liveRoom.getLinkQueue().enQueue(info);
                UserInOrOutRefreshDialogList();
                // 消息通知用户进行上麦操作
                sendC2CMessage(26, audienceInfo.getUserID(), new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        sendNextLink();
                    }

                    @Override
                    public void onSuccess() {
                        mPendingLinkMicReq = false;
                    }
                });
            }

            // The Timer is reused while it exists and recreated after resetTimer has set it to
            // null.
            if (timerLink == null) {
                timerLink = new Timer();
            }
            // This ticks every second after a 1 s delay, counting countLink down from 45. At zero,
            // the request has timed out. The code then resets the timer and, through mHandler
            // because this runs on the timer thread, hides the link overlay (message 17), removes
            // the user from the queue, and moves on to the next user.
            timerLink.schedule(new TimerTask() {
                @Override
                public void run() {
                    Logger.e("连麦倒计时---" + countLink);
                    countLink--;
                    if (countLink <= 0) {
                        resetTimer();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(17);
                            mHandler.post(() -> {
                                liveRoom.getLinkQueue().deQueue(info);
                                UserInOrOutRefreshDialogList();
                                ToastUtils.showToast(getString(R.string.goods_user_nolinked));
                                SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
                                sendNextLink();
                                sendeQueueMessage();
                            });
                        }
                    }
                }
            }, 1000, 1000);


        } else {
            ToastUtils.showToast(getString(R.string.goods_user_no_link_mic));
        }
    }

    DialogCustom linkDialog;

    /**
     * 退出连麦
     */
    private void showLinkingDialog() {
        // Confirmation to end the current link; the sure button sends the type 27 cancel, clears
        // the stored id, stops the countdown, kicks the user and runs onAnchorExit, then resends
        // queue positions.
        if (isFinishing()) {
            return;
        }
        // Nothing is shown once the activity is finishing, or when the created dialog reports it
        // is already showing.
        linkDialog = DialogCustom.create(this);
        if (linkDialog.isShowing()) {
            return;
        }
        linkDialog.hideTitle()
                .setBodyMessage(getString(R.string.goods_user_is_linking))
                .setBodyCenter(true)
                .setBodyMessageColor(ContextCompat.getColor(this, R.color.black90))
                .setBodyMessageSize(16f)
                .setSureContent(getString(R.string.goods_sure))
                .setSureContentColor(ContextCompat.getColor(this, R.color.btn_start_color))
                .setSureButtonListener(v -> {
                    mPendingLinkMicReq = false;
                    if (thisAnchorInfo != null) {
                        SPUtil.setData(SPUtil.CURRENT_LINKER_ID, "");
                        sendC2CMessage(27, thisAnchorInfo.userID, null);//取消连麦
                    }
                    resetTimer();
                    if (EmptyUtil.isNotEmpty(thisAnchorInfo) && thisAnchorInfo.userID != null) {
                        liveRoom.kickoutJoinAnchor(thisAnchorInfo.userID);
                        // The loop breaks right after onAnchorExit because that call dequeues from
                        // the list being iterated.
                        for (AnchorInfo anchorInfo : liveRoom.getLinkQueue().getList()) {
                            if (thisAnchorInfo.userID.equalsIgnoreCase(anchorInfo.userID)) {
                                onAnchorExit(anchorInfo);
                                break;
                            }
                        }
                    }
                    sendeQueueMessage();
                })
                .setCancelContent(R.string.goods_dismiss)
                .setSureContentColor(ContextCompat.getColor(this, R.color.dialog_blue))
                .show();
    }

    /**
     * 重置连麦时间
     */
    public void resetTimer() {
        // Called from the UI and from the countdown's own Timer thread; java.util.Timer allows
        // cancel from inside its task, and the running task completes.
        if (timerLink != null) {
            timerLink.cancel();
            // A cancelled java.util.Timer cannot schedule again, so it is dropped and
            // sendlinkRequest creates a new one.
            timerLink = null;
            // Restored to 45 so the next invitation gets the full 45 seconds.
            countLink = 45;
        }
    }

    @Override
    public void blackAnchor(String userId) {
        //拉入黑名单
        sendC2CMessage(12, userId, null);
    }

}
