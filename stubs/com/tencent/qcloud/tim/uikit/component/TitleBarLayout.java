/*
 * Stand-in for TUIKit's chat title bar (Tencent's IM UI kit, not served): a back icon with its
 * text on the left, the chat's name in the middle and an action icon on the right.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int side = dp(48);
        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        leftIcon.setContentDescription("返回");
        addView(leftIcon, new LayoutParams(side, side));
        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        leftTitle.setTextColor(Color.WHITE);
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextColor(Color.WHITE);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setContentDescription("更多");
        addView(rightIcon, new LayoutParams(side, side));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    /** Back: the icon and its text. */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
        leftTitle.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
