/*
 * Callback for a filter popup closing; it carries no data.
 */
package com.jalleto.dianbo.module.common.views.filterview.listener;

/**
 * 筛选弹窗关闭
 */
public interface OnPopupDismissListener {
    void onDismiss();
}
