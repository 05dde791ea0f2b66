/*
 * A single-choice filter popup that supplies the app_bg_black color as the window background and
 * otherwise behaves exactly like BasePopupWindow.
 */
package com.jalleto.dianbo.module.common.views.filterview.popupwindow;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.filterview.BasePopupWindow;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.List;

/**
 * 单选列表弹窗（深色）
 */
public class SingleSelectPopupWindow extends BasePopupWindow {
    /**
     * The raw List must hold BaseFilterModel items, since the base class reads names and ids from
     * it.
     */
    public SingleSelectPopupWindow(Context context, List data, int type, int index, OnFilterToViewListener listener,
                                   int textSelectColor, int textUnSelectColor) {
        super(context, data, type, index, listener, textSelectColor, textUnSelectColor,
                ContextCompat.getColor(context, R.color.app_bg_black));
    }
}
