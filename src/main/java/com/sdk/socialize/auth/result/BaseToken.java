/*
 * A mutable holder for the access token and openid returned by a third-party authorization.
 */
package com.sdk.socialize.auth.result;

/**
 * 第三方授权得到的令牌
 */
public class BaseToken {
    /**
     * The field name uses underscores, but its accessors are getAccessToken and setAccessToken.
     */
    private String access_token;
    private String openid;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
