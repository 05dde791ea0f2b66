/*
 * Runs one live room for the app: it logs in to IM, pushes the local camera, plays the room and
 * linked-user streams, and keeps the room's state. login registers the IM message and group
 * listeners once. createRoom opens the group only after the pusher reports its first push, while
 * enterRoom joins the group and then plays the room's mixed stream. Incoming custom messages are
 * parsed as JSON: link-mic commands go to onLinkMic, and numeric-typed ImMessage bodies go to
 * deliver, which updates the audience map and hot value before notifying the listener. mCurrRoomID
 * filters incoming group and link-mic messages, so the room-entry calls must set it first.
 */
package com.calterel.lvb.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calterel.lvb.ExtModel;
import com.calterel.lvb.ImMessage;
import com.calterel.lvb.ImMessageType;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.LinkQueue;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间: IM 登录, 房间 (an IM group named by the room id), 房间消息 and C2C 消息 carrying
 * {@link ImMessage} JSON, 连麦信令 (C2C {"cmd":"linkmic","data":{"type":"request" | "response" |
 * "join" | "quit" | "kickout", ...}}), the local pusher and the linked users' players (LiteAV),
 * and the room's state: audience, link queue, linked user, hot value.
 */

public class MLVBLiveRoom {

    private static final String TAG = "MLVBLiveRoom";

    /** Command name of link-mic signalling messages. */
    private static final String CMD_LINK_MIC = "linkmic";
    /** Link-mic message type of a kick; the message list shows it as "[结束连麦]". */
    private static final String TYPE_KICKOUT = "kickout";

    /**
     * The single instance, created by the first sharedInstance call and kept for the life of the
     * process.
     */
    private static MLVBLiveRoom sInstance;

    private final Context mAppContext;
    /**
     * One Gson serves both ways: it encodes outgoing ImMessage and link-mic bodies and decodes
     * incoming ones. By default it drops null fields from the JSON it writes.
     */
    private final Gson mGson = new Gson();
    /** The logged-in user, set once IM login succeeds. */
    private LoginInfo mSelfInfo;
    /**
     * Results that are known at once are posted here, so the callback runs on the main thread
     * after the call has returned. These are: no room to exit, not in a room, and a rejected
     * link-mic URL.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    private IMLVBLiveRoomListener.HotValueRoomCallback mHotValueRoomCallback;
    /** The room entered or created, null outside a room. */
    private String mCurrRoomID;
    private boolean mPreviewing;
    /** Whether this user created the current room (and dismisses it on exit). */
    private boolean mIsCreator;
    /**
     * Guards startImListening, so repeated logins register the IM listeners only once.
     */
    private boolean mImListening;
    private TXLivePusher mPusher;
    private TXCloudVideoView mPreviewView;
    private boolean mFrontCamera = true;
    /**
     * Holds two kinds of player. The room stream from enterRoom is keyed by room id, and linked
     * users from startRemoteView are keyed by user id. exitRoom stops every player in the map.
     */
    private final Map<String, TXLivePlayer> mPlayers = new HashMap<>();
    private final LinkQueue mLinkQueue = new LinkQueue();
    /**
     * Insertion-ordered, so roomState lists viewers in order of first entry. A re-entering viewer
     * replaces the value but keeps its original position.
     */
    private final Map<String, AudienceInfo> mAudiences = new LinkedHashMap<>();
    /**
     * A count the caller sets and sends with the room state. It is separate from the online count
     * that getAudiencesSize computes.
     */
    private int mAudienceCount;
    private UserInfo mLinker;
    /**
     * Sent as text in the msg of each queue-position message; it is not changed by sending.
     */
    private int mPendingAnchorCount;
    private String mSelfName;
    private String mSelfAvatar;
    /** The id this user's messages go out under (a sub-account speaks for the main account). */
    private String mMainId;
    private String mAddress;
    private Date mStartTimer;
    private int mLeaveSeconds;
    private int mHotValue;
    private RoomInfo mRoomInfo;

    private MLVBLiveRoom(Context context) {
        mAppContext = context;
    }

