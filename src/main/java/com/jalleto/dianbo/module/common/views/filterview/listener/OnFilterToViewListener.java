package com.jalleto.dianbo.module.common.views.filterview.listener;

import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;

/**
 * 弹窗把选中结果交回 FilterTabView；isFromUser 为 false 时只更新 tab 显示
 */
public interface OnFilterToViewListener {
    void onFilterToView(FilterResultModel filterResultModel, boolean isFromUser);
}
