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
}
