/*
 * Figures for a withdrawal, added to whatever BaseModel carries: the amount withdrawn, tax,
 * handling fee, amount actually received, total profit and total reward income. This class does no
 * arithmetic, so nothing here makes actualAmount agree with the other amounts.
 */
package com.jalleto.dianbo.module.user.model;

import com.jalleto.dianbo.module.common.models.BaseModel;

import java.io.Serializable;

/**
 * Every amount is an int, and units are not given in this class. Unset amounts read as 0.
 */
public class WithdrawalDataModel extends BaseModel implements Serializable {
    //提现金额
    private int accountAmount;
    //税额
    private int taxAmount;
    //手续费
    private int proceduresAmount;
    //实际到账金额
    private int actualAmount;
    //总利润
    private int amountProfit;
    //总 悬赏收益
    private int amountReward;

    public int getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(int accountAmount) {
        this.accountAmount = accountAmount;
    }

    public int getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getProceduresAmount() {
        return proceduresAmount;
    }

    public void setProceduresAmount(int proceduresAmount) {
        this.proceduresAmount = proceduresAmount;
    }

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getAmountProfit() {
        return amountProfit;
    }

    public void setAmountProfit(int amountProfit) {
        this.amountProfit = amountProfit;
    }

    public int getAmountReward() {
        return amountReward;
    }

    public void setAmountReward(int amountReward) {
        this.amountReward = amountReward;
    }
}
