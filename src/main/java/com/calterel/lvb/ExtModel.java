package com.calterel.lvb;

import com.calterel.lvb.liveroom.roomutil.commondef.RoomInfo;

import java.util.List;

/**
 * 消息附加信息: the goods recommended (type 8), the gift sent (type 7), the room's state (types 13
 * and 18) or the cart pushed to the linked user (type 10).
 */
public class ExtModel<T> {

    private T goodsInfo;
    private GiftInfoModel giftInfo;
    private RoomInfo roomInfo;
    /**
     * Same T as goodsInfo. Fields a message type does not carry stay null.
     */
    private List<T> buyInfoList;

    public T getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(T goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public GiftInfoModel getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfoModel giftInfo) {
        this.giftInfo = giftInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<T> getBuyInfoList() {
        return buyInfoList;
    }

    public void setBuyInfoList(List<T> buyInfoList) {
        this.buyInfoList = buyInfoList;
    }
}
