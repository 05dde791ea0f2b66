/*
 * Plain holder for the IM login credentials and profile: app ID, user ID, signature, nickname and
 * avatar.
 */
package com.calterel.lvb.liveroom.roomutil.commondef;

/**
 * IM 登录信息
 */

public class LoginInfo {

    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;     //昵称
    public String userAvatar;   //头像地址

    public LoginInfo() {

    }
}
