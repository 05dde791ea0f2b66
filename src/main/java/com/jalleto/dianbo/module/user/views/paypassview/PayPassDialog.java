/*
 * Wraps a PayPassView in an AlertDialog that is shown as soon as it is constructed, pinned to the
 * bottom of the screen at full width. The methods that set the hint, set the error and clear the
 * input pass straight through to the view. Callers register the keypad listener through
 * getPayViewPass.
 */
package com.jalleto.dianbo.module.user.views.paypassview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * 底部弹出的支付密码框：内容是 PayPassView，创建即显示
 */
public class PayPassDialog {
    private final AlertDialog mDialog;
    private final PayPassView mPayPassView;

    public PayPassDialog(Activity activity) {
        mPayPassView = new PayPassView(activity);
        mDialog = new AlertDialog.Builder(activity)
                .setView(mPayPassView)
                .setCancelable(true)
                .create();
        // Back can still cancel the dialog, but a tap outside it does not.
        mDialog.setCanceledOnTouchOutside(false);
        // The window changes below are applied to the dialog that is already showing.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent background leaves the PayPassView's own background as the only
            // visible backdrop.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public PayPassView getPayViewPass() {
        return mPayPassView;
    }

    public AlertDialog getAlertDialog() {
        return mDialog;
    }

    public void setHintText(String hint) {
        mPayPassView.setHintText(hint);
    }

    public void setErrorMsgTip(String message) {
        mPayPassView.setErrorMsgTip(message);
    }

    public void clearInputPassword() {
        mPayPassView.clearInputPassword();
    }

    public void dismiss() {
        // The check lets dismiss be called more than once, or after the dialog has already gone.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
