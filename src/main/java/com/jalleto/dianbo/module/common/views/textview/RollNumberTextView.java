/*
 * Shows a number between an optional prefix and postfix, either directly or by animating it from a
 * start value to an end value. setNumberString checks both strings, records whether they are
 * integers, and then either starts a ValueAnimator over BigDecimal values or shows the end string
 * as given. Each frame is formatted as a whole number or to a fixed count of decimal places taken
 * from the inputs, and the last frame is replaced by the raw end string. Any money style setter
 * switches on rich text, where the ¥ sign, the number and the postfix get their own sizes, colors
 * and weight. Prefix, postfix and styles are read whenever text is set, so set them before
 * setNumberString.
 */
package com.jalleto.dianbo.module.common.views.textview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 滚动数值显示规则：
 * 1、分别设置前缀和后缀String时，滚动只对前缀和后缀中间的值起作用，其余部分只是在滚动完成后显示起来；
 * 2、注意前缀或后缀不要包含数字等字符，否则会引起滚动结束时结果显示有误（不做处理）；
 */

public class RollNumberTextView extends AppCompatTextView {
    private static final String RMB_TAG = "¥";
    private static final String DEFAULT_NUMBER = "0";
    private static final int DEFAULT_DURATION = 600;
    private String mNumStart = DEFAULT_NUMBER;
    private String mNumEnd;
    private long mDuration = DEFAULT_DURATION;
    private String mPrefixString = "", mPostfixString = "";
    private ValueAnimator mAnimator;
    private MoneyAnimListener mAnimListener;
    /**
     * Set by checkNumString and read by format on every frame.
     */
    private boolean mIsInt;
    private boolean mIsEnableAnim = true;
    /**
     * Turned on by any money style setter and never turned off.
     */
    private boolean mIsRichText = false;
    /**
     * Sizes here are in dip, because each one is passed to AbsoluteSizeSpan with dip set to true.
     */
    private int mMoneySize;
    private int mMoneySignSize;
    private int mMoneySignColor;
    private int mMoneyColor;
    private boolean mMoneyIsBold;
    private boolean mMoneySignIsBold;
    private int mPostfixSize;

    public RollNumberTextView(Context context) {
        super(context);
    }

    public RollNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoneyIsBold(boolean mMoneyIsBold) {
        this.mMoneyIsBold = mMoneyIsBold;
        mIsRichText = true;
    }

    public void setMoneySignIsBold(boolean moneySignIsBold) {
        mMoneySignIsBold = moneySignIsBold;
        mIsRichText = true;
    }

    public void setNumberString(String end) {
        // Animates from "0" up to end.
        setNumberString("0", end);
    }

    public void setNumberString(String start, String end) {
        mNumStart = start;
        mNumEnd = end;
        // Values that fail the check are shown as given, with no animation and no listener call.
        if (checkNumString(start, end)) {
            start();
        } else {
            setTextContent(end);
        }
    }

    public String getNumEnd() {
        return mNumEnd;
    }

    private boolean checkNumString(String start, String end) {
        // "\\d+" needs at least one digit, so "" is not counted as an integer.
        mIsInt = end.matches("-?\\d+") && start.matches("-?\\d+"); // 是否为整数
        if (mIsInt) {
            return true;
        } else {//对first为0，以及0.000情况修复
            // With a start of "0", only the end needs a decimal form; for example, ("0", "12.50")
            // animates, while ("1", "12.50") is shown as plain text because "1" fits neither form.
            if ("0".equals(start) && end.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")) {
                return true;
            }
            return end.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*")
                    && start.matches("-?[1-9]\\d*.\\d*|-?0.\\d*[1-9]\\d*");//是否为小数
        }
    }

