/*
 * Callback that hands a chosen FilterResultModel on to the page.
 */
package com.jalleto.dianbo.module.common.views.filterview.listener;

import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;

/**
 * 用户选中筛选条件，回传给页面
 */
public interface OnSelectResultListener {
    void onSelectResult(FilterResultModel filterResultModel);
}
