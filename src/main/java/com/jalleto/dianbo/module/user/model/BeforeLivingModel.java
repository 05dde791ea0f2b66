package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * The answer of live/beforeLiving. type 0 means the room may be opened with pushUrl, -6 means
 * business is closed for today; any other value names a dialog (its absolute value) built from
 * title and detail, and a type of ±1 means an earlier live (liveId) can be returned to.
 */
public class BeforeLivingModel implements Serializable {
    /**
     * An int, so a type missing from the answer reads 0, the case that opens the room with
     * pushUrl.
     */
    private int type;
    //推流地址
    private String pushUrl;
    //提醒次数
    private int alertCount;
    private String title;
    private String detail;
    //直播id
    private String liveId;

    public BeforeLivingModel() {
    }

    public int getType() {
        return type;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Only meaningful when type is 1 or -1.
     */
    public String getLiveId() {
        return liveId;
    }
}
