/*
 * Builds a user from a get_user_info answer. A nonzero ret becomes a JSONException carrying msg;
 * otherwise the caller's openid, the nickname and an avatar address are copied.
 */
package com.sdk.socialize.auth.result;

import org.json.JSONException;
import org.json.JSONObject;

public class QQUser extends BaseUser {

    /**
     * get_user_info 的应答：ret 非 0 为失败（msg 为原因）
     */
    public static QQUser parse(String openid, JSONObject response) throws JSONException {
        // A missing ret defaults to 0 and counts as success.
        if (response.optInt("ret", 0) != 0) {
            throw new JSONException(response.optString("msg"));
        }
        QQUser user = new QQUser();
        user.setOpenId(openid);
        user.setNickName(response.getString("nickname"));
        // figureurl_qq_2 is preferred, figureurl_qq_1 is the fallback, and an empty string results
        // when both are absent.
        user.setHeadImageUrl(response.optString("figureurl_qq_2", response.optString("figureurl_qq_1")));
        return user;
    }
}
