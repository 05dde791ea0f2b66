/*
 * Holds the shop header (name, icon and cover in ShopInfo) together with an audit status, all with
 * setters so the values can be changed after loading.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * Shop home header from shop/homeInfo: the shop and the signed-in guide's application to it.
 */
public class HomeShopModel implements Serializable {

    /**
     * -1 not applied, 0 under review, 1 joined, 2 refused.
     */
    private int auditStatus = -1;
    /**
     * Null until set, so a caller must check it before using any ShopInfo getter.
     */
    private ShopInfo shop;

    /**
     * A new instance starts at -1 rather than 0, so one that is never filled reads as not applied
     * instead of under review.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public ShopInfo getShop() {
        return shop;
    }

    public void setShop(ShopInfo shop) {
        this.shop = shop;
    }

    public static class ShopInfo implements Serializable {
        private String shopName;
        private String icon;
        private String coverUrl;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
