/*
 * Sends page-view funnel events to Umeng analytics via MobclickAgent.onEventValue, each with
 * string attributes and a fixed numeric value per step (10, 20, 50, 60). All methods reuse one
 * static attribute map and clear it first, so attributes from the previous event are not sent
 * again.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMLouDou {
    private static String GOODS_PAGE_SHOW = "goods_page_show";
    private static String PAY_ORDER_SHOW = "pay_order_show";
    private static String PAY_SUCCESS_SHOW = "pay_success_show";
    private static String SPECIAL_PAGE_SHOW = "special_page_show";

    private static Map<String, String> eventParams = new HashMap<>();

    /*专题列表-专题页
    * source
    * */
    public static void specialPageShow(Context context, String source){
        eventParams.clear();
        // A null or empty source is recorded as the default source text below rather than omitted.
        if (!TextUtils.isEmpty(source)){
            eventParams.put("source",source);
        }else {
            eventParams.put("source","首页");
        }
        MobclickAgent.onEventValue(context,SPECIAL_PAGE_SHOW,eventParams,10);
    }

    /*商品列表页
    * source
    * */
    public static void goodsPageShow(Context context, String source){
        eventParams.clear();
        if (!TextUtils.isEmpty(source)) {
            eventParams.put("source", source);
        }else{
            eventParams.put("source","专题列表");
        }
        MobclickAgent.onEventValue(context,GOODS_PAGE_SHOW,eventParams,20);
    }

    /*
    *  待支付
    *  source, payType
    * */
    public static void payOrderShow(Context context, String source, String payType){
        eventParams.clear();
        // Unlike the page events above, source and payType are put exactly as given, with no
        // default for empty values.
        eventParams.put("source",source);
        eventParams.put("payType", payType);
        MobclickAgent.onEventValue(context,PAY_ORDER_SHOW,eventParams,50);
    }

    /*支付成功页
     * payType
     */
    public static void paySuccessShow(Context context, String payType){
        eventParams.clear();
        eventParams.put("payType",payType);
        MobclickAgent.onEventValue(context,PAY_SUCCESS_SHOW,eventParams,60);
    }

    /*
        购物车*/
    public static void cartPageShow(Context context){

    }

    /*
        订单预览*/
    public static void orderPageShow(Context context){

    }
}
