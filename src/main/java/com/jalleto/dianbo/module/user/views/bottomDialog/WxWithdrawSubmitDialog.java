/*
 * Bottom sheet confirming that a withdrawal is done; its only control is a back button that closes
 * it. Like the other dialogs here, creating an instance builds, shows and styles the dialog inside
 * the constructor, so there is no separate show call.
 */
package com.jalleto.dianbo.module.user.views.bottomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalleto.dianbo.module.user.R;

/**
 * 提现完成的确定弹窗
 */
public class WxWithdrawSubmitDialog {

    private Context mContext;

    private AlertDialog mDialog;
    private int mThemeResId;
    private Window window;
    private View inflate;

    private TextView tv_btn_back;

    public WxWithdrawSubmitDialog(Context context) {
        mContext = context;
        mThemeResId = R.style.user_dialog_pay_theme;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.user_wx_withdraw_submit_dialog, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        // Shown first so the content view set below replaces the AlertDialog's default layout
        // rather than being overwritten by it.
        mDialog.show();
        mDialog.getWindow().setDimAmount(0.4f);
        window = mDialog.getWindow();

        window.setLayout(-1, -2);
        window.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.user_dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);  //底部弹出
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView();
    }

    private void setView() {
        tv_btn_back = inflate.findViewById(R.id.tv_btn_back);
        setOnClick();
    }

    private void setOnClick() {
        tv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through dismiss so the dialog reference is cleared the same way as an
                // outside call.
                dismiss();
            }
        });
    }

    /**
     * 销毁
     */
    public void dismiss() {
        // The isShowing check makes a second call, or one after a back press or outside tap closed
        // the sheet, do nothing; once cleared, the instance cannot be shown again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            window = null;
        }
    }
}
