/*
 * Shows a centered, dimmed popup whose message line holds one blue, underlined phrase that can be
 * tapped; tapping it closes the popup and routes to "/goods/myWearhouse" through ARouter. The
 * constructor does all the work. It inflates the layout, builds and shows the AlertDialog, styles
 * its window, then fills the message through setView, so creating an instance is what displays it.
 * dismiss closes the popup and drops the dialog reference, so a closed instance cannot be shown
 * again.
 */
package com.jalleto.dianbo.module.user.views.bottomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.user.R;

public class MakeMoneyCheatsDialog {

    private Context mContext;

    private AlertDialog mDialog;
    private int mThemeResId;
    private Window window;
    private View inflate;

    private TextView tv_msg;

    public MakeMoneyCheatsDialog(Context context) {
        mContext = context;
        mThemeResId = R.style.user_dialog_pay_theme;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.user_make_money_dialog, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        // show() comes before setContentView below because AlertDialog installs its own layout
        // when first shown, which would replace a view set earlier.
        mDialog.show();
        mDialog.getWindow().setDimAmount(0.4f);
        window = mDialog.getWindow();

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        window.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.user_dialogOpenAnimation);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView();
    }

    private void setView() {
        // The text is 15 chars with a space at index 5, so both spans from 6 to the exclusive end
        // 15 cover everything after the space; if the text changes, both ranges must change too,
        // or setSpan throws IndexOutOfBoundsException when 15 exceeds the length.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u7ed9\u5546\u54c1\u5f55\u4e2a \u7cbe\u5f69\u89c6\u9891+\u4e2a\u6027\u89e3\u8bf4");
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.user_blue)), 6, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msg = inflate.findViewById(R.id.tv_msg);
        // The click dismisses first and then navigates; updateDrawState replaces the default link
        // color with user_blue and keeps the underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mDialog.dismiss();
                ARouter.getInstance().build("/goods/myWearhouse").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.user_blue));
                ds.setUnderlineText(true);
            }
        }, 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(builder);
        setOnClick();
    }

    private void setOnClick() {
    }

    /**
     * 销毁
     */
    public void dismiss() {
        // Nulling mDialog makes a repeat call a no-op; if the user closed the popup by back press
        // or an outside tap, mDialog stays set but is not showing, so nothing happens.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            window = null;
        }
    }
}
