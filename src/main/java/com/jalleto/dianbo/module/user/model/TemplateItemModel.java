/*
 * Describes one image item of a template: link type, link id, link URL, image URL and a ratio that
 * defaults to 1. Every string getter turns null into an empty string. Three helpers size the item
 * for one, two or three columns. Each subtracts a dp margin from the screen width, splits the rest
 * by the column count, then divides by whRatio.
 */
package com.jalleto.dianbo.module.user.model;

import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;

public class TemplateItemModel implements Serializable {

    private int linkType;//跳转类型
    private String linkId;//链接
    private String linkUrl;//链接
    private String imgUrl;//图片地址
    private float whRatio =1;//H:W 宽高比

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkId() {
        if (linkId==null)return "";
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkUrl() {
        if (linkUrl==null)return "";
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgUrl() {
        if (imgUrl==null)return "";
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public float getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(float whRatio) {
        this.whRatio = whRatio;
    }

    public int getTemplateItemHeight(){
        // For example, with a 1080 px screen, 24 dp equal to 72 px, and whRatio 1.5, the height is
        // (1080 - 72) / 1.5 = 672. A whRatio of 0 gives an infinite float, which the int cast
        // turns into Integer.MAX_VALUE.
        return (int) ((UIUtil.getScreenWidth()- DensityUtil.dp2px(24f))/whRatio);
    }

    public int getTemplateItem2Height(){
        return (int) ((UIUtil.getScreenWidth()- DensityUtil.dp2px(31f)) /2/whRatio);
    }
    public int getTemplateItem3Height(){
        return (int) ((UIUtil.getScreenWidth()- DensityUtil.dp2px(38f))/3/whRatio);
    }
}
