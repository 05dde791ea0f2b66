/*
 * Callbacks for one sign-in attempt, each tagged with the platform it concerns.
 */
package com.sdk.socialize.auth;

import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.auth.result.BaseUser;
import com.sdk.socialize.bean.SHARE_PLATFORM;

/**
 * desc : 第三方授权过程状态监听
 */
public interface AuthCallbackListener {

    void onComplete(SHARE_PLATFORM platform, BaseUser user);

    /**
     * Delivers the token before the user profile is fetched; QQAuthHandler calls it ahead of
     * onComplete.
     */
    void onFetchUserInfo(SHARE_PLATFORM platform, BaseToken token);

    void onCancel(SHARE_PLATFORM platform);

    void onError(SHARE_PLATFORM platform, Throwable e);
}
