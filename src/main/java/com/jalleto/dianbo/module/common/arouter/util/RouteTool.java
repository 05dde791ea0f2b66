/*
 * Opens the order list page through ARouter. It passes the query type as its enum constant name
 * under ORDER_QUERY_TYPE, so the receiving page reads a string, not the enum.
 */
package com.jalleto.dianbo.module.common.arouter.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.enums.OrderQueryType;

/**
 * 跨模块页面跳转
 */
public class RouteTool {

    public static final String ORDER_LIST_PATH = "/order/orderList";
    public static final String ORDER_QUERY_TYPE = "order_query_type";

    /**
     * 打开某类订单的列表
     *
     * @param context 为 null 时用应用的 Context 打开
     */
    public static void routeToOrderListByType(OrderQueryType queryType, Context context) {
        // A null queryType throws before navigation, because name() is called on it.
        ARouter.getInstance().build(ORDER_LIST_PATH)
                .withString(ORDER_QUERY_TYPE, queryType.name())
                .navigation(context);
    }
}
