/*
 * Holds one gift entry: id, int coin value, name, image, optional animation, a selection flag, and
 * a user name, avatar and gift count. Every String getter maps a null field to an empty string, so
 * views can bind the results without null checks. The setters store values unchanged, so a null
 * set stays null in the field, and only the getters hide it.
 */
package com.jalleto.dianbo.module.goods.model;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;

public class GiftModel {
    private String id;
    private int coin;
    private String name;
    private String img;
    private String animation;
    private boolean isSelect;
    private String userName;
    private String userAvatar;
    private String giftNum;

    public String getUserAvatar() {
        return userAvatar == null ? "" : userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftNum() {
        return giftNum == null ? "" : giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getAnimation() {
        return animation == null ? "" : animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Reads the raw animation field rather than getAnimation, so the answer comes from
     * EmptyUtil.isNotEmpty on whatever was stored, null included.
     */
    public boolean isAllScreenAnima() {
        return EmptyUtil.isNotEmpty(animation);
    }

}
