/*
 * Holds a shopping guide's read-only profile: identity, area, description, impression tags, and
 * counters such as fans, orders, grade, score and coins.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * A shopping guide's profile (salesman/salesmanInfo). Serializable: it travels in dialog
 * arguments. gender 1 is male.
 */
public class SalesmanInfoModel implements Serializable {

    private String nickname;
    private String avatar;
    private String salesmanNo;
    /**
     * ImpressionTagModel is itself Serializable, so this list serializes with the rest of the
     * profile whenever its List implementation does.
     */
    private List<ImpressionTagModel> impressionTag;
    private String area;
    private String description;
    private int fansNum;
    private int gender;
    private int grade;
    private int orderNum;
    /**
     * score is the only fractional value here; the other counters are whole ints.
     */
    private float score;
    private int totalCoin;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSalesmanNo() {
        return salesmanNo;
    }

    public List<ImpressionTagModel> getImpressionTag() {
        return impressionTag;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public float getScore() {
        return score;
    }

    public int getTotalCoin() {
        return totalCoin;
    }
}
