/*
 * An abstract, serializable filter entry: subclasses supply the display name and id, and the base
 * keeps a selected flag.
 */
package com.jalleto.dianbo.module.common.views.filterview;

import java.io.Serializable;

/**
 * 筛选条目：名称、id 与是否选中
 */
public abstract class BaseFilterModel implements Serializable {
    /**
     * False until setSelecteStatus is called.
     */
    private boolean selecte;

    public abstract String getItemName();

    public abstract int getItemId();

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecteStatus(boolean selecte) {
        this.selecte = selecte;
    }
}
