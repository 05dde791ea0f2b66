/*
 * Builds SpannableStringBuilder text for prices and keyword highlights, and in some methods sets
 * it straight on a TextView. The price helpers find the first ¥ and the first '.' in the string
 * and attach size, bold and colour spans relative to those positions. Several of them end by
 * calling setCentSpannableSize, which gives the part from the '.' to the end its own size. The
 * static methods each build a new builder from their string. The instance methods on the
 * getInstance() object edit a Spannable the caller passes in and return the same object, so calls
 * can be chained and finished with textViewWithSpan.
 */
package com.jalleto.dianbo.module.common.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class SpannableTextViewUtils {

    private SpannableTextViewUtils() {

    }

    /**
     * The one shared instance. It holds no state; the instance methods return it so that span
     * calls can be chained.
     */
    private final static SpannableTextViewUtils INSTANTS = new SpannableTextViewUtils();

    public static SpannableTextViewUtils getInstance() {
        return INSTANTS;
    }


    /**
     * These sizes are passed to AbsoluteSizeSpan with dip set to true, so they are
     * density-independent pixels. Inside this class only TEXT_SIZE_10 is used, by the one-argument
     * setCentSpannableSize.
     */
    public final static int TEXT_SIZE_30 = 30;
    public final static int TEXT_SIZE_29 = 29;
    public final static int TEXT_SIZE_27 = 27;
    public final static int TEXT_SIZE_24 = 24;
    public final static int TEXT_SIZE_20 = 20;
    public final static int TEXT_SIZE_18 = 18;
    public final static int TEXT_SIZE_17 = 17;
    public final static int TEXT_SIZE_16 = 16;
    public final static int TEXT_SIZE_15 = 15;
    public final static int TEXT_SIZE_14 = 14;
    public final static int TEXT_SIZE_13 = 13;
    public final static int TEXT_SIZE_12 = 12;
    public final static int TEXT_SIZE_11 = 11;
    public final static int TEXT_SIZE_10 = 10;
    public final static int TEXT_SIZE_8 = 8;
    public final static int TEXT_SIZE_7 = 7;
    public final static int TEXT_SIZE_6 = 6;


    /**
     * Example with "¥12.50": moneySize covers "12.50" (indices 1 to 6), labelSzie covers "¥" (0 to
     * 1), bold covers 0 to 6, and pointSize then covers ".50" (3 to 6). The txtSize argument is
     * not read.
     */
    public static void setMoneyAndPointSpannable(TextView tv, String moneyStr, int txtSize, int labelSzie, int moneySize, int pointSize, boolean isBold) {
        int moneyLength = moneyStr.length();
        SpannableStringBuilder moneyStyleBuilder = new SpannableStringBuilder(moneyStr);
        // Starts at index 1, so the string is expected to begin with the ¥ sign, which gets its
        // own size in the next span.
        moneyStyleBuilder.setSpan(new AbsoluteSizeSpan(moneySize, true),
                1,
                moneyLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = moneyStr.indexOf("¥");
        moneyStyleBuilder.setSpan(new AbsoluteSizeSpan(labelSzie, true),
                0,
                index + 1,//包含"¥"，所以需要+1
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isBold) {
            moneyStyleBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    index ,
                    moneyStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Runs last, so the fraction gets one more size span on top of the moneySize span that
        // already covers it.
        setCentSpannableSize(moneyStyleBuilder, pointSize);
        tv.setText(moneyStyleBuilder);
    }


    public static void setMoneySpannable(TextView tv, int textSize, String moneyStr) {
        setMoneySpannable(tv, textSize, moneyStr, false);
    }

    /**
     * A null or empty amount leaves the TextView's current text unchanged.
     */
    public static void setMoneySpannable(TextView tv, int textSize, String moneyStr, boolean isBold) {
        if (TextUtils.isEmpty(moneyStr)) {
            return;
        }
        setTextViewSpannable(tv, "¥" + moneyStr, textSize, isBold);
    }

    /**
     * The same textSize is used for the ¥ and for the fraction, while the digits between them get
     * no size span and keep the TextView's own size. For "¥9.90" that gives index 0, a size span
     * on 0 to 1, and a cents span on 1 to 4.
     */
    public static void setTextViewSpannable(TextView tv, String str, int textSize, boolean isBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int index = str.indexOf("¥");

        builder.setSpan(new AbsoluteSizeSpan(textSize, true),
                0,
                index + 1,//包含"¥"，所以需要+1
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    index,
                    str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setCentSpannableSize(builder, textSize);
        tv.setText(builder);
    }

    /**
     * 关键字高亮变色
     * 字体变色
     * 高亮关键字的颜色。
     */
    public static SpannableStringBuilder getHighlightStyle(String keywords, String productName, int highlightColor) {
        // Only the first occurrence of keywords is coloured. Empty keywords, or keywords that are
        // not found, give the product name with no spans.
        SpannableStringBuilder temp = new SpannableStringBuilder(productName);
        if (TextUtils.isEmpty(keywords)) {
            return temp;
        }
        int start;
        int end;
        if ((start = productName.indexOf(keywords)) < 0) {
            return new SpannableStringBuilder(productName);
        } else {
            end = start + keywords.length();
            ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
            // The end of this span is inclusive, so text inserted right after the keyword later
            // also takes the highlight colour.
            temp.setSpan(span,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return temp;
    }


    /**
     * 关键字高亮变色
     * 字体变色
     * 高亮关键字的颜色。
     */
    public static SpannableStringBuilder getHighlightStyle(String keywords, String productName, int highlightColor, boolean isBold) {
        SpannableStringBuilder temp = new SpannableStringBuilder(productName);
        if (TextUtils.isEmpty(keywords)) {
            return temp;
        }
        int start;
        int end;
        if ((start = productName.indexOf(keywords)) < 0) {
            return new SpannableStringBuilder(productName);
        } else {
            end = start + keywords.length();
            ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
            temp.setSpan(span,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The bold span covers exactly the same range as the colour span.
            if (isBold) {
                temp.setSpan(new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return temp;
    }

    /**
     * 获取纯整数数字高亮特殊变色;
     *
     * @param str        文本
     * @param numbColor  数字颜色
     * @return 高亮的style
     */
    public static SpannableStringBuilder getIntNumberHighLightStyle(String str, int numbColor) {
        return getIntNumberSpecStyle(str, numbColor, 0, false);
    }

    /**
     * 获取文本整数数字的特殊Style
     *
     * @param str        文本
     * @param numbColor  数字颜色
     * @param fontSize   设置数字字体大小
     * @param isBoldFont 设置数字是否为粗体
     * @return 高亮的style
     */
    public static SpannableStringBuilder getIntNumberSpecStyle(String str, int numbColor, int fontSize, boolean isBoldFont) {
        // Styles each digit or '.' one character at a time, so separate numbers in the same text
        // are all styled. For "Qty 12.5", indices 4 to 7 are styled. Any other character,
        // including '-' or ',', is left plain.
        SpannableStringBuilder temp = new SpannableStringBuilder(str);
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The check `".".contains(...)` on a one-character string is true only when the
            // character is '.'.
            if ((Character.isDigit(chars[i])) || (".".contains(Character.toString(chars[i])))) {
                // A colour of 0 means "no colour". Because of this, a fully transparent colour
                // cannot be applied, and getIntNumberHighLightStyle relies on it to skip the size
                // as well.
                if (numbColor != 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(numbColor);
                    temp.setSpan(span,
                            i,
                            i + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (isBoldFont) {
                    temp.setSpan(new StyleSpan(Typeface.BOLD),
                            i,
                            i + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A size of zero or less means "keep the current size".
                if (fontSize > 0) {
                    temp.setSpan(new AbsoluteSizeSpan(fontSize, true),
                            i,
                            i + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }

        return temp;
    }

    /**
     * 单个RMB字符，改变字体颜色和大小
     */
    public static SpannableStringBuilder getMoneyChangeColorAndSizeStyle(String spannableStr, int textColor, int fontSize, boolean isBoldFont) {
        // Text with no ¥ is returned without spans. Otherwise the colour and bold run from the ¥
        // to the end of the string, and fontSize applies only after the ¥.
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableStr);
        int index = spannableStr.indexOf("¥");
        if (index != -1) {
            builder.setSpan(new ForegroundColorSpan(textColor),
                    index,
                    spannableStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBoldFont) {
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        index,
                        spannableStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new AbsoluteSizeSpan(fontSize, true),
                    index + 1,
                    spannableStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Gives the fraction TEXT_SIZE_10, overlapping the fontSize span on that range.
            setCentSpannableSize(builder);
        }
        return builder;
    }

    /**
     * 单个RMB字符，改变字体颜色和大小
     */
    public static SpannableStringBuilder changeMoneyColorAndSize(String money, String spannableStr, int textColor, int fontSize, boolean isBoldFont) {
        // The colour covers the whole first match of money, while bold and size start one
        // character after the match. For "Price ¥8.00" with money "¥8.00", the match is indices 6
        // to 11, the colour covers 6 to 11, and the size covers 7 to 11.
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableStr);
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(spannableStr)) {
            return builder;
        }
        // A span range that setSpan rejects is ignored, and the builder is returned with whatever
        // spans were already added.
        try {
            int index = spannableStr.indexOf(money);
            int endIndex = index + money.length();
            if (index != -1) {
                builder.setSpan(new ForegroundColorSpan(textColor),
                        index,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isBoldFont) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD),
                            index + 1,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.setSpan(new AbsoluteSizeSpan(fontSize, true),
                        index + 1,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return builder;

    }

    /**
     * Finds the ¥ in originString but sets the span on builder, so both must hold the same text at
     * the same indices.
     */
    public static SpannableStringBuilder changeMoneySignSize(SpannableStringBuilder builder,String originString,int fontSize){
        int index = originString.indexOf("¥");
        builder.setSpan(new AbsoluteSizeSpan(fontSize, true),
                index,
                index+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * 单个RMB字符，改变字体颜色和大小
     */
    public static SpannableStringBuilder changeMoneySignAndBehindMoneySizeColor(String originString, String money, int textColor, int bigFontSize, int smallFontSize, boolean isBoldFont) {
        // Inside the first match of money, the first character gets bigFontSize and the rest get
        // smallFontSize. The colour and optional bold cover the whole match.
        SpannableStringBuilder builder = new SpannableStringBuilder(originString);
        if (TextUtils.isEmpty(originString) || TextUtils.isEmpty(money)) {
            return builder;
        }
        try {
            int index = originString.indexOf(money);
            int endIndex = index + money.length();
            if (index != -1) {
                builder.setSpan(new ForegroundColorSpan(textColor),
                        index,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isBoldFont) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD),
                            index,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.setSpan(new AbsoluteSizeSpan(smallFontSize, true),
                        index + 1,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(bigFontSize, true),
                        index,
                        index + 1,//包含"¥"，所以需要+1
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // Runs even when money is not found, so any fraction in originString still gets
            // TEXT_SIZE_10.
            setCentSpannableSize(builder);
        } catch (IndexOutOfBoundsException e) {
        }
        return builder;

    }

    /**
     * 设置小数点后面大小
     *
     * @param spannable
     */
    public static void setCentSpannableSize(Spannable spannable) {
        // Uses the first '.' and applies the span only when the text after it passes
        // StringUtils.isInteger. For "¥12.50", the dot is at index 3, "50" passes, and indices 3
        // to 6 get TEXT_SIZE_10. Text with no '.' is left untouched.
        String value = spannable.toString();
        if (EmptyUtil.isNotEmpty(value)) {
            if (value.contains(".")) {
                String point = value.substring(value.indexOf(".") + 1);
                if (StringUtils.isInteger(point)) {
                    spannable.setSpan(new AbsoluteSizeSpan(TEXT_SIZE_10, true),
                            value.indexOf(".")
                            , value.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 设置小数点后面字体大小
     *
     * @param spannable
     * @param textSize
     */
    public static void setCentSpannableSize(Spannable spannable, int textSize) {
        // Works the same way as the one-argument version, but uses the given size instead of
        // TEXT_SIZE_10.
        String value = spannable.toString();
        if (EmptyUtil.isNotEmpty(value)) {
            if (value.contains(".")) {
                String point = value.substring(value.indexOf(".") + 1);
                if (StringUtils.isInteger(point)) {
                    spannable.setSpan(new AbsoluteSizeSpan(textSize, true),
                            value.indexOf(".")
                            , value.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 价格小数点后面部分使用小号字体
     *
     * @param globalExclusivePrice
     * @return
     */
    public static SpannableStringBuilder fetchLittleMoneyOfPoint(String globalExclusivePrice) {
        SpannableStringBuilder builder = new SpannableStringBuilder(globalExclusivePrice);
        setCentSpannableSize(builder);
        return builder;
    }


    /**
     * Both ends are inclusive, so text inserted at either edge of the range also takes this size.
     * Returns the shared instance so the next span call can be chained.
     */
    public SpannableTextViewUtils sizeSpan(Spannable colorStyleSpan, int start, int end, int size) {
        colorStyleSpan.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return this;
    }

    public SpannableTextViewUtils boldSpan(Spannable styleSpan, int start, int end) {
        styleSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void textViewWithSpan(TextView textView, Spannable spannable) {
        textView.setText(spannable);
    }

    /**
     * A chainable form of setCentSpannableSize(Spannable, int), with the same rule on the first
     * '.'.
     */
    public SpannableTextViewUtils setPointBehindSize(Spannable spannable, int textSize) {
        String value = spannable.toString();
        if (EmptyUtil.isNotEmpty(value)) {
            if (value.contains(".")) {
                String point = value.substring(value.indexOf(".") + 1);
                if (StringUtils.isInteger(point)) {
                    spannable.setSpan(new AbsoluteSizeSpan(textSize, true),
                            value.indexOf(".")
                            , value.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return this;
    }

}
