/*
 * Holds one chosen spec pair: an attribute name and its value, such as colour and red. Both
 * getters return "" instead of null.
 */
package com.jalleto.dianbo.module.common.models;

public class SpecArrModel {
    /**
     * attrName : 颜色
     * attrValue : 红色
     */

    private String attrName;
    private String attrValue;

    public String getAttrName() {
        return attrName == null ? "" : attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue == null ? "" : attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
