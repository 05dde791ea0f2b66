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
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 为空时返回 ""
     */
    public static String emptyDefault(String value) {
        return value == null ? "" : value;
    }

    /**
     * 金额（分）为空时按 "0" 算，便于再做除法
     */
    public static String emptyDefaultPrice(String price) {
        return isEmpty(price) ? "0" : price;
    }
}
