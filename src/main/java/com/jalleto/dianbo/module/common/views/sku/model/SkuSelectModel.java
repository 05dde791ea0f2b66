/*
 * One purchasable variant: its id, image, price, list price, stock, raw attribute strings and the
 * SkuAttributeModel key/value pairs that identify it. getSelectSkuFormat joins those pairs into a
 * display label, and null Strings and lists read back as "" or as a fresh empty list.
 */
package com.jalleto.dianbo.module.common.views.sku.model;

import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: sku 选择数据
 */
public class SkuSelectModel extends BaseModel {

    /**
     * ID
     */
    private String id;
    /**
     * 商品图片
     */
    private String imgUrl;
    /**
     * 商品默认价钱 分
     */
    private int price;
    /**
     * 划线价
     */
    private String standardPrice;
    /**
     * 库存
     */
    private int stockNum;
    /**
     * 属性
     */
    private List<String> attrs;
    /**
     * sku 属性
     */
    private List<SkuAttributeModel> mAttributes;

    public String getStandardPrice() {
        return standardPrice==null?"":this.standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    /**
     * As with the attribute getters, a null list gives a new empty list that is not stored, so
     * changes made to it are not kept.
     */
    public List<String> getAttrs() {
        if (this.attrs == null) {
            return new ArrayList<>();
        }
        return attrs;
    }

    public void setAttrs(List<String> attrs) {
        this.attrs = attrs;
    }

    /**
     * Each attribute contributes its key and then its value with no separator, and entries are
     * joined by ";" with none after the last. For example, keys Color and Size with values Red and
     * M give "ColorRed;SizeM". An attribute list that EmptyUtil reports as empty yields "".
     */
    public String getSelectSkuFormat() {
        if (EmptyUtil.isEmpty(mAttributes)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mAttributes.size(); i++) {
            sb.append(mAttributes.get(i).getKey()).append(mAttributes.get(i).getValue())
                    .append(i != mAttributes.size() - 1 ? ";" : "");
        }
        return sb.toString();
    }

    /**
     * getmAttributes and getAttributes read the same mAttributes field, and setmAttributes and
     * setAttributes write it, so either pair can be used interchangeably.
     */
    public List<SkuAttributeModel> getmAttributes() {
        if (mAttributes == null) {
            return new ArrayList<>();
        }
        return mAttributes;
    }

    public void setmAttributes(List<SkuAttributeModel> mAttributes) {
        this.mAttributes = mAttributes;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl==null?"":this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<SkuAttributeModel> getAttributes() {
        if (this.mAttributes == null) {
            return new ArrayList<>();
        }
        return mAttributes;
    }

    public void setAttributes(List<SkuAttributeModel> attributes) {
        this.mAttributes = attributes;
    }

}
