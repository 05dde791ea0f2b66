/*
 * A six-digit password entry built from an inflated layout. Ten digit keys append to mPassword. A
 * delete key removes the last digit. Six boxes show one dot per digit entered. When the sixth
 * digit arrives, the listener's onPassFinish gets the digits as a string. Extra keys are then
 * ignored until a digit is deleted or clearInputPassword empties the buffer. The close and forget
 * buttons only forward to the listener, and any of these calls is skipped while no listener is
 * set.
 */
package com.jalleto.dianbo.module.user.views.paypassview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.dianbo.module.user.R;

/**
 * 6 位支付密码输入：上方 6 个格子显示已输入的位数，下方数字键盘；输满 6 位时把输入的数字交给 OnPayClickListener
 */
public class PayPassView extends LinearLayout {
    public static final int PASSWORD_LENGTH = 6;

    /**
     * The array index is the digit: entry i is wired to input '0' + i, so the order must stay 0 to
     * 9.
     */
    private static final int[] KEY_IDS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3,
            R.id.pay_key_4, R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
    private static final int[] BOX_IDS = {R.id.pay_box_1, R.id.pay_box_2, R.id.pay_box_3,
            R.id.pay_box_4, R.id.pay_box_5, R.id.pay_box_6};

    /**
     * Holds the digits entered so far, at most PASSWORD_LENGTH characters.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private TextView mTitle;
    private TextView mErrorTip;
    private OnPayClickListener mPayClickListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        // The layout is inflated into this LinearLayout, so every findViewById below searches the
        // inflated content.
        LayoutInflater.from(context).inflate(R.layout.user_view_pay_pass, this, true);
        mTitle = findViewById(R.id.pay_tv_title);
        mErrorTip = findViewById(R.id.pay_tv_error);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mBoxes[i] = findViewById(BOX_IDS[i]);
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            // The digit is computed outside the lambda, so each key captures its own value rather
            // than the loop index.
            final char digit = (char) ('0' + i);
            findViewById(KEY_IDS[i]).setOnClickListener(v -> input(digit));
        }
        findViewById(R.id.pay_key_del).setOnClickListener(v -> delete());
        findViewById(R.id.pay_iv_close).setOnClickListener(v -> {
            if (mPayClickListener != null) {
                mPayClickListener.onPayClose();
            }
        });
        findViewById(R.id.pay_tv_forget).setOnClickListener(v -> {
            if (mPayClickListener != null) {
                mPayClickListener.onPayForget();
            }
        });
        showPassword();
    }

    private void input(char digit) {
        // Once six digits are held, further key presses are dropped until delete or
        // clearInputPassword makes room.
        if (mPassword.length() >= PASSWORD_LENGTH) {
            return;
        }
        mPassword.append(digit);
        showPassword();
        // This fires only on reaching exactly six digits. Deleting one digit and typing again
        // fires it a second time with the new digits.
        if (mPassword.length() == PASSWORD_LENGTH && mPayClickListener != null) {
            mPayClickListener.onPassFinish(mPassword.toString());
        }
    }

    private void delete() {
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            showPassword();
        }
    }

    private void showPassword() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // The first mPassword.length() boxes get a dot and the rest are blanked. After three
            // digits, boxes 1–3 show a dot and boxes 4–6 are empty.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mPayClickListener = listener;
    }

    /**
     * 标题提示，如“请输入提现密码”
     */
    public void setHintText(String hint) {
        mTitle.setText(hint);
    }

    /**
     * 错误提示；传空则隐藏
     */
    public void setErrorMsgTip(String message) {
        mErrorTip.setText(message);
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when an
        // error appears.
        mErrorTip.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 清空已输入的密码（错误提示保留）
     */
    public void clearInputPassword() {
        // setLength(0) empties the buffer in place; showPassword then blanks all six boxes.
        mPassword.setLength(0);
        showPassword();
    }

    /**
     * 当前已输入的数字
     */
    public String getPassword() {
        return mPassword.toString();
    }

    public interface OnPayClickListener {
        /**
         * 输满 6 位
         */
        void onPassFinish(String passContent);

        /**
         * 点了关闭
         */
        void onPayClose();

        /**
         * 点了忘记密码
         */
        void onPayForget();
    }
}
