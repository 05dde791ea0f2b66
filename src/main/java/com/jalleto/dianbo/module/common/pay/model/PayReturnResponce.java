/*
 * Read-only answer to placing an order: success and message report whether it worked, and payno
 * names the order. Which payment fields a caller reads depends on the method chosen, orderInfo
 * alone for Alipay, or appId, partnerId, prepayId, nonceStr, timeStamp, packageValue and sign
 * together for WeChat Pay.
 */
package com.jalleto.dianbo.module.common.pay.model;

import java.io.Serializable;

/**
 * 下单返回：支付宝 orderInfo，或微信支付参数
 */
public class PayReturnResponce implements Serializable {
    private boolean success;
    private String message;
    private String payno;
    private String orderInfo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getPayno() {
        return payno;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
