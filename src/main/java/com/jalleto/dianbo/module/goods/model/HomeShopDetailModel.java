/*
 * Holds a shop's icon, name, licence image, cover image and a list of service strings. Getters
 * return stored references directly, so shopService may be null, and getShopService hands out the
 * same list, so changes made through it show in this model.
 */
package com.jalleto.dianbo.module.goods.model;

import java.util.List;

public class HomeShopDetailModel {
    private String icon;
    private String shopName;
    private String businessLicenseImg;
    private String shopCoverImg;
    private List<String> shopService;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getShopCoverImg() {
        return shopCoverImg;
    }

    public void setShopCoverImg(String shopCoverImg) {
        this.shopCoverImg = shopCoverImg;
    }

    public List<String> getShopService() {
        return shopService;
    }

    public void setShopService(List<String> shopService) {
        this.shopService = shopService;
    }
}
