/*
 * Holds one viewer's data for the room. Public fields and getter/setter pairs read and write the
 * same values, and MLVBLiveRoom fills an instance from each audience-enter message.
 */
package com.calterel.lvb.liveroom.roomutil.commondef;

import java.io.Serializable;

/**
 * 观众信息: one viewer of the room, online or gone.
 */
public class AudienceInfo implements Serializable {

    public String userID;
    public String userName;
    public String userAvatar;
    public int userLevel;
    /**
     * Cleared when a leave message arrives; the entry itself stays in the room's audience map.
     */
    public boolean online;
    public boolean allowReceiveLink;
    /** 消费金额 */
    public int cost;
    /** 排名 */
    public int rank;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isAllowReceiveLink() {
        return allowReceiveLink;
    }

    public void setAllowReceiveLink(boolean allowReceiveLink) {
        this.allowReceiveLink = allowReceiveLink;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        // Lists the id, name, flags, cost and rank, and leaves out the avatar and level.
        return "AudienceInfo{userID='" + userID + "', userName='" + userName + "', online=" + online
                + ", allowReceiveLink=" + allowReceiveLink + ", cost=" + cost + ", rank=" + rank + '}';
    }
}
