/*
 * Modal answer dialog showing an anchor's avatar and name with a running seconds counter. A
 * java.util.Timer ticks once per second on its own thread and hands each count to a Handler, which
 * writes it into the timer text view. At 120 ticks it fires the timeout listener and dismisses.
 * Every dismissal, whether from the OK button or the timeout, goes through dismiss(), which
 * cancels the task and timer first.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAnswerBinding;
import com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 答题弹窗
 */
public class AnswerDialog extends BaseDialog<GoodsDialogAnswerBinding> {

    /**
     * Background dim applied behind the dialog.
     */
    private static final float DIM = 0.4f;
    /**
     * Margin in dp; getWidth uses 1.5 times it.
     */
    private static final int MARGIN_WIDTH = 100;

    /**
     * Timer, task and handler are created in bindView and cleared by close().
     */
    private Timer timer;
    /**
     * Seconds counted so far; written only on the Timer thread.
     */
    private int dateNum = 0;
    private TimerTask mTask;
    private Handler mHandler;
    private AnchorInfo anchorInfo;
    private String userId;

    private OnButtonClickListener onOkClickListener;

    public String getUserId(){
        return userId;
    }

    public static AnswerDialog newInstance(AnchorInfo anchorInfo, Context context) {
        return new AnswerDialog(context, anchorInfo);
    }

    /**
     * anchorInfo is stored before initBaseData, so anything reached from it that reads anchorInfo,
     * such as bindView, sees the value.
     */
    public AnswerDialog(Context context, AnchorInfo anchorInfo) {
        super(context);
        this.anchorInfo=anchorInfo;
        initBaseData();
    }

    @Override
    protected BaseViewModel<GoodsDialogAnswerBinding> getViewModel() {
        return new AnswerDialogViewModel(getBinding());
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

    public void setOnOkClickListener(OnButtonClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_answer;
    }

    @Override
    protected int getWidth() {
        // For example, a 1080 px screen at density 3 gives 1080 - 450 = 630 px.
        return UIUtil.getScreenWidth() - UIUtil.dip2px(MARGIN_WIDTH * 1.5f);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // A no-argument Handler uses the Looper of the thread running bindView, so ticks posted
        // from the Timer thread update the text on that thread.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is the tick count as a string, placed in the goods_answer_timer format.
                getBinding().dialogTvTimer.setText(String.format(mContext.getString(R.string.goods_answer_timer),msg.obj.toString()));
            }
        };
        // The timer starts before the anchor fields are bound; anchorInfo must not be null here,
        // since it is read on the next line.
        initTimer();
        userId = anchorInfo.userID;
        BindingConfig.loadImage(getBinding().dialogIvHeadimage,anchorInfo.userAvatar);
        getBinding().dialogTvUsername.setText(anchorInfo.userName);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_ok) {
            // The dialog closes and its timer stops before the OK listener runs.
            dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        }
    }

    private void close(){
        // Both references are nulled after cancelling, so repeated calls do nothing.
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
    public void dismiss() {
        // Stopping the timer first keeps ticks from arriving after the dialog is gone.
        close();
        super.dismiss();
    }

    /**
     * 启动计时器，每秒计数一次，满120秒后超时并关闭对话框
     */
    private void initTimer() {
        // Timer主要用于计时。
        timer = new Timer();
        // TimerTask是个抽象类，实现了Runable接口，所以 使用的时候，我们要继承它并实现它内部的run方法
        mTask = new TimerTask() {
            @Override
            public void run() {
                // 通常使用Message来传递消息，Message中包含描述和任意的数据对象，这些对象能够被传递给Handler
                Message message = mHandler.obtainMessage(1);
                // The first run happens at once, so the count is 1 at 0 s and reaches 120 about
                // 119 s later.
                dateNum += 1;
                if (dateNum >= 120){
                    if (onTimeOutListener != null){
                        onTimeOutListener.onTimeOut();
                    }
                    // The timeout listener runs on the Timer thread, before the dialog is
                    // dismissed.
                    dismiss();
                }
                // The message is still sent on the final tick, so the text can show 120.
                message.obj = dateNum+"";
                mHandler.sendMessage(message);
            }
        };
        // Zero delay, then one run every 1000 ms.
        timer.schedule(mTask, 0, 1000);
    }
    /**
     * 答题超时监听器
     */

    private OnTimeOutListener onTimeOutListener;

    public void setOnTimeOutListener(OnTimeOutListener timeOutListener){
        onTimeOutListener = timeOutListener;
    }

    public interface OnTimeOutListener{
        /**
         * 答题超时
         */
        void onTimeOut();
    }

    /**
     * 创建监听按钮点击的接口
     */
    public interface OnButtonClickListener {
        /**
         * 确定按钮的点击事件
         */
        void onClick(View view);
    }

}
