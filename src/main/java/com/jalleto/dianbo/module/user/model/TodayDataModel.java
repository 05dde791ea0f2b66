/*
 * Daily statistics from center/salesmanStatisticalData. Every figure, counts included, arrives as
 * a public string field, so numeric use needs parsing and absent values stay null.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

public class TodayDataModel implements Serializable {
    /**
     * connectNum : 0
     * liveGuestNum : 0
     * videoGuestNum : 0
     * earnAmount : 0
     * revenueAmount : 0
     * fansNum : 0
     * orderLiveCount : 0
     * orderVideoCount : 0
     * rewardAmount : 0
     * adpt : 代购案例
     */

    public String connectNum;
    public String liveGuestNum;
    public String videoGuestNum;
    public String earnAmount;
    public String revenueAmount;
    public String fansNum;
    public String orderLiveCount;
    public String orderVideoCount;
    public String rewardAmount;
    public String adpt;
}
