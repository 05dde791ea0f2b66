/*
 * Holds a shop-opening profile: birthday, gender, cover picture, stream title, avatar and a
 * salesman string, with plain getters and setters. The snake_case field names match the form
 * fields that authInfoAdd posts, plus salesman. No getter replaces null, so absent strings stay
 * null.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

public class UserAuthModel implements Serializable {

    /**
     * birthday : 2000-01-01
     * gender : 1
     * cover_pic : http://example.com
     * live_streaming_title : 直播间标题
     * avatar : http://example.com
     * salesman :
     */

    private String birthday;
    /**
     * An int that stays 0 when unset, matching the int gender that authInfoAdd sends.
     */
    private int gender;
    private String cover_pic;
    private String live_streaming_title;
    private String avatar;
    private String salesman;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getLive_streaming_title() {
        return live_streaming_title;
    }

    public void setLive_streaming_title(String live_streaming_title) {
        this.live_streaming_title = live_streaming_title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }
}
