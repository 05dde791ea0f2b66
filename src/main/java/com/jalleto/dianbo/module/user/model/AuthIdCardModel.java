package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * What ident/discern read from one side of an ID card. The front gives name, number, birth
 * ("yyyy/MM/dd") and sex ("男" or "女"); the back gives the valid period
 * ("yyyy.MM.dd-yyyy.MM.dd").
 */
public class AuthIdCardModel implements Serializable {
    //真实姓名
    private String realName;
    //身份证号
    private String idCard;
    //出生日期
    private String birth;
    //性别
    private String sex;
    //有效期
    private String validDate;

    /**
     * With no setters, every field stays null until deserialization fills it through this
     * constructor.
     */
    public AuthIdCardModel() {
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * A string, not a numeric code like PersonInfoModel.gender.
     */
    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }
}
