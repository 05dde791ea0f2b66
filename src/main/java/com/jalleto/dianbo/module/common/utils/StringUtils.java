/*
 * Static helpers for text and number display: they parse strings into numbers with zero or empty
 * fallbacks, do exact decimal arithmetic on numeric strings with BigDecimal, format fen amounts,
 * counts and prices into yuan or 万/亿/W forms, format durations and coordinates, and test or clean
 * strings with regular expressions. Several helpers chain together: the null-tolerant
 * getValue(String) feeds isEmpty, which guards the safe parsers; branchToElement feeds the cent
 * formatters; and splitString and changePrice strip trailing zeros after DecimalFormat has
 * rounded. No method keeps state between calls, and the public 万 and 亿 BigDecimal fields serve as
 * shared thresholds and divisors.
 */
package com.jalleto.dianbo.module.common.utils;

import android.text.TextUtils;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class StringUtils {
    /**
     * Matches runs of any character other than digits, ASCII letters, CJK ideographs U+4E00 to
     * U+9FA5, the dot, ASCII and full-width commas, 。, ？ and curly double quotes;
     * replaceSpecialStr deletes each run, so spaces and hyphens go too.
     */
    private static final String SYMBOL = "[^0-9a-zA-Z\\u4e00-\\u9fa5.，,。？“”]+";
    /**
     * Matches a percent sign not followed by two hex digits, so "50%off" becomes "50%25off" while
     * an existing escape such as "%2F" is left alone.
     */
    private static final String PER_CENT = "%(?![0-9a-fA-F]{2})";
    /**
     * Used with matches(), so the whole value must be a 1 followed by exactly ten digits, eleven
     * digits in all, with no spaces or country prefix.
     */
    private static final String PHONE_RULE = "^1[\\d]{10}";
    /**
     * The whole string must be 8 to 20 characters from the listed set; the two lookaheads reject
     * an all-digit or an all-letter string, so "abc12345" matches and "12345678" does not.
     */
    private static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z$?_/:@~!.,'&*%^#()¥;+-\\[\\]\\\\]{8,20}$";
    private static final String COUPON_INFO = "领券最高减";
    private static final String MONEY = "元";
    private static final String AND_SIGN = "&";
    /**
     * Chunk size for each read in stream2String, 4096 bytes.
     */
    private static final int BUFFER_SIZE = 4 * 1024;
    /**
     * Cap applied by getValue(int, boolean); any larger count prints as "99".
     */
    private static final int MAX_MESSAGE_COUNT = 99;


    /**
     * 万
     */
    public static BigDecimal wanDecimal = new BigDecimal(10000);
    /**
     * 亿
     */
    public static BigDecimal yiDecimal = new BigDecimal(100000000);

    /**
     * Delegates with isFlag false, so zero and negative counts print as numbers rather than "--".
     */
    public static String getValue(int value) {
        return getValue(value, false);
    }


    /**
     * 人民币符号
     */
    public static final String RMB_TAG = "¥";
    /**
     * 对金额前加人民币符号
     */
    public static String getPrice(Object obj) {
        // Plain string concatenation goes through String.valueOf, so a null obj gives "¥null".
        return RMB_TAG + obj;
    }

    /**
     * 领券最高减**
     */
    public static String appendDiscountInfo(String value) {
        // Null or empty value gives ""; otherwise "5" yields the coupon prefix, then "5", then 元.
        return TextUtils.isEmpty(value) ? "" : appendMoney(COUPON_INFO + value);
    }

    /**
     * 经纬度格式化，整数不带小数，否则保留七位小数
     */
    public static String latLonFormat(double value) {
        // A zero difference marks a whole number, so 3.0 prints as "3" while 3.5 prints as
        // "3.5000000" with seven fixed decimals.
        return Math.round(value) - value == 0 ? String.valueOf((long) value) : new DecimalFormat("##0.0000000").format(value);
    }

    /**
     * 领券最高减**
     */
    public static String getCouponInfo(String value) {
        // Same as appendDiscountInfo but without the trailing 元.
        return TextUtils.isEmpty(value) ? "" : COUPON_INFO + value;
    }

    private static String appendMoney(String value) {
        return TextUtils.isEmpty(value) ? "" : value + MONEY;
    }

    /**
     * The "--" placeholder applies only when isFlag is set and value is zero or less; otherwise
     * counts above 99 are capped, so 150 gives "99", and -3 without the flag gives "-3".
     */
    public static String getValue(int value, boolean isFlag) {
        if (value <= 0 && isFlag) {
            return "--";
        } else if (value > MAX_MESSAGE_COUNT) {
            return String.valueOf(MAX_MESSAGE_COUNT);
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * 安全 String 转 int
     *
     * @param str 待转化的 String
     */
    public static int safeStringTransInteger(String str) {
        // isEmpty trims and treats "null" and "NULL" as blank, so those give 0; the parse below
        // uses the untrimmed string, so " 12 " throws inside and also returns 0.
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Text outside the int range, such as "3000000000", throws NumberFormatException and
            // also lands on 0.
            return Integer.valueOf(str);
        } catch (NumberFormatException r) {
            return 0;
        }
    }

    /**
     * 时间转换
     */
    public static String secondToTime(long second) {
        // Splits the total into days, hours, minutes and remaining seconds by successive division
        // and modulo; for example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        // The day field appears only when it is nonzero, and each field below 10 gets one leading
        // zero, so 90061 prints "01:01:01:01" and 3661 prints "01:01:01".
        if (0 < days) {
            return (days > 9 ? days : "0" + days) + ":" + (hours > 9 ? hours : "0" + hours) + ":"
                    + (minutes > 9 ? minutes : "0" + minutes) + ":"
                    + (second > 9 ? second : "0" + second);
        } else {
            return (hours > 9 ? hours : "0" + hours) + ":"
                    + (minutes > 9 ? minutes : "0" + minutes) + ":"
                    + (second > 9 ? second : "0" + second);
        }
    }

    /**
     * Splits the seconds the same way as secondToTime but prints only two fields.
     */
    public static String secondToHoursMinutes(long time) {
        long days = time / 86400;            //转换天数
        time = time % 86400;            //剩余秒数
        long hours = time / 3600;            //转换小时
        time = time % 3600;                //剩余秒数
        long minutes = time / 60;            //转换分钟
        time = time % 60;                //剩余秒数
        if (0 < days) {
            return (minutes > 9 ? minutes : "0" + minutes) + ":"
                    + (minutes > 9 ? minutes : "0" + minutes);
        } else {
            // Under a day, only minutes and seconds are printed: 3725 seconds (1 h 2 min 5 s)
            // gives "02:05".
            return (minutes > 9 ? minutes : "0" + minutes) + ":"
                    + (time > 9 ? time : "0" + time);
        }
    }

    /**
     * 安全 String 转 long
     *
     * @param str 待转化的 String
     */
    public static long safeStringTransLong(String str) {
        // Same fallback rules as safeStringTransInteger: blank, "null", padded or non-numeric text
        // all give 0.
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException r) {
            return 0;
        }
    }

    /**
     * 提取手机号码，多个以逗号分隔
     */
    public static String getTelnum(String telnum) {
        // telnum must not be null, because length() is called on it first; an empty string returns
        // "" directly.
        if (telnum.length() <= 0) {
            return "";
        }
        String pattern1 = "(1|861)(3|5|8)\\d{9}$*";
        Pattern pattern = Pattern.compile(pattern1);
        Matcher matcher = pattern.matcher(telnum);
        StringBuffer buffer = new StringBuffer();
        // Collects every match in order of appearance, appending a comma after each one.
        while (matcher.find()) {
            buffer.append(matcher.group()).append(",");
        }
        int len = buffer.length();
        if (len > 0) {
            // Drops the trailing comma, so two matches give "a,b" and no match gives an empty
            // string.
            buffer.deleteCharAt(len - 1);
        }
        return buffer.toString();
    }

    /**
     * 判断是否是手机号
     *
     * @return true ：是电话号码 false ：非电话号码
     */
    public static boolean isPhoneNum(String value) {
        // value must not be null, since building the matcher on null throws.
        Matcher matcher = Pattern.compile(PHONE_RULE).matcher(value);
        return matcher.matches();
    }

    /**
     * 判断密码格式
     *
     * @return true ：非 false ：符合
     */

    public static boolean isPassword(String password) {
        Matcher matcher = Pattern.compile(PASSWORD_RULE).matcher(password);
        return !matcher.matches();
    }

    /**
     * 把服务端返回的数据流转化为 String
     *
     * @param is 待转规格为 String
     */
    public static String stream2String(InputStream is) {
        // A null stream yields null rather than an empty string.
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        final byte[] bytes = new byte[BUFFER_SIZE];
        int readSize;
        try {
            // read returns -1 at end of stream; the loop also stops on a zero-length read.
            while ((readSize = is.read(bytes)) > 0) {
                os.write(bytes, 0, readSize);
            }
            is.close();
        } catch (Exception e) {
            // A read or close failure is only logged; the bytes collected so far are still
            // returned.
            Logger.d("StringUtils", new Throwable().getStackTrace()[0].toString() + " Exception ");
        }
        // The bytes are decoded with the platform default charset.
        return os.toString();
    }

    public static String bytes2String(byte[] convertbytes) {
        // Decodes with the platform default charset; a null array throws.
        return new String(convertbytes);
    }

    public static String getValue(String value) {
        // Normalizes server text: null, empty, and the literal words "null" or "NULL" all become
        // "", and anything else is trimmed, so "  " also ends up as "".
        if (value == null) {
            return "";
        } else if ("".equals(value) || "null".equals(value) || "NULL".equals(value)) {
            return "";
        } else {
            return value.trim();
        }
    }

    public static boolean isEmpty(String str) {
        // True when getValue's result is blank, so null, whitespace-only text and "null" all count
        // as empty.
        return "".equals(getValue(str));
    }

    /*
     * 描述： 把float数据转化为字符串，如果小数点后都是0，则转化为int, 如果小数点后有数据，则保留两位有解
     */
    public static String floatTrans(float commission) {
        String commissionStr;
        // Whole numbers print without decimals, so 12.0f gives "12"; any other value gets exactly
        // two decimals, so 12.5f gives "12.50".
        if (Math.round(commission) - commission == 0) {
            commissionStr = String.valueOf((long) commission);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");//格式化小数
            commissionStr = decimalFormat.format(commission);// 返回的是String类型
        }
        return commissionStr;
    }

    /*
     * 描述： 把float数据转化为int型数值
     */
    public static int floatTransInt(float value) {
        String commissionStr;
        // Whole values convert directly, and others round through DecimalFormat's default
        // half-even mode, turning 2.5f into 2 and 3.5f into 4; a result beyond the int range makes
        // Integer.valueOf throw.
        if (Math.round(value) - value == 0) {
            commissionStr = String.valueOf((long) value);
            return Integer.valueOf(commissionStr);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("##0");//格式化小数
            commissionStr = decimalFormat.format(value);// 返回的是String类型
            return Integer.valueOf(commissionStr);
        }
    }

    /**
     * 字符串排序
     */
    public static String[] sortList(String[] oldStr) {
        // Case-insensitive bubble sort in which each pass moves the smallest remaining string down
        // to index i. The array is sorted in place and the same reference is returned, so the
        // caller's array changes; a null element throws.
        int length = oldStr.length;
        for (int i = 0; i < length; i++) {
            for (int j = length - 1; j > i; j--) {
                if (oldStr[j].compareToIgnoreCase(oldStr[j - 1]) < 0) {
                    String temp = oldStr[j];
                    oldStr[j] = oldStr[j - 1];
                    oldStr[j - 1] = temp;
                }
            }
        }
        return oldStr;
    }

    /**
     * 安全 String 转 float
     *
     * @param str 待转化的 String
     */
    public static float stringTransFloat(String str) {
        // Blank input gives 0; Float.parseFloat tolerates surrounding whitespace, so " 1.5 "
        // parses to 1.5.
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException r) {
            return 0;
        }
    }


    /**
     * 字符串格式化   str1+str2
     *
     * @param str1  待格式化串1
     * @param str2  待格式化串2
     * @return  str1+str2 的计算结果
     */
    public static String stringTransFloatAdd(String str1, String str2) {
        // TextUtils.isEmpty checks only for null and zero length, so " 1" passes this guard, makes
        // BigDecimal throw and returns "". The sum is exact in decimal: "0.1" plus "0.2" gives
        // "0.3".
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return "";
        } else {
            try {
                BigDecimal b1 = new BigDecimal(str1);
                BigDecimal b2 = new BigDecimal(str2);
                return b1.add(b2).toString();
            } catch (NumberFormatException r) {
                r.fillInStackTrace();
                return "";
            }
        }
    }

    /**
     * 字符串格式化 str1-str2
     *
     * @param str1  待格式化串1
     * @param str2  待格式化串2
     * @return  str1-str2 的计算结果
     */
    public static String stringTransFloatSubtraction(String str1, String str2) {
        // Same guards as the addition; the result keeps the larger scale, so "5.00" minus "1.5"
        // gives "3.50".
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return "";
        } else {
            try {
                BigDecimal b1 = new BigDecimal(str1);
                BigDecimal b2 = new BigDecimal(str2);
                return b1.subtract(b2).toString();
            } catch (NumberFormatException r) {
                r.fillInStackTrace();
                return "";
            }
        }
    }

    /**
     * 字符串格式化 str1-str2-str3
     *
     * @param str1  待格式化串1
     * @param str2  待格式化串2
     * @param str3  待格式化串3
     * @return  str1-str2-str3 的计算结果，为空的串当0处理
     */
    public static String stringTransFloatSubtraction(String str1, String str2,String str3) {
        // Unlike the two-argument form, blank operands count as 0 and a parse failure returns "0"
        // rather than ""; for example, ("10", "3", null) gives "7".
        if (TextUtils.isEmpty(str1)) {
            str1 = "0";
        }

        if (TextUtils.isEmpty(str2)) {
            str2 = "0";
        }

        if(TextUtils.isEmpty(str3)){
            str3 = "0";
        }

            try {
                BigDecimal b1 = new BigDecimal(str1);
                BigDecimal b2 = new BigDecimal(str2);
                BigDecimal b3 = new BigDecimal(str3);
                return b1.subtract(b2).subtract(b3).toString();
            } catch (NumberFormatException r) {
                r.fillInStackTrace();
                return "0";
            }

    }

    /**
     * 字符串格式化  str1 / str2
     *
     * @param str1  待格式化串1
     * @param str2  待格式化串2
     * @return  str1 / str2 的计算结果
     */
    public static String stringTransFloatDivide(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return "";
        } else {
            try {
                BigDecimal b1 = new BigDecimal(str1);
                BigDecimal b2 = new BigDecimal(str2);
                // divide without a scale throws ArithmeticException when the quotient does not
                // terminate, such as 1/3, or when dividing by zero; that case gives an empty
                // string, like bad input.
                return b1.divide(b2).toString();
            } catch (NumberFormatException | ArithmeticException r) {
                r.fillInStackTrace();
                return "";
            }
        }
    }

    /**
     * 去特殊符号
     */
    public static String replaceSpecialStr(String str) {
        // Null becomes ""; otherwise each run matched by SYMBOL is removed, so "OPPO R9s" becomes
        // "OPPOR9s".
        if (str != null) {
            str = str.replaceAll(SYMBOL, "");
        } else {
            str = "";
        }
        return str;
    }


    public static String replacePercentStr(String str) {
        if (str != null) {
            // Null gives "" instead of throwing.
            str = str.replaceAll(PER_CENT, "%25");
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 金额格式化 单位分 精确到分
     * withSymbol 是否需要人民币符号
     *
     * @return 1566 出来是 ：15.66  158666 ： 1586.66   15666663:156666.63
     */
    public static String priceFormat(int value, boolean withSymbol) {
        // Cents become yuan through branchToElement, then the pattern forces at least one integer
        // digit and two decimals: 5 gives "0.05" and -150 gives "-1.50".
        DecimalFormat bf1 = new DecimalFormat("##0" + ".00");
        String moneyOrignal = bf1.format(branchToElement(value));
        return withSymbol ? RMB_TAG + moneyOrignal : moneyOrignal;
    }

    /**
     * 金额格式化 单位分 精确到分
     * return 1566 出来是 ：15.66  158666 ： 1586.66   15666663:156666.63
     */
    public static String priceFormat(int value) {
        return priceFormat(value, false);
    }

    /**
     * 粉丝数格式化 转方便读取的形式 10000 = 1万
     */
    public static String fansBigFormat(int value) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Below 10000 the raw count is shown; otherwise div rounds the count in 万 half-up to two
        // places and "0.##" drops trailing zeros, so 12345 gives "1.23万" and 10000 gives "1万".
        if (value >= 10000) {
            return df.format(StringUtils.div(value, 10000, 2)) + "万";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * 提供精确的除法运算。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精确度，不能为负值
     * @return 两个参数的运算结果
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) { // 如果精确范围小于0，抛异常信息
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 is taken as exactly
        // 0.1 rather than its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half-up to the given number of places, so div(1, 3, 2) gives 0.33 and div(2, 3,
        // 2) gives 0.67; a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 单位元 格式化 给返回的金额创建确定规则 10000 = 1万  显示价格 withSymbol
     */
    public static String priceBigFormat(float value, boolean withSymbol) {
        DecimalFormat df = new DecimalFormat("0.##");
        String price = "";
        // Float division, then "0.##" with DecimalFormat's half-even rounding: 12345 gives
        // "1.23万", and 9999.5 stays "9999.5".
        if (value >= 10000) {
            price = df.format(value / 10000) + "万";
        } else {
            price = df.format(value);
        }
        return withSymbol ? RMB_TAG + price : price;
    }

    /**
     * 绝对单位 格式化 给返回的金额创建确定规则 10000 = 1W  显示金额非单位 withSymbol
     */
    public static String moneyBigFormat(float value, boolean withSymbol) {
        DecimalFormat df = new DecimalFormat("##0.0");
        DecimalFormat priceDF = new DecimalFormat("##0.00");
        String price = "";
        // Amounts from 10000 up keep one decimal with a W suffix, so 12345 gives "1.2W"; smaller
        // ones keep two decimals, so 123.4 gives "123.40".
        if (value >= 10000) {
            price = df.format(value / 10000) + "W";
        } else {
            price = priceDF.format(value);
        }
        return withSymbol ? RMB_TAG + price : price;
    }

    /**
     * 余量 创建确定规则 10000 = 1W
     */
    public static String yuLiangBigFormat(float value) {
        DecimalFormat priceDF = new DecimalFormat("##0.00");

        String price = "";
        // From 10000 up, changePrice strips zeros from the two-decimal quotient: 12000 gives
        // "1.20", then "1.2W", and 10000 gives "1W".
        if (value >= 10000) {
            String mon = priceDF.format(value / 10000);
            mon = changePrice(mon);
            price = mon + "W";
        } else {
            // Below 10000 the float's own text is used, so 12.0f becomes "12.0" and splitString
            // trims it to "12".
            price = splitString(value + "", "");
        }
        return price;
    }

    /**
     * 礼物价值 创建确定规则 10000 = 1W
     */
    public static String giftBigFormat(float value) {
        DecimalFormat df = new DecimalFormat("##0.0");
        DecimalFormat priceDF = new DecimalFormat("##0");

        String price = "";
        // Amounts from 10000 up keep one decimal with W, so 15000 gives "1.5W"; smaller ones round
        // half-even to a whole number, so 123.6 gives "124".
        if (value >= 10000) {
            price = df.format(value / 10000) + "W";
        } else {
            price = priceDF.format(value);
        }
        return price;
    }

    /**
     * 金额切割是否包含 ，零
     */
    public static String changePrice(String price) {
        if (EmptyUtil.isEmpty(price)) return "";
        // Built for two-decimal strings such as those from the "##0.00" pattern: "10.00" loses the
        // dot and both zeros to give "10", and "1.20" loses one zero to give "1.2".
        if (price.endsWith("00") && price.length() > 3) {
            return price.substring(0, price.length() - 3);
        } else if (price.endsWith("0") && price.length() > 1) {
            return price.substring(0, price.length() - 1);
        } else {
            return price;
        }
    }

    /**
     * 分精确到元，不带逗号
     *
     * @return bigdecimal  111 /100
     */
    private static BigDecimal branchToElement(int value) {
        // Dividing an integer by 100 always terminates, so divide needs no scale or rounding: 111
        // gives 1.11 and 150 gives 1.5.
        BigDecimal money = new BigDecimal(value);
        money = money.divide(new BigDecimal(100));
        return money;
    }


    /**
     * 金额格式化：带千位分隔符
     */
    public static String getBranchToElementCommaFormat(int val) {
        // Cents to yuan with thousands separators: 123456789 gives "1,234,567.89".
        return getCommaFormat(branchToElement(val));
    }


    /**
     * 金额格式化：带千位分隔符
     */
    public static String getCommaFormat(BigDecimal value) {
        // Groups digits in threes and fixes two decimals, so 1234567.8 gives "1,234,567.80".
        return getFormat(",###.00", value);
    }

    /**
     * 金额格式化
     */
    public static String getFormat(String rule, BigDecimal value) {
        DecimalFormat format = new DecimalFormat();
        format.applyPattern(rule);
        // Formatting goes through doubleValue, so precision is limited to that of a double, and
        // rounding is DecimalFormat's default half-even.
        return format.format(value.doubleValue());
    }

    /**
     * strArr2IntArr: 将字符串数组转化为整型数组. <br/>
     *
     * @return int[]
     */
    static int[] strArrConvertIntArr(String[] strArr) {
        // Null in gives null out; any part that is not a plain int, such as "2-beta", throws
        // NumberFormatException to the caller.
        if (strArr == null) {
            return null;
        }
        int[] intArr = new int[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            intArr[i] = Integer.parseInt(strArr[i]);
        }
        return intArr;
    }

    /**
     * 安全转化数字
     */
    public static double saveParseDouble(String strNumber) {
        // Any failure, including a null argument, returns 0, so callers cannot tell a real 0 from
        // bad input.
        try {
            return Double.parseDouble(strNumber);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same fallback as saveParseDouble: null or non-numeric text gives 0.
     */
    public static int saveParseInteger(String strNumber) {
        try {
            return Integer.parseInt(strNumber);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 是否存在中文
     * 使用正则表达式匹配中文范围为 [\u4e00-\u9fa5]
     */
    public static boolean isContainChinese(String str) {
        // find() looks for any single character in the range, so one ideograph anywhere in the
        // string returns true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 是否是数字
     * 正则表达式为： [0-9]*
     */
    public static boolean isInteger(String str) {
        // matches() with [0-9]* accepts the empty string and rejects signs, so "" is true and "-1"
        // is false; null throws.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 获取String
     */
    public static String getString(int resId) {
        // Looks up the resource through the application instance's Resources, so it works without
        // an Activity at hand.
        return BaseApplication.getAppInstance().getResources().getString(resId);
    }

    /**
     * Gives the fraction part of a cent amount: 1505 gives ".05" and 1550 gives ".50"; zero or a
     * negative amount gives ".00".
     */
    public static String getDecimalPoint(int price) {
        if (price > 0) {
            int cents = price % 100;
            return "." + (cents < 10 ? "0" + cents : String.valueOf(cents));
        } else {
            return ".00";
        }
    }

    /**
     * Integer yuan part of a cent amount, paired with getDecimalPoint: 1505 gives 15; zero or a
     * negative amount gives 0.
     */
    public static int getDecimalPrice(int price) {
        if (price > 0) {
            return price / 100;
        } else {
            return 0;
        }
    }

    public static String urlDecode(String encodeStr) {
        // Null gives ""; URLDecoder turns "+" into a space, and it throws
        // IllegalArgumentException, which is not caught here, on a malformed escape such as a lone
        // "%".
        if (encodeStr == null) {
            return "";
        }
        String decodeStr = "";
        try {
            decodeStr = URLDecoder.decode(encodeStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeStr;
    }

    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode
            unicode.append("\\u" + Integer.toHexString(c));
        }
        return unicode.toString();
    }

    public static String unicodeToString(String unicode) {
        if (unicode == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))").matcher(unicode);
        while (matcher.find()) {
            // 把每个转义序列替换为对应的字符
            char c = (char) Integer.parseInt(matcher.group(2), 16);
            // The matcher keeps scanning the original text while replace swaps every copy of that
            // escape in the working string, so a repeated escape is fully replaced the first time
            // it is found.
            unicode = unicode.replace(matcher.group(1), "" + c);
        }
        return unicode;
    }

    public static String urlEncode(String encodeStr) {
        String encodeCharset = "UTF-8";
        String decodeStr = "";
        try {
            // Form encoding: spaces become "+", and non-ASCII text is percent-encoded as UTF-8
            // bytes.
            decodeStr = URLEncoder.encode(encodeStr, encodeCharset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeStr;
    }

    /**
     * 是否包含特殊字符
     */
    public static boolean isContainSpecialCharacter(String str) {
        // This is a character class, so any single listed ASCII or full-width symbol gives a
        // match; doubled marks such as …… just add their characters to the set.
        Pattern pattern = Pattern
                .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：“’。，、？]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 去掉小数末尾无用的零后拼接后缀
     */
    public static String splitString(String string, String name) {
        // Only strings with a dot after the first character are trimmed, so integers like "100"
        // keep their zeros.
        if (string != null && string.indexOf(".") > 0) {
            /**
             * 替换掉0 和最后面的 . 以防出现12.0-万这样的数值
             */
            string = string.replaceAll("0+?$", "");//去掉后面无用的零
            string = string.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return string + name;
    }

    /**
     * 1.给返回的金额创建确定规则  10000 = 1万  显示 原价、 拆分价格、 整数部分、、 小数部分
     */
    public static String myAssertFormat(String value) {

        // Empty gives "0"; text that BigDecimal cannot parse throws NumberFormatException to the
        // caller.
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("##0.0");
        BigDecimal bigDecimal = new BigDecimal(value);
        // Values from 1万 up to below 1亿 use 万, values from 1亿 up use 亿, and all others show the
        // raw number; dividing by a power of ten is exact. "12345" gives 1.2345, rounded half-even
        // to "1.2", then "1.2万"; "99.96" formats to "100.0" and is trimmed to "100".
        if (bigDecimal.compareTo(wanDecimal) > -1 && bigDecimal.compareTo(yiDecimal) == -1) {
            return splitString(df.format(bigDecimal.divide(wanDecimal)), "万");
        } else if (bigDecimal.compareTo(yiDecimal) > -1) {
            return splitString(df.format(bigDecimal.divide(yiDecimal)), "亿");
        } else {
            return splitString(df.format(bigDecimal), "");
        }
    }


    /**
     * 2.给返回的金额创建确定规则  10000 = 1万  显示 原价、 拆分价格、 整数部分、、 小数部分(有精确度问题)
     */
    public static String myAssertPriceFormat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("##0.00");
        df.setRoundingMode(RoundingMode.DOWN);   //不采用四舍五入的方式，如10.99显示为10.99 规避到分的转化
        // The value is in cents: "123456789" becomes 1234567.89 yuan, then 123.456789 万, truncated
        // by DOWN to "123.45" and shown as "123.45万"; "1000" gives "10.00", then "10".
        BigDecimal bigDecimal = new BigDecimal(value).divide(new BigDecimal(100));
        if (bigDecimal.compareTo(wanDecimal) > -1 && bigDecimal.compareTo(yiDecimal) == -1) {
            return splitString(df.format(bigDecimal.divide(wanDecimal)), "万");
        } else if (bigDecimal.compareTo(yiDecimal) > -1) {
            return splitString(df.format(bigDecimal.divide(yiDecimal)), "亿");
        } else {
            return splitString(df.format(bigDecimal), "");
        }
    }
}