    private void start() {
        if (!mIsEnableAnim) {
            // The formatted end is shown once, and the end listener is not called on this path.
            setTextContent(format(new BigDecimal(mNumEnd)));
            return;
        }
        // Frame values come from BigDecimalEvaluator, which interpolates between the two parsed
        // strings.
        mAnimator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(mNumStart), new BigDecimal(mNumEnd));
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = (BigDecimal) animation.getAnimatedValue();
                setTextContent(format(value));
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Replaces the last formatted frame with the end string exactly as it was passed.
                setTextContent(mNumEnd);
                if (mAnimListener != null) {
                    mAnimListener.onMoneyAnimEnd();
                }
            }
        });
        mAnimator.start();
    }

    private void setTextContent(String end) {
        // The padding space becomes part of end, so the lookup below finds it and styles it with
        // the number.
        if (mIsRichText && !TextUtils.isEmpty(end) && TextUtils.isEmpty(mPrefixString) && end.length() == 4) {
            end = " " + end; //无前缀的四位数前补空格
        }
        StringBuilder builder = new StringBuilder();
        builder.append(mPrefixString);
        builder.append(end);
        builder.append(mPostfixString);
        String builderStr = builder.toString();
        if (mIsRichText) {
            try {
                SpannableStringBuilder span = new SpannableStringBuilder(builderStr);
                // This finds the number's first occurrence in the whole string, while the ¥ sign
                // is looked up anywhere, so a prefix containing it gets the sign style.
                int moneyStartIndex = builder.indexOf(end);
                int moneyEndIndex = moneyStartIndex + end.length();
                int startIndex = builder.indexOf(RMB_TAG);
                if (startIndex > -1) {
                    span.setSpan(new AbsoluteSizeSpan(mMoneySignSize, true), startIndex, startIndex + RMB_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mMoneySignColor);
                    span.setSpan(foregroundColorSpan, startIndex, startIndex + RMB_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (mMoneySignIsBold) {
                        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex,
                                startIndex + RMB_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                if (moneyStartIndex >= 0) {
                    span.setSpan(new AbsoluteSizeSpan(mMoneySize, true), moneyStartIndex, moneyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(mMoneyColor), moneyStartIndex, moneyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (mMoneyIsBold) {
                        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), moneyStartIndex, moneyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                if (mPostfixSize > 0 && EmptyUtil.isNotEmpty(mPostfixString)) {
                    // The postfix span runs from the postfix's first occurrence to the end of the
                    // text.
                    span.setSpan(new AbsoluteSizeSpan(mPostfixSize, true), builder.indexOf(mPostfixString), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                setText(span);
            } catch (IndexOutOfBoundsException e) {
                e.fillInStackTrace();
                setText(builderStr);
            }
        } else {
            setText(builderStr);
        }
    }

    private String format(BigDecimal value) {
        StringBuilder formatBuilder = new StringBuilder();
        if (mIsInt) {
            // This is a whole-number pattern, so frame values, which carry fractions, are rounded
            // to integers.
            formatBuilder.append("#,###");
        } else {
            // Decimal places come from whichever input splits into more parts, or from the end on
            // a tie; for example, start "0" and end "12.50" give "#,##0.00", so 6.125 shows as
            // "6.12".
            String[] startSplits = mNumStart.split("\\.");
            String[] endSplits = mNumEnd.split("\\.");
            String[] targetSplits = startSplits.length > endSplits.length ? startSplits : endSplits;

            int place = 0;//结构化为.00格式
            if (targetSplits.length > 1 && targetSplits[1] != null) {
                place = targetSplits[1].length();
            }
            formatBuilder.append("#,##0");
            if (place > 0) {
                formatBuilder.append(".");
                for (int i = 0; i < place; i++) {
                    formatBuilder.append("0");
                }
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(formatBuilder.toString());
        // Grouping is applied and then stripped, so 1234 shows as "1234".
        return decimalFormat.format(value).replace(",", "");
    }

    /* 设置对其各部分的样式*/
    public void setMoneyColor(int moneyColor) {
        mMoneyColor = moneyColor;
        mIsRichText = true;
    }

    public void setMoneySize(int moneySize) {
        mMoneySize = moneySize;
        mIsRichText = true;
    }

    public void setMoneySignSize(int moneySignSize) {
        this.mMoneySignSize = moneySignSize;
        mIsRichText = true;
    }

    public void setMoneySignColor(int moneySignColor) {
        this.mMoneySignColor = moneySignColor;
        mIsRichText = true;
    }

    /**
     * This is read only when an animation starts, so it takes effect on the next setNumberString.
     */
    public void setEnableAnim(boolean mIsEnableAnim) {
        this.mIsEnableAnim = mIsEnableAnim;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * Nothing is redrawn here; the prefix is used the next time text is set.
     */
    public void setPrefixString(String prefix) {
        this.mPrefixString = prefix;
    }

    public void setPostfixString(String postfix) {
        this.mPostfixString = postfix;
    }

    public void setAnimListener(MoneyAnimListener moneyAnimListener) {
        mAnimListener = moneyAnimListener;
    }

    public void setPostfixSize(int size) {
        mPostfixSize = size;
    }

    public interface MoneyAnimListener {
        void onMoneyAnimEnd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel also runs onAnimationEnd, so the end string is shown and the listener is
        // notified.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private static class BigDecimalEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal start = (BigDecimal) startValue;
            BigDecimal end = (BigDecimal) endValue;
            // Computes start + (end - start) × fraction; for example, 0 to 100 at fraction 0.5
            // gives 50. new BigDecimal(float) keeps the float's full binary expansion, which
            // format later rounds.
            BigDecimal result = end.subtract(start);
            return result.multiply(new BigDecimal(fraction)).add(start);
        }
    }
}
