/*
 * Holds one product's display fields, cart quantity and spec data, and turns the spec lists into a
 * SkuModel for selection. getSkuModel walks each selectable spec, pairs its attribute values with
 * labels taken by position from specAttrs, and writes the result back onto the spec objects. clone
 * copies field values into a new instance but shares the list objects. String getters return ""
 * for null, and list getters return an empty list.
 */
package com.jalleto.dianbo.module.common.models;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuSelectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 * 主要作用，显示数据，辅助库存变化
 */
public class GoodsModel extends BaseModel implements Cloneable, Serializable {
  private String expireTime; // 过期时间
  private String selectSkuFormat; // sku选择模式
  private String explain;// 规格说明

  // 购物车数据
  private int number; // 购物车商品个数
  /**
   * num keeps the quantity text given to setNum, while number holds its parsed value. setNumber
   * changes only number, so num can then disagree with it.
   */
  private String num; // 商品数量

  public int getGoodsType() {
    return goodsType;
  }

  public void setGoodsType(int goodsType) {
    this.goodsType = goodsType;
  }

  private int goodsType; // 商品类型：普通：0 虚拟：1

  private String shopId; // 商铺id
  private String specId; // 商品规格id
  private List<SpecArrModel> specArr;//规格信息
  /**
   * skuModel数据
   */
  private List<SkuSelectModel> specs; // 可选规格
  // 该商品的所有规格
  private List<SpecAttrsModel> specAttrs; // 规格种类

  /**
   * 以下信息为展示信息
   */
  private String goodsId; // 商品id
  private int catId;//商品分类id
  private int count; // 库存
  private String goodsName; // 商品名称
  private String coverUrl; // 封面地址
  private String videoUrl; // 视频地址
  private int standardPrice; // 市场价，划线价，account
  private int price; // 现价kbi 商品价格

  public String getExpireTime() {
    return expireTime == null ? "" : expireTime;
  }

  public void setExpireTime(String expireTime) {
    this.expireTime = expireTime;
  }

  public String getSelectSkuFormat() {
    return selectSkuFormat == null ? "" : selectSkuFormat;
  }

  public void setSelectSkuFormat(String selectSkuFormat) {
    this.selectSkuFormat = selectSkuFormat;
  }

  public String getExplain() {
    return explain == null ? "" : explain;
  }

