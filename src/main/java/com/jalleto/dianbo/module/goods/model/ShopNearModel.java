/*
 * Holds one nearby shop's id, name and cover URL for display; it is read-only, with no setters.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * A recommended shop near the user (search/shop/near).
 */
public class ShopNearModel implements Serializable {

    private String shopId;
    private String shopName;
    private String coverUrl;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
