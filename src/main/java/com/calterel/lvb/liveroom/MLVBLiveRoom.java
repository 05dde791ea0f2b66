package com.calterel.lvb.liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 直播间: IM 登录与连麦信令, over the Tencent IM SDK.
 */

public class MLVBLiveRoom {

    private static final String TAG = "MLVBLiveRoom";

    /** Command name of link-mic signalling messages. */
    private static final String CMD_LINK_MIC = "linkmic";
    /** Link-mic message type of a kick; the message list shows it as "[结束连麦]". */
    private static final String TYPE_KICKOUT = "kickout";

    private static MLVBLiveRoom sInstance;

    private final Context mAppContext;
    private final Gson mGson = new Gson();
    /** The logged-in user, set once IM login succeeds. */
    private LoginInfo mSelfInfo;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    private IMLVBLiveRoomListener.HotValueRoomCallback mHotValueRoomCallback;
    /** The room entered or created, null outside a room. */
    private String mCurrRoomID;
    private boolean mPreviewing;

    private MLVBLiveRoom(Context context) {
        mAppContext = context;
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context == null ? null : context.getApplicationContext();
            sInstance = new MLVBLiveRoom(appContext != null ? appContext : context);
        }
        return sInstance;
    }

    /**
     * 登录 IM. The callback is called on the main thread.
     */
    public void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        if (loginInfo == null) {
            if (callback != null) {
                callback.onError(-1, "loginInfo is null");
            }
            return;
        }
        V2TIMManager.getInstance().login(loginInfo.userID, loginInfo.userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mSelfInfo = loginInfo;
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
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", TYPE_KICKOUT);
        data.put("roomID", roomId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cmd", CMD_LINK_MIC);
        body.put("data", data);
        byte[] payload = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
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
    }

    /**
     * 离开房间: forgets the current room; the callback is called on the main thread.
     */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        final String roomID = mCurrRoomID;
        mCurrRoomID = null;
        mPreviewing = false;
        mMainHandler.post(() -> {
            Log.i(TAG, "exitRoom " + roomID);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
