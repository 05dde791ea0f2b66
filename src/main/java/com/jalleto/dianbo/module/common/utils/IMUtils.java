/*
 * Static wrappers over the Tencent IM SDK singletons for login status, profile lookup and update,
 * C2C read marks and the blacklist. Every call except getIMLoginStatus is asynchronous, and its
 * result arrives only through the callback passed in, if there is one.
 */
package com.jalleto.dianbo.module.common.utils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * 腾讯 IM 工具：登录状态、用户资料、会话已读
 */
public class IMUtils {

    /**
     * IM 登录状态：1 已登录，2 登录中，3 未登录
     */
    public static int getIMLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }

    /**
     * 获取单个用户的资料，结果列表只有这一个用户
     */
    public static void getUserInfo(String userId, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        // The id is wrapped in a one-element list, so the callback's list holds at most this user.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), callback);
    }

    /**
     * 与该用户的单聊消息全部标为已读
     */
    public static void setRead(String userId, V2TIMCallback callback) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, callback);
    }

    /**
     * 同步头像和昵称到 IM 资料
     */
    public static void updateUserinfo(String avatar, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(avatar);
        info.setNickname(nickName);
        // No callback is passed, so a failed profile update is not reported.
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }

    public static void updateUserNickName(String nickName) {
        // Sets only the nickname in the profile object; the avatar is left unset in it.
        updateUserinfo(null, nickName);
    }

    public static void updateUserAvatar(String avatar) {
        updateUserinfo(avatar, null);
    }

    /**
     * 把用户移出 IM 黑名单（userId 带 "1_" 之类的前缀）
     */
    public static void deleteBlackUser(String userId) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList(userId), null);
    }

    /**
     * 把用户加入 IM 黑名单（userId 带 "1_" 之类的前缀）
     */
    public static void blackUser(String userId) {
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(userId), null);
    }
}
