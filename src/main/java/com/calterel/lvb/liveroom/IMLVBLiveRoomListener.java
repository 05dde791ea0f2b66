/*
 * Main listener for live room events: errors, warnings, debug log text, room destruction, co-host
 * and audience changes, PK requests and incoming messages. The nested interfaces are callbacks for
 * single operations; six of them report onSuccess or onError with a code and text. PlayCallback
 * also reports onBegin and onEvent; HotValueRoomCallback only reports changes.
 */
package com.calterel.lvb.liveroom;

import android.os.Bundle;

import com.calterel.lvb.ImMessage;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

/**
 * MLVBLiveRoom 的回调接口
 */

public interface IMLVBLiveRoomListener {

    /** 错误回调 */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    /** 警告回调 */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    /**
     * Receives debug log text.
     */
    void onDebugLog(String log);

    /** 房间被销毁 (the anchor ended the live) */
    void onRoomDestroy(String roomID);

    /** 连麦用户开始推流 */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /** 连麦用户停止推流 */
    void onAnchorExit(AnchorInfo anchorInfo);

    /**
     * An audience member entered the room.
     */
    void onAudienceEnter(AudienceInfo audienceInfo);

    /**
     * An audience member left the room.
     */
    void onAudienceExit(AudienceInfo audienceInfo);

    /** 观众请求连麦; reason "-10" is the answer of a user the anchor invited */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /** 连麦被主播踢出 */
    void onKickoutJoinAnchor();

    /**
     * Another anchor asks for a PK with this room.
     */
    void onRequestRoomPK(AnchorInfo anchorInfo);

    /**
     * The other anchor quit the PK.
     */
    void onQuitRoomPK(AnchorInfo anchorInfo);

    /** 收到房间消息或发给自己的 C2C 消息 */
    void onRecvRoomTextMsg(String userName, ImMessage message);

    /** 收到其它自定义消息 */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * 登录结果回调
     */
    interface LoginCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {

        /**
         * Receives the ID of the room just created.
         */
        void onSuccess(String roomID);

        void onError(int errCode, String errInfo);
    }

    interface EnterRoomCallback {

        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    /**
     * 退出房间回调
     */
    interface ExitRoomCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /** 播放连麦用户画面的回调 */
    interface PlayCallback {

        void onBegin();

        void onError(int errCode, String errInfo);

        /**
         * Reports a playback event code with its parameters in a Bundle.
         */
        void onEvent(int event, Bundle param);
    }

    /**
     * 房间热度值变化回调
     */
    interface HotValueRoomCallback {

        /**
         * Receives the heat count reported for the room.
         */
        void onChange(int count);
    }
}
