package com.jalleto.dianbo.module.common.utils;

/**
 * IM 帐号工具: IM user ids carry a role prefix ("1_" customer, "2_" shopping guide) before the
 * app's user id.
 */
public class ImUtil {

    /**
     * The app's user id in an IM user id: what follows the role prefix; an id without one as it is,
     * null as "".
     */
    public static String getUserId(String imUserId) {
        if (imUserId == null) {
            return "";
        }
        // Splits at the first '_'. Example: "2_12_3" gives "12_3". An id with no '_' is returned
        // whole.
        int index = imUserId.indexOf('_');
        return index > -1 ? imUserId.substring(index + 1) : imUserId;
    }
}
