// Stand-in for UGCKit's title bar (vendor source module, not served): a back button and a title.
package com.tencent.qcloud.ugckit.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBarLayout extends FrameLayout {
    private final TextView mBack;
    private final TextView mTitle;

    public TitleBarLayout(Context context) {
        super(context);
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setTextColor(Color.WHITE);
        mBack.setGravity(Gravity.CENTER_VERTICAL);
        mBack.setPadding(24, 0, 24, 0);
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public View getBackView() {
        return mBack;
    }
}
