/*
 * Builds a QQToken from a login JSON response by copying its access_token and openid strings. If
 * either key is missing, getString throws JSONException.
 */
package com.sdk.socialize.auth.result;

import org.json.JSONException;
import org.json.JSONObject;

public class QQToken extends BaseToken {
	public static QQToken parse(JSONObject response) throws JSONException {
		QQToken qqToken = new QQToken();
		qqToken.setAccessToken(response.getString("access_token"));
		qqToken.setOpenid(response.getString("openid"));
		return qqToken;
	}
}
