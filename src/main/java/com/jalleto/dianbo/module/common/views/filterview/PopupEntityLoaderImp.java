/*
 * Chooses the popup class for a tab from its numeric type and returns it as a plain PopupWindow,
 * which FilterTabView then casts to BasePopupWindow.
 */
package com.jalleto.dianbo.module.common.views.filterview;

import android.content.Context;
import android.widget.PopupWindow;

import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;
import com.jalleto.dianbo.module.common.views.filterview.popupwindow.AreaSelectPopupWindow;
import com.jalleto.dianbo.module.common.views.filterview.popupwindow.SingleSelectPopupWindow;
import com.jalleto.dianbo.module.common.views.filterview.popupwindow.SingleWhiteSelectPopupWindow;

import java.util.List;

/**
 * 返回popup统一管理类
 */
public class PopupEntityLoaderImp implements IPopupLoader {
    @Override
    public PopupWindow getPopupEntity(Context context, List conditions, int type, int index, OnFilterToViewListener viewListener, final FilterTabView filterTabView, int textSelectColor, int textUnSelectColor) {
        PopupWindow popupWindow = null;
        // Type 1 gives SingleSelectPopupWindow, 3 gives AreaSelectPopupWindow (the only one also
        // handed the FilterTabView), and 4 gives SingleWhiteSelectPopupWindow; type 2 and any
        // other value match no case and return null, which callers treat as a tab without a popup.
        switch (type) {
            case 1:
                popupWindow = new SingleSelectPopupWindow(context, conditions, type, index, viewListener, textSelectColor, textUnSelectColor);
                break;
            case 3:
                popupWindow = new AreaSelectPopupWindow(context, conditions, type, index, viewListener, filterTabView, textSelectColor, textUnSelectColor);
                break;
            case 4:
                popupWindow = new SingleWhiteSelectPopupWindow(context, conditions, type, index, viewListener, textSelectColor, textUnSelectColor);
                break;
        }
        return popupWindow;
    }

}
