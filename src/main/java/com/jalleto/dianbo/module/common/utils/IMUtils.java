package com.jalleto.dianbo.module.common.utils;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * IM 工具：同步当前登录用户的 IM 资料（头像、昵称）
 */
public class IMUtils {

    /**
     * 更新 IM 资料：头像与昵称（为空的项不修改）
     */
    public static void updateUserinfo(String avatar, String nickname) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (EmptyUtil.isNotEmpty(avatar)) {
            info.setFaceUrl(avatar);
        }
        if (EmptyUtil.isNotEmpty(nickname)) {
            info.setNickname(nickname);
        }
        setSelfInfo(info);
    }

    /**
     * 更新 IM 头像
     */
    public static void updateUserAvatar(String avatar) {
        if (EmptyUtil.isEmpty(avatar)) {
            return;
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(avatar);
        setSelfInfo(info);
    }

    private static void setSelfInfo(V2TIMUserFullInfo info) {
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.d("IM 资料已更新");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.e("IM 资料更新失败：" + code + " " + desc);
            }
        });
    }
}
