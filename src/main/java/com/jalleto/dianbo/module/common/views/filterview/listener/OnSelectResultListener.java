package com.jalleto.dianbo.module.common.views.filterview.listener;

import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;

/**
 * 用户选中了某个筛选项
 */
public interface OnSelectResultListener {
    void onSelectResult(FilterResultModel filterResultModel);
}
