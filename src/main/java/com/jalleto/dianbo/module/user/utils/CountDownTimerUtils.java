/*
 * Counts down on a TextView used as a resend button, keeping it unclickable and dim while running
 * and restoring it when done.
 */
package com.jalleto.dianbo.module.user.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description: 倒计时Utils.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setTextColor(Color.parseColor("#80ffffff"));
        // Remaining seconds are truncated, so 59500 ms shows as 59s.
        mTextView.setText("重发"+millisUntilFinished / 1000+"s");
    }

    @Override
    public void onFinish() {
        // Re-enables the button after restoring the brighter text colour.
        mTextView.setText("重新获取");
        mTextView.setTextColor(Color.parseColor("#E6ffffff"));
        mTextView.setClickable(true);
    }
}
