/*
 * Wraps a Dialog that shows a progress spinner over a message line on a dark panel.
 * createLoadingDialog() must run first; until then every other method does nothing, because each
 * one checks for the dialog or text view it needs.
 */
package com.calterel.beauty;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 素材下载进度框: a spinner and the progress text.
 */
public class CustomProgressDialog {
    private Dialog mDialog;
    private TextView mMsgView;

    public void createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels, e.g. a density of 2.0 gives 32px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // ARGB value: black with alpha 0xCC, so the panel is mostly opaque.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        mMsgView = new TextView(context);
        mMsgView.setTextColor(Color.WHITE);
        layout.addView(mMsgView);
        mDialog = new Dialog(context);
        mDialog.setContentView(layout);
        if (mDialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own dark panel visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setMsg(String msg) {
        if (mMsgView != null) {
            mMsgView.setText(msg);
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // Dismisses only while the dialog is showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
