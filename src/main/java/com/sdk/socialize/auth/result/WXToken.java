/*
 * Builds a WXToken from a JSON response by reading openid, access_token and refresh_token. It
 * keeps the refresh token alongside the fields it inherits from BaseToken.
 */
package com.sdk.socialize.auth.result;

import org.json.JSONException;
import org.json.JSONObject;

public class WXToken extends BaseToken{
	private String refresh_token;

	/**
	 * Each getString throws JSONException when its key is absent, so a partial response gives no
	 * token at all rather than one with null fields.
	 */
	public static WXToken parse(JSONObject response) throws JSONException{
		WXToken wxToken = new WXToken();
		wxToken.setOpenid(response.getString("openid"));
		wxToken.setAccessToken(response.getString("access_token"));
		wxToken.setRefreshToken(response.getString("refresh_token"));

		return wxToken;
	}

	public String getRefreshToken() {
		return refresh_token;
	}

	public void setRefreshToken(String refresh_token) {
		this.refresh_token = refresh_token;
	}

}
