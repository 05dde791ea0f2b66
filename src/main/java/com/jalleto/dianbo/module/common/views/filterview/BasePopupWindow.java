package com.jalleto.dianbo.module.common.views.filterview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 筛选弹窗基类：显示在 tab 栏下方，点外部关闭
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 在 anchor（筛选 tab 栏）下方显示
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * 恢复到默认（第一个）筛选项
     */
    public abstract void resetFilterData();
}
