/*
 * Holds alipay and huabei display texts, a redirect URL and two flags. The three string getters
 * return "" instead of null.
 */
package com.jalleto.dianbo.module.common.models;

public class AliInfoBean {
    /**
     * Public with no accessors; defaults to false.
     */
    public boolean isShow;  // 是否显示
    private String alipayReturnText; //加载支付宝链接本地展示的
    private String huabeiReturnText; //加载花呗链接本地展示的
    private String redirectUrl; // 需要加载的链接
    /**
     * Public, so callers may read it directly or through getHasPaid and setHasPaid; both touch
     * this same field.
     */
    public boolean hasPaid;//是否已经支付过了

    public String getAlipayReturnText() {
        return alipayReturnText==null?"":alipayReturnText;
    }

    public void setAlipayReturnText(String alipayReturnText) {
        this.alipayReturnText = alipayReturnText;
    }

    public String getHuabeiReturnText() {
        return huabeiReturnText==null?"":huabeiReturnText;
    }

    public void setHuabeiReturnText(String huabeiReturnText) {
        this.huabeiReturnText = huabeiReturnText;
    }

    public String getRedirectUrl() {
        return redirectUrl==null?"":redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public boolean getHasPaid() {
        return hasPaid;
    }

    public void setHasPaid(boolean hasPaid) {
        this.hasPaid = hasPaid;
    }
}
