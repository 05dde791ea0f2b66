/*
 * Groups template items under a numeric layout style. getItems never returns null.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateModel implements Serializable {
    private int templateType;//模板样式 1一列一个模板，2一列两个模板、3一列三个模板、4一列多个模板、5左大右小模板
    private List<TemplateItemModel> items;//资源数组

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * A null field yields a fresh empty list on each call, so adding to that list stores nothing
     * in the model.
     */
    public List<TemplateItemModel> getItems() {
        if (items==null)return new ArrayList<>();
        return items;
    }

    public void setItems(List<TemplateItemModel> items) {
        this.items = items;
    }
}
