/*
 * A mutable result object for a third-party login. Every field starts null, and only the fields a
 * platform supplies get set. Callers read the code for a WeChat result, and the token and profile
 * fields for a QQ result.
 */
package com.sdk.socialize.auth.result;

/**
 * 第三方授权得到的用户：微信只回传授权码 code，QQ 回传令牌和用户资料
 */
public class BaseUser {
    /**
     * This is the authorization code, which stays null for a platform that returns a token
     * instead.
     */
    private String code;
    private BaseToken token;
    private String openId;
    private String nickName;
    private String headImageUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BaseToken getToken() {
        return token;
    }

    public void setToken(BaseToken token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
