package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * A row of the shopping or reward ranking (studio/shoppingRanking, studio/rewardRanking); amount
 * is in cents. connect is local: whether this user is the one linked now.
 */
public class GuardModel implements Serializable {

    private String user_id;
    private String nickname;
    private String avatar;
    private int level;
    /**
     * Cents in a long. For example, 12345 shows as 123.45.
     */
    private long amount;
    private int giftNum;
    /**
     * Not part of the ranking answer. It starts false and only setConnect changes it.
     */
    private boolean connect;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public long getAmount() {
        return amount;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
