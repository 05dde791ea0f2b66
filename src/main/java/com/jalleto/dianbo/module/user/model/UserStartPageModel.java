/*
 * Carries the start-page decision: jumpPage is an int code telling the caller which page to open.
 * The other fields are text that goes with that choice: a circuit-break reason, a ban remark, the
 * time the ban ends and a customer-service phone number. This class only stores the values and
 * does not interpret the code.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * Unset fields stay 0 or null. The times are strings with no parsing here.
 */
public class UserStartPageModel implements Serializable {

   //跳转页面
    private int jumpPage;
    //熔断原因
    private String  reason;
    //封号原因
    private String freezeRemark;
    //解禁时间
    private String freezeEndTime;
    //客服电话
    private String customerServiceTel;

    public int getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(int jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFreezeRemark() {
        return freezeRemark;
    }

    public void setFreezeRemark(String freezeRemark) {
        this.freezeRemark = freezeRemark;
    }

    public String getFreezeEndTime() {
        return freezeEndTime;
    }

    public void setFreezeEndTime(String freezeEndTime) {
        this.freezeEndTime = freezeEndTime;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }
}
