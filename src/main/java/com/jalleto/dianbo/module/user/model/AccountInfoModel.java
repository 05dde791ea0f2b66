/*
 * Holds the account overview that account/overview returns: six amounts kept as strings and a flag
 * saying whether disinvesting is allowed. Because amounts are strings, any arithmetic on them must
 * parse them first.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

public class AccountInfoModel implements Serializable {

    private String amount;//可提现金额
    private String amountTotal;//累计收益
    private String amountNProfit;//待入账编写
    private String amountTProfit;//无法提现的累计已入账金额
    private String amountTReward;//累计打赏
    private String amountTDisinvest;//累计撤资
    /**
     * The field is named isCanDisinvest, but its accessors follow the bean pattern for
     * canDisinvest. Mapping by field and mapping by accessor therefore see different property
     * names.
     */
    private boolean isCanDisinvest;//是否可以撤资

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(String amountTotal) {
        this.amountTotal = amountTotal;
    }

    public String getAmountNProfit() {
        return amountNProfit;
    }

    public void setAmountNProfit(String amountNProfit) {
        this.amountNProfit = amountNProfit;
    }

    public String getAmountTProfit() {
        return amountTProfit;
    }

    public void setAmountTProfit(String amountTProfit) {
        this.amountTProfit = amountTProfit;
    }

    public String getAmountTReward() {
        return amountTReward;
    }

    public void setAmountTReward(String amountTReward) {
        this.amountTReward = amountTReward;
    }

    public String getAmountTDisinvest() {
        return amountTDisinvest;
    }

    public void setAmountTDisinvest(String amountTDisinvest) {
        this.amountTDisinvest = amountTDisinvest;
    }

    public boolean isCanDisinvest() {
        return isCanDisinvest;
    }

    public void setCanDisinvest(boolean canDisinvest) {
        isCanDisinvest = canDisinvest;
    }
}
