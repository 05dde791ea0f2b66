/*
 * Holds the fields of one gift as carried in a gift message's ext.giftInfo.
 */
package com.calterel.lvb;

/**
 * 礼物信息 of a gift message (type 7).
 */
public class GiftInfoModel {

    private String id;
    private String name;
    private String img;
    /** SVGA 全屏动画地址, empty for a gift without one. */
    private String animation;
    /**
     * The gift count is held as a String, not as a number.
     */
    private String giftNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }
}
