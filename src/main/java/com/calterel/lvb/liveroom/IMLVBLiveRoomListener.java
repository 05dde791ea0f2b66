package com.calterel.lvb.liveroom;

/**
 * MLVBLiveRoom 的回调接口
 */

public interface IMLVBLiveRoomListener {

    /**
     * 登录结果回调
     */
    interface LoginCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 退出房间回调
     */
    interface ExitRoomCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 房间热度值变化回调
     */
    interface HotValueRoomCallback {

        void onChange(int count);
    }
}
