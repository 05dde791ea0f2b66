/*
 * Carries payment order fields together with a WeChat OpenSDK PayReq for starting a payment.
 */
package com.jalleto.dianbo.module.common.pay.model;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class DataPayInfo {
    public String order_no;
    public String pay_no;
    public int type;
    public String order_info;
    public PayReq req;
}
