/*
 * Non-cancelable, centered dialog showing a countdown that ends in an automatic OK click. bindView
 * reads the "time" argument, multiplies it by 60 and starts a Timer that decrements dateNum once a
 * second on a background thread. Each value goes to the OnTimeListener on that thread, and the
 * formatted text goes to a Handler that updates the label. When the count drops below zero, the
 * timer stops and the OK listener and dismiss run through the Handler; onDestroy also stops the
 * timer.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.common.views.span.VerticalAlignTextSpan;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogStopBinding;

import java.util.Timer;
import java.util.TimerTask;

public class StopDialog extends BaseFragmentDialog<GoodsDialogStopBinding> {
    private static final float DIM = 0.4f;
    private static final int MARGIN_WIDTH = 100;
    private OnTimeListener onTimeListener;
    private Handler mHandler;
    /**
     * Remaining count, decremented by the timer task on each tick.
     */
    private int dateNum = 0;
    private OnButtonClickListener onOkClickListener;
    private Timer timer;
    private TimerTask mTask;
    private String userId;

    public String getUserId() {
        return userId;
    }

    /**
     * The value is stored under "time" and multiplied by 60 in bindView, so newInstance(2) counts
     * down from 120.
     */
    public static StopDialog newInstance(int second) {
        StopDialog dialog = new StopDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("time", second);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected BaseViewModel<GoodsDialogStopBinding> getViewModel() {
        return new BaseViewModel<>(getBinding());
    }

    public void setOnOkClickListener(OnButtonClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_stop;
    }

    @Override
    protected int getWidth() {
        // Screen width less 100dp, leaving a margin around the centered dialog.
        return getResources().getDisplayMetrics().widthPixels - UIUtil.dip2px(MARGIN_WIDTH);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Created on the thread running bindView, so label updates posted from the timer run on
        // that thread's looper.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getBinding().dialogTvTimer.setText(getText(msg.obj.toString()));
            }
        };
        // An argument of 2 gives 120; the first tick has no delay, so the label first shows 119.
        dateNum = this.getArguments().getInt("time") * 60;
        initTimer();
    }

    /**
     * The span starts at index 2, right after the two-character prefix, and covers exactly the
     * formatted time.
     */
    private SpannableString getText(String s) {
        SpannableString string = new SpannableString("预计" + s + "回来");
        string.setSpan(new VerticalAlignTextSpan(UIUtil.dip2px(20)), 2, 2 + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.btn_ok) {
            if (onOkClickListener != null) {
                onOkClickListener.onClick(view);
            }
        }

    }

    /**
     * Can run twice, from the timeout and from onDestroy, because each field is nulled after it is
     * cancelled.
     */
    private void close() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    /**
     * Fires immediately and then every 1000 ms; starting from 120, the 121st tick reaches -1,
     * about two minutes in.
     */
    private void initTimer() {
        timer = new Timer();
        mTask = new TimerTask() {

            @Override
            public void run() {
                Message message = mHandler.obtainMessage(1);
                dateNum = dateNum - 1;
                if (StopDialog.this.onTimeListener != null) {
                    StopDialog.this.onTimeListener.onChange(dateNum);
                }
                message.obj = StringUtils.secondToHoursMinutes(dateNum);
                // The OK listener and the dismiss are posted to the main thread. The final
                // message is still sent after close, showing the negative count's text.
                if (dateNum < 0) {

                    close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onOkClickListener != null) {
                                onOkClickListener.onClick(getBinding().btnOk);
                            }
                            dismiss();
                        }
                    });

                }
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(mTask, 0, 1000);
    }


    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Receives the OK button view, both for a tap and for the automatic click at timeout.
     */
    public interface OnButtonClickListener {
        void onClick(View view);
    }

    /**
     * Called from the timer thread with each new count, including the final -1.
     */
    public interface OnTimeListener {
        void onChange(int time);
    }

}
