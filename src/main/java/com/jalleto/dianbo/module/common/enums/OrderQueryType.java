/*
 * Six order list query types, plus a lookup from a loosely written name.
 */
package com.jalleto.dianbo.module.common.enums;

/**
 * 订单列表的查询类型；H5 的 dianbo://startOrder?type= 传类型名（不区分大小写）
 */
public enum OrderQueryType {
    ALL,
    WAIT_PAY,
    WAIT_SEND,
    WAIT_RECEIVE,
    FINISHED,
    REFUND;

    /**
     * 类型名对应的查询类型，未知时为 null
     */
    public static OrderQueryType getOrderQueryType(String type) {
        if (type == null) {
            return null;
        }
        for (OrderQueryType queryType : values()) {
            // The match is trimmed and case-insensitive, so " wait_pay " gives WAIT_PAY; an
            // unknown name falls through to null.
            if (queryType.name().equalsIgnoreCase(type.trim())) {
                return queryType;
            }
        }
        return null;
    }
}
