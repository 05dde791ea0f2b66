/*
 * An immutable result of choosing a filter item. BasePopupWindow fills it with the popup's tab
 * index and type plus the chosen item's id, name and row.
 */
package com.jalleto.dianbo.module.common.views.filterview;

/**
 * 筛选结果：tab 索引、弹窗类型、所选条目的 id、名称与位置
 */
public class FilterResultModel {
    private final int tabIndex;
    private final int popupType;
    private final int itemId;
    private final String name;
    /**
     * Row of the chosen item within its popup list, counting from 0.
     */
    private final int position;

    public FilterResultModel(int tabIndex, int popupType, int itemId, String name, int position) {
        this.tabIndex = tabIndex;
        this.popupType = popupType;
        this.itemId = itemId;
        this.name = name;
        this.position = position;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getPopupType() {
        return popupType;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
