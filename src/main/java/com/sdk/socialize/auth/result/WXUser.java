/*
 * Builds a user from an sns/userinfo answer. Any errcode field becomes a JSONException carrying
 * errmsg; otherwise the openid, nickname and avatar address are copied.
 */
package com.sdk.socialize.auth.result;

import org.json.JSONException;
import org.json.JSONObject;

public class WXUser extends BaseUser {

    /**
     * sns/userinfo 的应答：带 errcode 为失败（errmsg 为原因）
     */
    public static WXUser parse(JSONObject response) throws JSONException {
        // Presence alone decides, so even an errcode of 0 is treated as a failure.
        if (response.has("errcode")) {
            throw new JSONException(response.optString("errmsg"));
        }
        WXUser user = new WXUser();
        // getString throws when openid or nickname is absent, while an absent headimgurl gives an
        // empty string.
        user.setOpenId(response.getString("openid"));
        user.setNickName(response.getString("nickname"));
        user.setHeadImageUrl(response.optString("headimgurl"));
        return user;
    }
}
