/*
 * Bottom sheet for choosing a withdrawal route: one row opens a WxWithdrawDialog, the other starts
 * AccountWithdrawActivity, and a cancel button closes the sheet. As with the other dialogs here,
 * the constructor builds, shows and styles the window at once. The sheet also relays the confirm
 * event. It registers itself as the listener of each WxWithdrawDialog it opens and forwards that
 * event to the listener given through setOnClickWithdrawalButtonListener, so a caller only listens
 * to this class. setData and the listener may be set after construction because both are read only
 * when a row or button is tapped.
 */
package com.jalleto.dianbo.module.user.views.bottomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.AccountWithdrawActivity;
import com.jalleto.dianbo.module.user.model.WithdrawalDataModel;

/**
 * 提现方式选择弹窗
 */
public class WithdrawTypeDialog implements WxWithdrawDialog.OnClickWithdrawalButtonListener {

    /**
     * Raised when the withdrawal button in a WxWithdrawDialog opened from this sheet is tapped.
     */
    public interface OnClickWithdrawalButtonListener {
        void OnClickWithdrawalButtonListener();
    }

    private Context mContext;

    private AlertDialog mDialog;
    private int mThemeResId;
    private Window window;
    private View inflate;

    private OnClickWithdrawalButtonListener mListener;

    private RelativeLayout wxLayout;
    private RelativeLayout zfbLayout;
    private TextView tv_btn_cancel;

    private ImageView iv_close;

    /**
     * Handed to each WxWithdrawDialog as it is opened; it is null if setData was never called.
     */
    private WithdrawalDataModel withdrawalDataModel;



    public WithdrawTypeDialog(Context context) {
        mContext = context;
        mThemeResId = R.style.user_dialog_pay_theme;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.user_withdraw_type_dialog, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        // Shown before the window is configured so the content view set below replaces the
        // AlertDialog's own layout instead of being replaced by it.
        mDialog.show();
        mDialog.getWindow().setDimAmount(0.4f);
        window = mDialog.getWindow();

        // Full screen width, height wrapped to the content.
        window.setLayout(-1, -2);
        window.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.user_dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);  //底部弹出
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView();
    }

    public void setData(WithdrawalDataModel withdrawalDataModel) {
        this.withdrawalDataModel = withdrawalDataModel;
    }

    private void setView() {
        wxLayout = inflate.findViewById(R.id.wxLayout);
        zfbLayout = inflate.findViewById(R.id.zfbLayout);
        tv_btn_cancel = inflate.findViewById(R.id.tv_btn_cancel);
        setOnClick();
    }

    private void setOnClick() {
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens a new WxWithdrawDialog over this sheet, which stays open; the
                // model is read at tap time, so the latest setData value is passed.
                WxWithdrawDialog dialog = new WxWithdrawDialog(mContext);
                dialog.setOnClickWithdrawalButtonListener(WithdrawTypeDialog.this);
                dialog.setData(withdrawalDataModel);
            }
        });

        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity with no extras and leaves the sheet open.
                Intent intent = new Intent(mContext, AccountWithdrawActivity.class);
                mContext.startActivity(intent);
            }
        });

        tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 提现的回调
     */
    @Override
    public void OnClickWithdrawalButtonListener() {
        if (mListener != null) {
            mListener.OnClickWithdrawalButtonListener();
        }
    }

    public void setOnClickWithdrawalButtonListener(OnClickWithdrawalButtonListener listener) {
        mListener = listener;
    }

    /**
     * 销毁
     */
    public void dismiss() {
        // The isShowing check makes a second call, or a call after a back press or outside tap
        // closed the sheet, do nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            window = null;
        }
    }
}
