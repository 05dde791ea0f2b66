/*
 * Serializable bundle of figures for one finished live session. It carries identifiers, duration,
 * turnover, orders, earnings, rewards, fan, connection and guest counts, several ratio values, two
 * timestamp strings and a video-alert flag. Every field is a plain get/set pair with no
 * validation, defaulting or derived value.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

//直播结束模型
public class LiveEndModel implements Serializable {
    /**
     * All numeric fields are int and start at 0, so an unset field cannot be told apart from a
     * real zero.
     */
    private int liveId;
    private int salesmanId;
    private int liveTimeLength;
    private int turnoverAmount;
    private int orderNum;
    private int earnAmount;
    private int rewardAmount;
    /**
     * Timestamps are kept as raw strings; no parsing or format check happens here.
     */
    private String updatedAt;
    private String createdAt;
    private int id;
    /**
     * Each ratio is stored as sent. Nothing here computes it from turnoverAmount, orderNum or the
     * other counts, so changing a count leaves its ratio as it was.
     */
    private int turnoverAmountRatio;
    private int orderNumRatio;
    private int earnAmountRatio;
    private int newFansRatio;
    private int rewardRatio;
    private int connectNumRatio;
    /**
     * avgRatio has no base count field in this class.
     */
    private int avgRatio;
    /**
     * Defaults to false and is read through isNeedVideoAlert, the boolean getter form.
     */
    private boolean needVideoAlert;
    private int newFansNum;
    private int connectNum;
    private int guestNum;

    public boolean isNeedVideoAlert() {
        return needVideoAlert;
    }

    public void setNeedVideoAlert(boolean needVideoAlert) {
        this.needVideoAlert = needVideoAlert;
    }

    /**
     * Setters overwrite without range checks, so negative durations or amounts are stored as
     * given.
     */
    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public void setLiveTimeLength(int liveTimeLength) {
        this.liveTimeLength = liveTimeLength;
    }

    public int getLiveTimeLength() {
        return liveTimeLength;
    }

    public void setConnectNum(int connectNum) {
        this.connectNum = connectNum;
    }

    public int getConnectNum() {
        return connectNum;
    }

    public void setGuestNum(int guestNum) {
        this.guestNum = guestNum;
    }

    public int getGuestNum() {
        return guestNum;
    }

    public void setNewFansNum(int newFansNum) {
        this.newFansNum = newFansNum;
    }

    public int getNewFansNum() {
        return newFansNum;
    }

    public void setTurnoverAmount(int turnoverAmount) {
        this.turnoverAmount = turnoverAmount;
    }

    public int getTurnoverAmount() {
        return turnoverAmount;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setEarnAmount(int earnAmount) {
        this.earnAmount = earnAmount;
    }

    public int getEarnAmount() {
        return earnAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Unlike the null-safe getters in GoodsModel and IPLocationModel, this returns null when the
     * value was never set.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Also returns null when unset.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * id is separate from liveId and salesmanId; each is set and read on its own.
     */
    public int getId() {
        return id;
    }

    public void setTurnoverAmountRatio(int turnoverAmountRatio) {
        this.turnoverAmountRatio = turnoverAmountRatio;
    }

    public int getTurnoverAmountRatio() {
        return turnoverAmountRatio;
    }

    public void setOrderNumRatio(int orderNumRatio) {
        this.orderNumRatio = orderNumRatio;
    }

    public int getOrderNumRatio() {
        return orderNumRatio;
    }

    public void setEarnAmountRatio(int earnAmountRatio) {
        this.earnAmountRatio = earnAmountRatio;
    }

    public int getEarnAmountRatio() {
        return earnAmountRatio;
    }

    public void setNewFansRatio(int newFansRatio) {
        this.newFansRatio = newFansRatio;
    }

    public int getNewFansRatio() {
        return newFansRatio;
    }

    public void setRewardRatio(int rewardRatio) {
        this.rewardRatio = rewardRatio;
    }

    public int getRewardRatio() {
        return rewardRatio;
    }

    public void setConnectNumRatio(int connectNumRatio) {
        this.connectNumRatio = connectNumRatio;
    }

    public int getConnectNumRatio() {
        return connectNumRatio;
    }

    public void setAvgRatio(int avgRatio) {
        this.avgRatio = avgRatio;
    }

    public int getAvgRatio() {
        return avgRatio;
    }
    
}
