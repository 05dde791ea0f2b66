package com.jalleto.dianbo.module.common.views.sku.model;

import java.io.Serializable;

/**
 * One attribute of a SKU, e.g. key "颜色" and value "红色", with the image of the spec it belongs
 * to.
 */
public class SkuAttributeModel implements Serializable {

    private String key;
    private String value;
    /**
     * Attributes are matched on key and value only; the image url is carried along and never
     * compared.
     */
    private String goodsImageUrl;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }
}
