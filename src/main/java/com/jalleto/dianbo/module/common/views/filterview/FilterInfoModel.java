/*
 * Describes one filter tab: its title, popup type and the items offered in it, held as a plain
 * mutable-free record set once in the constructor.
 */
package com.jalleto.dianbo.module.common.views.filterview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个筛选 tab：标题、弹窗类型（见 PopupEntityLoaderImp）和它的筛选项
 */
public class FilterInfoModel {

    private String tabName;
    private int type;
    private List<FilterItemModel> filterData;

    public FilterInfoModel(String tabName, int type, List<FilterItemModel> filterData) {
        this.tabName = tabName;
        this.type = type;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getType() {
        return type;
    }

    /**
     * 同一批条目对象，按 FilterTabView 需要的类型给出
     */
    public List<BaseFilterModel> getFilterData() {
        // Builds a new list on every call, or an empty one for null. Callers can change the
        // returned list without affecting this model, but the item objects are shared.
        return filterData == null ? new ArrayList<>() : new ArrayList<BaseFilterModel>(filterData);
    }
}
