/*
 * Sends a server-built PayReq to the WeChat SDK, after first storing the payment number on the
 * application as the current order.
 */
package com.jalleto.dianbo.module.common.pay;

import android.content.Context;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *
 * 微信支付
 * 
 */
class Wxpay {
   	private IWXAPI mApi;
	
	Wxpay(Context context) {
		mApi = WXAPIFactory.createWXAPI(context, "");
		mApi.registerApp("");
    }

	/**
	 * Stores payNo first, then sends the request; the return value of sendReq is ignored.
	 */
	void getAccessToken(String payNo, PayReq payReq) {
		BaseApplication.getAppInstance().setOrderNo(payNo);
		sendPayReq(payReq);
    }

    private void sendPayReq(PayReq req) {
	    mApi.sendReq(req);
    }
}
