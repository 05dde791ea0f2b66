/*
 * Carries the warning returned when a heartbeat is sent: the number of prompts so far, the title
 * and text to show, a window time, whether to show the alert, and whether the user is kicked
 * offline. The class has only plain fields with getters and setters. The String getters return
 * null when a value is unset.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * 发送心跳时返回的警告
 *
 */
public class SendHeartModel implements Serializable{
    private int alertCount; //累计提示次数
    private String detail; //警告提示内容
    private String title;//警告标题


    private int windowTime; //窗口期
    private boolean showAlert;//大于提示次数
    private boolean kick;//是否被踢下线 true为踢


    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public int getWindowTime() {
        return windowTime;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setWindowTime(int windowTime) {
        this.windowTime = windowTime;
    }

    public boolean isKick() {
        return kick;
    }

    public void setKick(boolean kick) {
        this.kick = kick;
    }
}
