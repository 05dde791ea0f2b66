/*
 * Holds one audience member's profile, location and spending values as read-only fields with
 * getters only; being Serializable lets it be put whole into a Bundle or Intent.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * An audience member's card (customer/synopsis). Money values are in cents; sex 1 is male.
 */
public class AudienceModel implements Serializable {

    private int userLevel;
    private String avatar;
    private String city;
    private String province;
    private String constellation;
    /**
     * distance and orderNum are text rather than numbers, so any unit or formatting arrives inside
     * the value itself.
     */
    private String distance;
    private String userName;
    private String userNo;
    private String orderNum;
    /**
     * No setter or constructor writes these fields, so each stays at its default, 0 for numbers
     * and null for text, unless something sets private fields directly.
     */
    private float coin;
    private float reward;
    private float expenditure;
    private int sex;

    public int getUserLevel() {
        return userLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDistance() {
        return distance;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public float getCoin() {
        return coin;
    }

    public float getReward() {
        return reward;
    }

    public float getExpenditure() {
        return expenditure;
    }

    public int getSex() {
        return sex;
    }
}
