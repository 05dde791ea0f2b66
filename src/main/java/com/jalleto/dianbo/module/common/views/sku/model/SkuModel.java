/*
 * Holds a product's whole SKU-picker data: default image, price, stock, purchase limit,
 * virtual-goods flag, name, coupon text, expiry and the list of selectable SkuSelectModel
 * variants. It is a plain bean: its String getters turn null into "" and getSkus turns null into
 * an empty list, so callers need no null checks.
 */
package com.jalleto.dianbo.module.common.views.sku.model;

import com.jalleto.dianbo.module.common.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: sku 选择数据
 */
public class SkuModel extends BaseModel {

    /**
     * 默认商品图片
     */
    private String defaultImageUrl;
    /**
     * 商品默认价钱 分
     */
    private int price;
    /**
     * 库存
     */
    private long stockNum;
    /**
     * sku 数据
     */
    private List<SkuSelectModel> skus;
    /**
     * 最大购买数量
     */
    private int maxBuyNumber;

    /**
     * 是否为虚拟商品
     */
    private boolean isVirtualGoods;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 优惠券信息
     */
    private String couponMessage;

    /**
     * 有效期
     */
    private String expireTime;

    /**
     * The field is named isVirtualGoods, so the bean-style accessors are isVirtualGoods and
     * setVirtualGoods rather than setIsVirtualGoods.
     */
    public boolean isVirtualGoods() {
        return isVirtualGoods;
    }

    public void setVirtualGoods(boolean virtualGoods) {
        isVirtualGoods = virtualGoods;
    }

    public String getExpireTime() {
        return expireTime==null?"":expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCouponMessage() {
        return couponMessage==null?"":couponMessage;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl==null?"":this.defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public int getMaxBuyNumber() {
        return maxBuyNumber;
    }

    public void setMaxBuyNumber(int maxBuyNumber) {
        this.maxBuyNumber = maxBuyNumber;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Stock is a long here, while each SkuSelectModel keeps its own stock as an int.
     */
    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * When skus was never set, a new empty list is returned without being stored, so items added
     * to it are lost; call setSkus to attach a list.
     */
    public List<SkuSelectModel> getSkus() {
        if (this.skus == null) {
            return new ArrayList<>();
        }
        return skus;
    }

    public void setSkus(List<SkuSelectModel> skus) {
        this.skus = skus;
    }

    public String getGoodsName() {
        return goodsName==null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

}