  public void setExplain(String explain) {
    this.explain = explain;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  /**
   * Prefixes the stored text with x, so "2" displays as "x2". A null num gives "" with no prefix.
   */
  public String getNum() {
    return num == null ? "" : "x" + num;
  }

  /**
   * Joins each spec entry as name, full-width colon, value and three spaces, so a single entry
   * size/L gives "size：L   " with the trailing spaces kept.
   */
  public String getSpecArr() {
    if (EmptyUtil.isEmpty(specArr)) return "";
    StringBuilder sb = new StringBuilder();
    for (SpecArrModel arrModel : specArr) {
      sb.append(arrModel.getAttrName() + "：" + arrModel.getAttrValue() + "   ");
    }
    return sb.toString();
  }

  public void setSpecArr(List<SpecArrModel> specArr) {
    this.specArr = specArr;
  }

  /**
   * Parses before storing, so null or non-numeric text throws NumberFormatException and leaves
   * both fields unchanged.
   */
  public void setNum(String num) {
    this.number = Integer.parseInt(num);
    this.num = num;
  }

  public String getShopId() {
    return shopId == null ? "" : shopId;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  public String getSpecId() {
    return specId == null ? "" : specId;
  }

  public void setSpecId(String specId) {
    this.specId = specId;
  }

  public int getCatId() {
    return catId;
  }

  public void setCatId(int catId) {
    this.catId = catId;
  }

  public int getStandardPrice() {
    return standardPrice;
  }

  public void setStandardPrice(int standardPrice) {
    this.standardPrice = standardPrice;
  }

  /**
   * A null list yields a fresh empty list on each call, so items added to that result are not
   * kept.
   */
  public List<SkuSelectModel> getSpecs() {
    if (specs == null) {
      return new ArrayList<>();
    }
    return specs;
  }

  public void setSpecs(List<SkuSelectModel> specs) {
    this.specs = specs;
  }

  public List<SpecAttrsModel> getSpecAttrs() {
    if (specAttrs == null) {
      return new ArrayList<>();
    }
    return specAttrs;
  }

  public void setSpecAttrs(List<SpecAttrsModel> specAttrs) {
    this.specAttrs = specAttrs;
  }

  public String getGoodsId() {
    return goodsId == null ? "" : goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public int getCount() {
    return count;
  }

  /**
   * Negative stock is clamped, so setCount(-3) stores 0.
   */
  public void setCount(int count) {
    if (count < 0) {
      count = 0;
    }
    this.count = count;
  }

  public String getGoodsName() {
    return goodsName == null ? "" : goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getCoverUrl() {
    return coverUrl == null ? "" : coverUrl;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public String getVideoUrl() {
    return videoUrl == null ? "" : videoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public int getPrice() {
    return price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  /**
   * true:虚拟商品
   *
   * @return
   */
  public boolean isVirtualGoods() {
    // Only type 1 counts as virtual; 0 and any other value are treated as ordinary here.
    return goodsType == 1;
  }

  /**
   * get sku model by goods model
   *
   * @return
   */
  public SkuModel getSkuModel() {
    SkuModel skuModel = new SkuModel();
    // 膨胀规格数据，同一个规格图片相同
    for (int i = 0; i < getSpecs().size(); i++) {
      List<SkuAttributeModel> skuAttributeModelArrayList = new ArrayList<>();
      // Precondition: specAttrs must have at least as many entries as each spec has attrs. Label j
      // is read by position, and a shorter list throws IndexOutOfBoundsException.
      for (int j = 0; j < getSpecs().get(i).getAttrs().size(); j++) {
        SkuAttributeModel skuAttributeModel = new SkuAttributeModel();
        skuAttributeModel.setKey(getSpecAttrs().get(j).getLabel());
        skuAttributeModel.setValue(getSpecs().get(i).getAttrs().get(j));
        // Every attribute of one spec gets that spec's image URL.
        skuAttributeModel.setGoodsImageUrl(getSpecs().get(i).getImgUrl());
        skuAttributeModelArrayList.add(skuAttributeModel);
      }
      // This mutates the spec objects in place, so clones sharing the same list see the new
      // attributes too.
      getSpecs().get(i).setAttributes(skuAttributeModelArrayList);
    }

    skuModel.setPrice(price);
    skuModel.setExpireTime(expireTime);
    skuModel.setVirtualGoods(isVirtualGoods());

    skuModel.setGoodsName(goodsName);
    skuModel.setSkus(getSpecs());
    skuModel.setDefaultImageUrl(getCoverUrl());

    return skuModel;
  }

  @Override
  public GoodsModel clone() {
    GoodsModel goodsModel = new GoodsModel();
    goodsModel.setGoodsId(goodsId);
    goodsModel.setGoodsName(goodsName);
    goodsModel.setCatId(catId);
    goodsModel.setCoverUrl(coverUrl);
    goodsModel.setVideoUrl(videoUrl);
    goodsModel.setPrice(price);
    goodsModel.setStandardPrice(standardPrice);

    goodsModel.setShopId(shopId);
    goodsModel.setSelectSkuFormat(selectSkuFormat);
    goodsModel.setCount(count);
    goodsModel.setSpecId(specId);
    goodsModel.setSpecs(specs);
    goodsModel.setSpecAttrs(specAttrs);
    goodsModel.setGoodsType(goodsType);
    goodsModel.setExpireTime(expireTime);
    goodsModel.setExplain(explain);
    goodsModel.number = number;
    goodsModel.num = num;
    goodsModel.setSpecArr(specArr);

    return goodsModel;
  }
}
