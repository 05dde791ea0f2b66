/*
 * Null-and-empty checks plus small defaults. isEmpty treats null and zero-length text,
 * collections, maps and arrays as empty; the other helpers build on it or map a 0 to 5 score to a
 * rating phrase.
 */
package com.jalleto.dianbo.module.common.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具类
 */
public class EmptyUtil {

    private EmptyUtil() {
    }

    /**
     * null、空字符串、空集合、空Map、空数组都视为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Whitespace counts as content, so " " is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object, such as the number 0, is not empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 为空时返回 ""
     */
    public static String emptyDefault(String value) {
        // Only null is replaced; an empty string is returned as it is.
        return value == null ? "" : value;
    }

    /**
     * 金额（分）为空时按 "0" 算，便于再做除法
     */
    public static String emptyDefaultPrice(String price) {
        return isEmpty(price) ? "0" : price;
    }

    /**
     * 评分（0~5 星）对应的评价文字
     */
    public static String scoreMsg(float score) {
        // Each band includes its lower bound: 4.4 gives 满意, while 1.4 or NaN give 非常不满意.
        if (score >= 4.5f) {
            return "非常满意";
        } else if (score >= 3.5f) {
            return "满意";
        } else if (score >= 2.5f) {
            return "一般";
        } else if (score >= 1.5f) {
            return "不满意";
        }
        return "非常不满意";
    }
}
