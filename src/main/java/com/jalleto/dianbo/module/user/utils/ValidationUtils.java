/*
 * Checks two kinds of user input: a mainland mobile number against one pattern, and an 18-digit ID
 * number by its pattern, a strict parse of the birth date and the weighted check digit. Both
 * checks trim the input first and return false on null instead of throwing.
 */
package com.jalleto.dianbo.module.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 手机号、身份证号校验
 */
public class ValidationUtils {

    /**
     * 中国大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 18 位身份证号：6 位地址码 + 8 位出生日期 + 3 位顺序码 + 1 位校验码（0-9 或 X）
     */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}\\d{8}\\d{3}[0-9Xx]$");

    /**
     * 校验码计算用的各位加权因子（GB 11643-1999）
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和对 11 取模后对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidationUtils() {
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobile(String phone) {
        // Surrounding spaces are ignored; the anchored pattern rejects any longer or shorter
        // string.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 18 位身份证号是否有效：格式、出生日期（真实存在且不晚于今天）和末位校验码
     */
    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Non-lenient parsing rejects dates such as 20230230, which lenient mode would roll over
        // into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // Characters 6 to 13 are the birth date; a date after today or a year before 1900
            // fails.
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            // The pattern has already made the first 17 characters digits, so each term is 0 to 9
            // times its weight.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 68 gives 68 % 11 = 2, so the last character must be 'X' or
        // 'x'.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
