package com.jalleto.dianbo.module.common.views.filterview;

import java.io.Serializable;

/**
 * 筛选条目基类：名称、id 和选中状态（选中状态由弹窗列表维护）
 */
public abstract class BaseFilterModel implements Serializable {

    private boolean selecte;

    public abstract String getItemName();

    /**
     * 条目 id，选中后作为 FilterResultModel 的 itemId 回传
     */
    public abstract int getItemId();

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecteStatus(boolean selecte) {
        this.selecte = selecte;
    }
}
