package com.jalleto.dianbo.module.common.views.filterview;

/**
 * 一次筛选的结果：哪个 tab、哪种弹窗、选中的条目 id / 名称 / 位置
 */
public class FilterResultModel {

    private int tabIndex;
    private int popupType;
    private int itemId;
    private String name;
    private int position;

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