    /**
     * Synchronized, so two first calls cannot create two instances. The context passed on later
     * calls is ignored.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so the singleton does not hold an Activity. If it
            // cannot be obtained, the given context is used.
            Context appContext = context == null ? null : context.getApplicationContext();
            sInstance = new MLVBLiveRoom(appContext != null ? appContext : context);
        }
        return sInstance;
    }

    /**
     * 登录 IM. The callback is called on the main thread.
     */
    public void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        // A null loginInfo fails with -1 straight away, and IM is never called.
        if (loginInfo == null) {
            if (callback != null) {
                callback.onError(-1, "loginInfo is null");
            }
            return;
        }
        V2TIMManager.getInstance().login(loginInfo.userID, loginInfo.userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Stored only on success; createRoom refuses to run while this is still null.
                mSelfInfo = loginInfo;
                // Listeners are registered only after a successful login. Calling this again does
                // nothing.
                startImListening();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "IM login failed: " + code + " " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 踢出指定房间的连麦用户: sends the user a C2C link-mic kick message for roomId.
     */
    public void kickoutRoomJoinAnchor(String roomId, final String userId) {
        // Unlike kickoutJoinAnchor, this names the room explicitly instead of using mCurrRoomID.
        // The receiver's onLinkMic ignores it unless that room is its current one. With roomId
        // "r1" the payload is {"cmd":"linkmic","data":{"type":"kickout","roomID":"r1"}}, and
        // LinkedHashMap keeps that key order.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", TYPE_KICKOUT);
        data.put("roomID", roomId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cmd", CMD_LINK_MIC);
        body.put("data", data);
        byte[] payload = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        // The outcome is only logged; the caller gets no result.
        V2TIMManager.getInstance().sendC2CCustomMessage(payload, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.d(TAG, "kickout sent to " + userId);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "kickout to " + userId + " failed: " + code + " " + desc);
            }
        });
    }

    /**
     * 设置房间事件回调; null stops the events.
     */
    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /**
     * 设置热度值回调; null stops the heat updates.
     */
    public void setHotValueRoomCallback(IMLVBLiveRoomListener.HotValueRoomCallback callback) {
        mHotValueRoomCallback = callback;
    }

    /**
     * 停止本地预览
     */
    public void stopLocalPreview() {
        mPreviewing = false;
        // Forgetting the view means a later createRoom does not restart the camera preview.
        mPreviewView = null;
        if (mPusher != null) {
            mPusher.stopCameraPreview(true);
        }
    }

    /**
     * 离开房间: stops pushing and playing, dismisses the room's group when this user created it,
     * else leaves it; the callback is called on the main thread.
     */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // The room id and creator flag are snapshotted before being cleared. The group call still
        // uses the old values, but from here on group messages for this room are dropped, and this
        // user's own dismiss does not fire onRoomDestroy.
        final String roomID = mCurrRoomID;
        final boolean creator = mIsCreator;
        mCurrRoomID = null;
        mIsCreator = false;
        mPreviewing = false;
        // Pushing stops, but the pusher object is kept and reused by the next createRoom or
        // preview.
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        for (TXLivePlayer player : mPlayers.values()) {
            player.stopPlay(true);
        }
        mPlayers.clear();
        // When not in a room, success is posted with no IM call.
        if (roomID == null) {
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
            return;
        }
        V2TIMCallback result = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom " + roomID);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
        // The creator dismisses the group, which makes the other members get onGroupDismissed.
        // Everyone else just quits it.
        if (creator) {
            V2TIMManager.getInstance().dismissGroup(roomID, result);
        } else {
            V2TIMManager.getInstance().quitGroup(roomID, result);
        }
    }

    // ---------------------------------------------------------------- room

    /**
     * 创建房间 (主播): starts pushing to pushUrl, then opens the room's IM group roomId. A room
     * this user already owns (back to the room) is joined again.
     */
    public void createRoom(final String roomId, final String roomInfo, String pushUrl,
                           final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // The callback is called directly here and later, so it must be non-null. Without a login
        // the call fails with -1 before the pusher is touched.
        if (mSelfInfo == null) {
            callback.onError(-1, "IM 未登录");
            return;
        }
        final TXLivePusher pusher = pusher();
        // This replaces any earlier push listener; it reacts only until the first decisive event.
        pusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                // The IM group is opened only after the first PUSH_BEGIN, so a push that never
                // starts creates no room.
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    // The listener is removed on the first begin or error. Later pusher events,
                    // such as a second begin after a reconnect, therefore cannot open the group
                    // again or report an error after success.
                    pusher.setPushListener(null);
                    openGroup(roomId, roomInfo, callback);
                } else if (event < 0) {
                    pusher.setPushListener(null);
                    callback.onError(event, param == null ? "推流失败" : param.getString(TXLiveConstants.EVT_DESCRIPTION));
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // The preview restarts on the view last given to startLocalPreview, unless
        // stopLocalPreview cleared it.
        if (mPreviewView != null) {
            pusher.startCameraPreview(mPreviewView);
        }
        // A non-zero return means the pusher refused the URL at once. The error then reaches the
        // callback on the caller's thread.
        if (pusher.startPusher(pushUrl) != 0) {
            pusher.setPushListener(null);
            callback.onError(-2, "推流地址不合法: " + pushUrl);
        }
    }

    private void openGroup(final String roomId, String roomInfo, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // The room is an AVChatRoom group whose group id is roomId, with roomInfo passed as the
        // group's name.
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, roomId, roomInfo,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String groupID) {
                        roomOpened(groupID, callback);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // If creation fails but this user is already a member of roomId, the room
                        // is treated as reopened. Otherwise the push started for it is stopped and
                        // the IM error is passed on.
                        if (V2TIMManager.getInstance().isGroupMember(roomId, mSelfInfo.userID)) {
                            roomOpened(roomId, callback);
                        } else {
                            if (mPusher != null) {
                                mPusher.stopPusher();
                            }
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    private void roomOpened(String roomId, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Set on both paths, including the rejoin path, so exitRoom will dismiss the group.
        mCurrRoomID = roomId;
        mIsCreator = true;
        callback.onSuccess(roomId);
    }

    /** 房间信息 of the room to enter (its play URL). */
    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
    }

    /**
     * 进入房间 (辅助账号): joins the room's group and plays the room's stream into videoView;
     * success once the stream plays. Errors: the IM's (10015 no such room) or the player's.
     */
    public void enterRoom(final String roomId, final TXCloudVideoView videoView,
                          final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Joins with an empty request message.
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The room id is set when the join succeeds, before the stream plays. Room
                // messages are therefore delivered even if playback later fails.
                mCurrRoomID = roomId;
                mIsCreator = false;
                // The play URL comes from the last setRoomInfo call. If none was made, null is
                // passed to startPlay.
                String playUrl = mRoomInfo == null ? null : mRoomInfo.mixedPlayURL;
                TXLivePlayer player = new TXLivePlayer(mAppContext);
                player.setPlayerView(videoView);
                player.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                        // The listener stays attached, so every later PLAY_BEGIN or negative event
                        // calls the callback again.
                        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                            callback.onSuccess();
                        } else if (event < 0) {
                            callback.onError(event, "播放失败");
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle status) {
                    }
                });
                if (player.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV) != 0) {
                    callback.onError(-2, "播放地址不合法: " + playUrl);
                    return;
                }
                // The player is stored under the room id only when startPlay accepted the URL.
                // exitRoom stops it there.
                mPlayers.put(roomId, player);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    // ---------------------------------------------------------------- pusher

    private TXLivePusher pusher() {
        // Created on first use and reused afterwards. Every pusher method in this class goes
        // through here, so they all act on one pusher.
        if (mPusher == null) {
            mPusher = new TXLivePusher(mAppContext);
        }
        return mPusher;
    }

    /** 开启本地预览 */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mPreviewView = view;
        mPreviewing = true;
        // The camera is chosen in the config before the preview starts, so the preview opens that
        // camera.
        pusher().getConfig().setFrontCamera(frontCamera);
        pusher().startCameraPreview(view);
    }

    public void switchCamera() {
        pusher().switchCamera();
        // Read back from the config after switching, so the field follows the camera actually in
        // use.
        mFrontCamera = pusher().getConfig().getFrontCamera();
    }

    public void muteLocalAudio(boolean mute) {
        pusher().setMute(mute);
    }

    /** 暂停推流时推送的图片 */
    public void setCameraMuteImage(Bitmap bitmap) {
        pusher().getConfig().setPauseImg(bitmap);
    }

    public void pausePusher() {
        pusher().pausePusher();
    }

    public void resumePusher() {
        pusher().resumePusher();
    }

    /** The pusher's beauty manager: every beauty setting goes to it. */
    public TXBeautyManager getBeautyManager() {
        return pusher().getBeautyManager();
    }

    /** The local pusher (its state: pushing, paused, muted). */
    public TXLivePusher getPusher() {
        return pusher();
    }

    /** 美颜: style (0 光滑 1 自然 2 朦胧) and the levels 0..9. */
    public void setBeautyStyle(int style, int beauty, int whiteness, int ruddiness) {
        TXBeautyManager manager = getBeautyManager();
        manager.setBeautyStyle(style);
        manager.setBeautyLevel(beauty);
        manager.setWhitenessLevel(whiteness);
        manager.setRuddyLevel(ruddiness);
    }

    // ---------------------------------------------------------------- link mic

    /**
     * 播放连麦用户的画面 (his accelerate URL) into view.
     */
    public void startRemoteView(final AnchorInfo anchorInfo, TXCloudVideoView view,
                                final IMLVBLiveRoomListener.PlayCallback callback) {
        // Any earlier player for the same user is stopped first, which keeps one player per user
        // id.
        stopRemoteView(anchorInfo);
        TXLivePlayer player = new TXLivePlayer(mAppContext);
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    callback.onBegin();
                } else if (event < 0) {
                    callback.onError(event, "播放连麦画面失败");
                } else {
                    callback.onEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // Link-mic streams are played with the accelerated RTMP type from the anchor's
        // accelerateURL.
        if (player.startPlay(anchorInfo.accelerateURL, TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC) != 0) {
            // The error is posted so it arrives on the main thread after this method returns. No
            // player is stored.
            mMainHandler.post(() -> callback.onError(-1, "连麦播放地址不合法: " + anchorInfo.accelerateURL));
            return;
        }
        // Stored under the user id, where stopRemoteView and exitRoom find it.
        mPlayers.put(anchorInfo.userID, player);
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        // A null anchor or user id is ignored.
        if (anchorInfo == null || anchorInfo.userID == null) {
            return;
        }
        TXLivePlayer player = mPlayers.remove(anchorInfo.userID);
        if (player != null) {
            player.stopPlay(true);
        }
    }

    /** 回复连麦请求: accept, or refuse with a reason ("-8" = queued). */
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        // Refusing with reason "-8" gives data {"type":"response","roomID":<current
        // room>,"result":"reject","reason":"-8"}.
        Map<String, Object> data = linkData("response");
        data.put("result", agree ? "accept" : "reject");
        data.put("reason", reason);
        sendLinkMic(userId, data);
    }

    /** 踢出连麦用户 of the current room. */
    public void kickoutJoinAnchor(String userId) {
        sendLinkMic(userId, linkData(TYPE_KICKOUT));
    }

    public LinkQueue getLinkQueue() {
        return mLinkQueue;
    }

    /** 当前连麦的用户, null when nobody is linked. */
    public void setLinker(UserInfo linker) {
        mLinker = linker;
    }

    public UserInfo getLinkInfo() {
        return mLinker;
    }

    /** The queue position the next queue message (type 5) tells its receiver. */
    public void setPendingAnchorCount(int count) {
        mPendingAnchorCount = count;
    }

    private Map<String, Object> linkData(String type) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        // Outside a room this is null, and Gson leaves the key out. The receiver's onLinkMic then
        // accepts the message whatever room it is in.
        data.put("roomID", mCurrRoomID);
        return data;
    }

    private void sendLinkMic(final String userId, Map<String, Object> data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cmd", CMD_LINK_MIC);
        body.put("data", data);
        // Failures are only logged; the callers of sendLinkMic get no result.
        V2TIMManager.getInstance().sendC2CCustomMessage(mGson.toJson(body).getBytes(StandardCharsets.UTF_8), userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "link-mic message to " + userId + " failed: " + code + " " + desc);
                    }
                });
    }

    // ---------------------------------------------------------------- messages

    public void setSelfProfile(String userName, String avatarUrl) {
        mSelfName = userName;
        mSelfAvatar = avatarUrl;
    }

    public void setMainId(String mainId) {
        mMainId = mainId;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    private UserInfo self() {
        UserInfo self = new UserInfo();
        // Each field is chosen on its own. The main id, name and avatar set by the setters win,
        // and otherwise the login info's values are used. The id is the one the room sees as the
        // message's sender.
        self.setUserId(mMainId != null ? mMainId : mSelfInfo == null ? null : mSelfInfo.userID);
        self.setName(mSelfName != null ? mSelfName : mSelfInfo == null ? null : mSelfInfo.userName);
        self.setHeadUrl(mSelfAvatar != null ? mSelfAvatar : mSelfInfo == null ? null : mSelfInfo.userAvatar);
        self.setOnline(true);
        return self;
    }

    /**
     * 发送房间消息 to everyone in the room; an audience sync (type 18) carries the room's state.
     */
    public void sendRoomTextMsg(ImMessage message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // Outside a room the error is posted and nothing is sent. The callback must be non-null.
        if (mCurrRoomID == null) {
            mMainHandler.post(() -> callback.onError(-1, "不在房间中"));
            return;
        }
        // A sender the caller set is kept; only a missing one is filled in from self().
        if (message.getSender() == null) {
            message.setSender(self());
        }
        // An audience sync keeps the caller's ext, or creates a new one, and overwrites its
        // roomInfo with a fresh snapshot.
        if (message.getType() == ImMessageType.TYPE_AUDIENCE_SYNC) {
            ExtModel ext = message.getExt() == null ? new ExtModel() : message.getExt();
            ext.setRoomInfo(roomState());
            message.setExt(ext);
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(mGson.toJson(message).getBytes(StandardCharsets.UTF_8),
                mCurrRoomID, 0, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    /** 发送 C2C 消息 to userId; a queue message (type 5) carries his place in the queue. */
    public void sendC2CCustomMsg(ImMessage message, String userId, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (message.getSender() == null) {
            message.setSender(self());
        }
        // For a queue message, any msg the caller set is replaced. With mPendingAnchorCount 3 the
        // receiver gets msg "3".
        if (message.getType() == ImMessageType.TYPE_QUEUE_POSITION) {
            message.setMsg(String.valueOf(mPendingAnchorCount));
        }
        // Unlike room messages, C2C messages are sent even when not in a room.
        V2TIMManager.getInstance().sendC2CCustomMessage(mGson.toJson(message).getBytes(StandardCharsets.UTF_8), userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    /**
     * Builds a new snapshot each time. Viewers are copied into new UserInfo objects, offline ones
     * included, so later changes to mAudiences do not alter a sent state.
     */
    private RoomInfo roomState() {
        RoomInfo info = new RoomInfo();
        info.roomID = mCurrRoomID;
        // The creator is the login user id, even when a main id is set for outgoing messages.
        info.roomCreator = mSelfInfo == null ? null : mSelfInfo.userID;
        info.audienceCount = mAudienceCount;
        info.address = mAddress;
        // Epoch milliseconds of the start time, or 0 when no start time is set.
        info.startTime = mStartTimer == null ? 0 : mStartTimer.getTime();
        info.leaveSeconds = mLeaveSeconds;
        info.audiences = new ArrayList<>();
        for (AudienceInfo audience : mAudiences.values()) {
            UserInfo user = new UserInfo();
            user.setUserId(audience.userID);
            user.setName(audience.userName);
            user.setHeadUrl(audience.userAvatar);
            user.setLevel(audience.userLevel);
            user.setCost(audience.cost);
            user.setOnline(audience.online);
            user.setAllowReceiveLink(audience.allowReceiveLink);
            info.audiences.add(user);
        }
        return info;
    }

    private void startImListening() {
        if (mImListening) {
            return;
        }
        mImListening = true;
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                // Every C2C custom message is handled, whatever the current room.
                onC2CMessage(sender.getUserID(), new String(customData, StandardCharsets.UTF_8));
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                // Messages from other groups are dropped. When mCurrRoomID is null, equals is
                // false, so none pass.
                if (groupID.equals(mCurrRoomID)) {
                    onRoomMessage(sender.getUserID(), new String(customData, StandardCharsets.UTF_8));
                }
            }
        });
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                // Only members react. The creator has already cleared mCurrRoomID in exitRoom
                // before dismissing.
                if (groupID.equals(mCurrRoomID) && !mIsCreator) {
                    // Clearing the room id stops further messages of the dismissed group from
                    // being delivered.
                    mCurrRoomID = null;
                    if (mListener != null) {
                        mListener.onRoomDestroy(groupID);
                    }
                }
            }
        });
    }

    /**
     * Returns null rather than throwing. Malformed JSON makes the Gson parser throw a
     * RuntimeException, which is caught here, and valid JSON that is not an object, such as an
     * array or a number, is also rejected.
     */
    private static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Only a numeric type counts as an ImMessage: {"type":6,"msg":"3"} passes, while {"type":"6"}
     * and a body without a type do not.
     */
    private static boolean isImMessage(JsonObject body) {
        JsonElement type = body.get("type");
        return type != null && type.isJsonPrimitive() && type.getAsJsonPrimitive().isNumber();
    }

    private void onRoomMessage(String senderId, String json) {
        JsonObject body = parse(json);
        // Room messages that are not ImMessage JSON are logged and dropped.
        if (body == null || !isImMessage(body)) {
            Log.w(TAG, "room message not understood: " + json);
            return;
        }
        deliver(senderId, mGson.fromJson(body, ImMessage.class));
    }

    private void onC2CMessage(String senderId, String json) {
        JsonObject body = parse(json);
        if (body == null) {
            return;
        }
        JsonElement cmd = body.get("cmd");
        // The link-mic check comes first, so a body with cmd "linkmic" and an object data is
        // handled as link-mic even if it also has a numeric type.
        if (cmd != null && CMD_LINK_MIC.equals(cmd.getAsString()) && body.get("data") != null && body.get("data").isJsonObject()) {
            onLinkMic(senderId, body.getAsJsonObject("data"));
        } else if (isImMessage(body)) {
            deliver(senderId, mGson.fromJson(body, ImMessage.class));
        } else if (mListener != null) {
            // Any other JSON object is passed on raw, with its cmd as the command name and no
            // sender name or avatar.
            mListener.onRecvRoomCustomMsg(mCurrRoomID, senderId, null, null, cmd == null ? null : cmd.getAsString(), json);
        }
    }

    private static String string(JsonObject data, String name) {
        JsonElement e = data.get(name);
        // A missing or JSON-null field gives null; a primitive is returned as text, so 5 becomes
        // "5".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void onLinkMic(String senderId, JsonObject data) {
        String type = string(data, "type");
        String roomID = string(data, "roomID");
        // The message is dropped when there is no listener, no type, or a roomID naming a room
        // other than the current one. A message with no roomID passes in any room.
        if (mListener == null || type == null || (roomID != null && !roomID.equals(mCurrRoomID))) {
            return;
        }
        AnchorInfo anchor = new AnchorInfo();
        anchor.userID = senderId;
        AudienceInfo known = mAudiences.get(senderId);
        // The name and avatar sent in the message win. Otherwise they come from the sender's entry
        // in mAudiences, while the level always comes from that entry, defaulting to 0.
        anchor.userName = string(data, "userName") != null ? string(data, "userName") : known == null ? null : known.userName;
        anchor.userAvatar = string(data, "userAvatar") != null ? string(data, "userAvatar") : known == null ? null : known.userAvatar;
        anchor.userLevel = known == null ? 0 : known.userLevel;
        anchor.accelerateURL = string(data, "accelerateURL");
        switch (type) {
            case "request":
                mListener.onRequestJoinAnchor(anchor, string(data, "reason"));
                break;
            case "join":
                mListener.onAnchorEnter(anchor);
                break;
            case "quit":
                mListener.onAnchorExit(anchor);
                break;
            case TYPE_KICKOUT:
                mListener.onKickoutJoinAnchor();
                break;
            // Any other type, "response" included, is ignored.
            default:
                break;
        }
    }

    /** Keeps the room's state that the message changes, then hands the message on. */
    private void deliver(String senderId, ImMessage message) {
        UserInfo sender = message.getSender();
        // A missing sender becomes an empty UserInfo. Its id is then filled from the IM sender id,
        // but only when the JSON carried none.
        if (sender == null) {
            sender = new UserInfo();
            message.setSender(sender);
        }
        if (sender.getUserId() == null) {
            sender.setUserId(senderId);
        }
        // On entry, a new AudienceInfo replaces any earlier one for the same id. A viewer who
        // returns is therefore online again, with the level and cost sent in this message.
        if (message.getType() == ImMessageType.TYPE_AUDIENCE_ENTER) {
            AudienceInfo audience = new AudienceInfo();
            audience.userID = sender.getUserId();
            audience.userName = sender.getName();
            audience.userAvatar = sender.getHeadUrl();
            audience.userLevel = sender.getLevel();
            audience.cost = sender.getCost();
            audience.allowReceiveLink = sender.isAllowReceiveLink();
            audience.online = true;
            mAudiences.put(audience.userID, audience);
            if (mListener != null) {
                mListener.onAudienceEnter(audience);
            }
        } else if (message.getType() == ImMessageType.TYPE_AUDIENCE_LEAVE) {
            // On leaving, the viewer is kept but marked offline, so getAudiences still lists them.
            // A leave from an unknown user changes nothing and raises no callback.
            AudienceInfo audience = mAudiences.get(sender.getUserId());
            if (audience != null) {
                audience.online = false;
                if (mListener != null) {
                    mListener.onAudienceExit(audience);
                }
            }
        } else if (message.getType() == ImMessageType.TYPE_HOT_VALUE) {
            // The msg is the amount to add, and a null or non-numeric msg counts as one. For
            // example, from 100, msg "5" gives 105, msg "like" gives 101, and "-2" gives 98.
            int added = 1;
            try {
                added = Integer.parseInt(message.getMsg());
            } catch (NumberFormatException e) {
                // a like without a number counts one
            }
            mHotValue += added;
            if (mHotValueRoomCallback != null) {
                mHotValueRoomCallback.onChange(mHotValue);
            }
        }
        // Every delivered message, including entries, leaves and likes, is then passed on with the
        // sender's name.
        if (mListener != null) {
            mListener.onRecvRoomTextMsg(sender.getName(), message);
        }
    }

    // ---------------------------------------------------------------- room state

    /** 观众, by user id: online and gone. */
    public Map<String, AudienceInfo> getAudiences() {
        // Returns the live map, not a copy, so changes by the caller change the room's state.
        return mAudiences;
    }

    /** The number of audiences online. */
    public int getAudiencesSize() {
        // Counts entries whose online flag is true. Two viewers in, one gone, gives 1, whatever
        // mAudienceCount holds.
        int online = 0;
        for (AudienceInfo audience : mAudiences.values()) {
            if (audience.online) {
                online++;
            }
        }
        return online;
    }

    public int getAudienceCount() {
        return mAudienceCount;
    }

    public void setAudienceCount(int count) {
        mAudienceCount = count;
    }

    /** 暂离剩余秒数 (0 when back), told to the room with its state. */
    public void setLeaveSeconds(int seconds) {
        mLeaveSeconds = seconds;
    }

    public void setStartTimer(Date startTimer) {
        mStartTimer = startTimer;
    }

    /** 热度值 at the start; likes (type 6) add to it. */
    public void setHotValueCount(int count) {
        // Replaces the current value, which likes then add to.
        mHotValue = count;
    }

    /** Forgets the room's audience, link queue, linked user and counts. */
    public void clearData() {
        // The hot value, start time, address, room id and players are left as they are. exitRoom
        // is what leaves the room and stops the players.
        mAudiences.clear();
        mLinkQueue.clear();
        mLinker = null;
        mAudienceCount = 0;
        mPendingAnchorCount = 0;
        mLeaveSeconds = 0;
    }
}
