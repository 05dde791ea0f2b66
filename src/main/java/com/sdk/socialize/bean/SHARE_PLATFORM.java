/*
 * Lists the share targets that a share request and its handler can name.
 */
package com.sdk.socialize.bean;

public enum SHARE_PLATFORM {
	SINA, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, FEILIAO
}
