package com.jalleto.dianbo.module.common.views.filterview;

import android.content.Context;
import android.widget.PopupWindow;

import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.List;

/**
 * Builds the popup for one tab. Returning null means the tab has no popup, and FilterTabView
 * tolerates that.
 */
public interface IPopupLoader {
    /**
     *
     * @param context context
     * @param conditions 条件
     * @param type 类型
     * @param index tab索引
     * @param viewListener 接口回调（反馈数据到view中去）
     * @param filterTabView 反馈数据到activaty中去
     * @param textSelectColor 设置文字颜色
     * @param textUnSelectColor 设置不选中的文字颜色
     */
    PopupWindow getPopupEntity(Context context, List conditions, int type, int index, OnFilterToViewListener viewListener, FilterTabView filterTabView, int textSelectColor, int textUnSelectColor);
}
