package com.calterel.lvb;

/**
 * 直播间消息类型 (ImMessage.type).
 */
public interface ImMessageType {
    /** 系统提示 / 公告 */
    int TYPE_TIPS = 0;
    /** 文字消息 */
    int TYPE_TEXT = 1;
    /** 文字公告 */
    int TYPE_TEXT_NOTICE = 2;
    /** 连麦结束 */
    int TYPE_ANCHOR_EXIT = 4;
    /** 排队位置变更 (C2C, msg = 前面的人数) */
    int TYPE_QUEUE_POSITION = 5;
    /** 热度值变化 (msg = 增加的热度) */
    int TYPE_HOT_VALUE = 6;
    /** 礼物 */
    int TYPE_GIFT = 7;
    /** 推荐商品 */
    int TYPE_RECOMMEND_GOODS = 8;
    /** 推送购物车给连麦用户 (C2C) */
    int TYPE_PUSH_CART = 10;
    /** 拉黑 (C2C) */
    int TYPE_BLACK = 12;
    /** 观众进入直播间 */
    int TYPE_AUDIENCE_ENTER = 13;
    /** 观众退出连麦 */
    int TYPE_AUDIENCE_QUIT_LINK = 14;
    /** 轮到连麦 (C2C) */
    int TYPE_YOUR_TURN = 16;
    /** 观众列表同步 */
    int TYPE_AUDIENCE_SYNC = 18;
    /** 观众离开直播间 */
    int TYPE_AUDIENCE_LEAVE = 21;
    /** 主播暂离回来 */
    int TYPE_ANCHOR_BACK = 24;
    /** 直接开播 */
    int TYPE_ROOM_CREATED = 25;
    /** 邀请连麦 (C2C) */
    int TYPE_LINK_INVITE = 26;
    /** 取消连麦 (C2C) */
    int TYPE_LINK_CANCEL = 27;
    /** 观众拒绝连麦 */
    int TYPE_LINK_REFUSED = 28;
}
