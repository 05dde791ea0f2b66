/*
 * Callback from a filter popup to the filter bar, carrying one FilterResultModel per choice.
 */
package com.jalleto.dianbo.module.common.views.filterview.listener;

import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;

/**
 * 弹窗选中结果回传给筛选栏；isFromUser 为 false 时只更新显示
 */
public interface OnFilterToViewListener {
    void onFilterToView(FilterResultModel filterResultModel, boolean isFromUser);
}
