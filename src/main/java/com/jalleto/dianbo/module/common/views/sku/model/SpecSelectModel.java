/*
 * Plain key/value pair with an image URL for one selected specification; each getter returns ""
 * instead of null, so callers can use the values directly.
 */
package com.jalleto.dianbo.module.common.views.sku.model;

public class SpecSelectModel {

    /**
     * Fields stay null until set; only the getters substitute empty strings.
     */
    private String goodsImageUrl;
    private String key;
    private String value;

    public String getGoodsImageUrl() {
        return goodsImageUrl==null?"":this.goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getKey() {
        return key==null?"":key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value==null?"":value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
