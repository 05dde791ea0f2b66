package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * One sub-account of the logged-in salesman. userSig and studioId are what an IM login as this
 * sub-account needs; isUse marks the one currently in use.
 */
public class SubAccountModel implements Serializable {
    //子账号id
    private String id;
    //IM 签名
    private String userSig;
    //直播间id
    private String studioId;
    //昵称
    private String nickname;
    //上次使用时间（服务端下发，列表里未显示）
    private String loginTime;
    //是否使用中
    private boolean isUse;

    public SubAccountModel() {
    }

    public String getId() {
        return id;
    }

    /**
     * Both userSig and studioId are needed for an IM login; either is null if not sent.
     */
    public String getUserSig() {
        return userSig;
    }

    public String getStudioId() {
        return studioId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * False also when the field is missing from the answer.
     */
    public boolean isUse() {
        return isUse;
    }
}
