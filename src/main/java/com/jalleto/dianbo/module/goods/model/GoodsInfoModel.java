/*
 * Serializable carrier for one goods row: int price figures, several ids, status strings, video
 * data, sales and stock counts, plus two boolean flags. Unlike GiftModel, its getters return
 * fields exactly as stored, so any String may be null and callers must check before use.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

public class GoodsInfoModel implements Serializable {
    /**
     * price, standardPrice, guideRatio and commission are ints, so an unset value reads as 0 and
     * cannot be told apart from a real zero.
     */
    private int price;
    /**
     * id and goodsId are separate fields with separate accessors; setting one never fills the
     * other.
     */
    private String id;

    /**
     * Status values are kept as Strings, so callers must compare them with equals rather than ==.
     */
    private String exceptionalStatus;
    private String goodsVideoStatus;
    private String shopId;
    private String salesmanSales;
    private String videoUrl;

    private String goodsId;
    private String goodsName;
    private String coverUrl;
    private int standardPrice;
    private int guideRatio;
    /**
     * sales and stockNum are count-like values held as Strings, so they must be parsed before any
     * arithmetic and may fail to parse.
     */
    private String sales;
    private String stockNum;
    private String shelfStatus;
    private String goodsVideoAuditText;

    private int commission;
    /**
     * Both flags default to false on a new instance and are not transient, so they are serialized
     * along with the data fields.
     */
    private boolean isShowSelect;
    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getGoodsVideoAuditText() {
        return goodsVideoAuditText;
    }

    public void setGoodsVideoAuditText(String goodsVideoAuditText) {
        this.goodsVideoAuditText = goodsVideoAuditText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getExceptionalStatus() {
        return exceptionalStatus;
    }

    public void setExceptionalStatus(String exceptionalStatus) {
        this.exceptionalStatus = exceptionalStatus;
    }

    public String getGoodsVideoStatus() {
        return goodsVideoStatus;
    }

    public void setGoodsVideoStatus(String goodsVideoStatus) {
        this.goodsVideoStatus = goodsVideoStatus;
    }

    public String getSalesmanSales() {
        return salesmanSales;
    }

    public void setSalesmanSales(String salesmanSales) {
        this.salesmanSales = salesmanSales;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(int standardPrice) {
        this.standardPrice = standardPrice;
    }

    public int getGuideRatio() {
        return guideRatio;
    }

    public void setGuideRatio(int guideRatio) {
        this.guideRatio = guideRatio;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }
}
