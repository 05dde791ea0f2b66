/*
 * A tip dialog whose view is built in code by Builder.create(): a dark rounded panel holding an
 * optional spinner and optional text, set as the content view of a new dialog. The constructor is
 * private, so Builder is the only way to get one. onCreate then makes the window transparent,
 * wrap-sized, centered and free of dimming, so only the panel shows.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框：半透明深色圆角块，上方为图标（加载中为转圈），下方为提示文字
 */
public class TipDialog extends Dialog {

    /**
     * 只显示文字
     */
    public static final int ICON_TYPE_NOTHING = 0;
    /**
     * 加载中（转圈）
     */
    public static final int ICON_TYPE_LOADING = 1;

    private TipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * @param iconType {@link #ICON_TYPE_NOTHING} 或 {@link #ICON_TYPE_LOADING}
         */
        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        private int dp(float value) {
            // Rounds to the nearest pixel: 5dp at density 1.5 is 7.5 + 0.5 = 8.0, giving 8.
            return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(mContext);
            // A window feature must be requested before content is set, and setContentView is
            // called only at the end of this method.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Back dismisses the dialog, but a touch outside the panel does not.
            dialog.setCanceledOnTouchOutside(false);

            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            int padding = dp(20);
            content.setPadding(padding, padding, padding, padding);
            // The 100dp minimum on both sides keeps a spinner-only or short-text tip from
            // shrinking below that size.
            content.setMinimumWidth(dp(100));
            content.setMinimumHeight(dp(100));
            GradientDrawable bg = new GradientDrawable();
            // An alpha of 0xCC is 204 of 255, about 80% opaque black.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(dp(12));
            content.setBackground(bg);

            // Only ICON_TYPE_LOADING adds an icon; any other value adds none.
            if (mIconType == ICON_TYPE_LOADING) {
                ProgressBar progressBar = new ProgressBar(mContext);
                int size = dp(32);
                content.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            }

            // Null or empty text adds no TextView, so the loading type with no tip word shows just
            // the spinner.
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView word = new TextView(mContext);
                word.setTextColor(Color.WHITE);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                word.setGravity(Gravity.CENTER);
                word.setText(mTipWord);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The gap above the text is added whenever the type is not ICON_TYPE_NOTHING,
                // which spaces it from the spinner for ICON_TYPE_LOADING.
                if (mIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = dp(12);
                }
                content.addView(word, lp);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
