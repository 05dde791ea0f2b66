/*
 * Serializable payload of the live/start call in GoodsApiService: a liveId, notice text, system
 * tip strings, a SalesmanModel and an int hotValue. Accessors pass values through unchanged, so
 * systemTips and salesman may be null and hotValue reads 0 when never set.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

public class LiveStartModel implements Serializable {

    private String liveId;
    private String notice;
    private List<String> systemTips;
    private SalesmanModel salesman;
    private int hotValue;

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public List<String> getSystemTips() {
        return systemTips;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public SalesmanModel getSalesman() {
        return salesman;
    }

    public void setSalesman(SalesmanModel salesman) {
        this.salesman = salesman;
    }

    public String getNotice() {
        return notice;
    }

    public void setSystemTips(List<String> systemTips) {
        this.systemTips = systemTips;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

}
