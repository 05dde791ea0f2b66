/*
 * A concrete filter item whose id and name double as the base class's item id and item name.
 */
package com.jalleto.dianbo.module.common.views.filterview;

/**
 * 单个筛选项：id 为 -1 表示“全部”（不带该筛选条件）
 */
public class FilterItemModel extends BaseFilterModel {

    private int id;
    private String name;

    /**
     * Leaves id at 0 and name null.
     */
    public FilterItemModel() {
    }

    public FilterItemModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public int getItemId() {
        return id;
    }
}
