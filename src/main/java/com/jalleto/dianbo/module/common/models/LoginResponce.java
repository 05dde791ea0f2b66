package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * The data part of the users/login answer: the ids and keys stored by UserInfoCache, and whether
 * this login registered a new account.
 */
public class LoginResponce implements Serializable {

    /**
     * Filled only by deserialization. isReg reads false when the answer leaves it out, so a
     * missing flag looks like an existing account.
     */
    private String userId;
    private String userSig;
    private String token;
    private boolean isReg;
    private String customerServiceTel;
    private int jumpPage;
    private String reason;

    public LoginResponce() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getToken() {
        return token;
    }

    public boolean isReg() {
        return isReg;
    }
}
