package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * The main account's latest live (salesman/getLatestLive); isAlive is 1 while it is on air.
 */
public class LiverRoomInfoModel implements Serializable {
    //是否直播中 1是
    private int isAlive;
    //直播id
    private String liveId;

    public LiverRoomInfoModel() {
    }

    /**
     * Any value but 1, including the 0 of a missing field, means not on air.
     */
    public int getIsAlive() {
        return isAlive;
    }

    public String getLiveId() {
        return liveId;
    }
}
