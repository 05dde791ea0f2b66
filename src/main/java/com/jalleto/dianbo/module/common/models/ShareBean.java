/*
 * Describes what to share for goods or a live room: whether sharing is allowed, its type, a title
 * and description, a mini-program path, an image URL and a web page URL. Each String getter
 * returns "" for an unset field, so a partly filled response still gives usable values.
 */
package com.jalleto.dianbo.module.common.models;

public class ShareBean {
    /**
     * 是否可以分享 0不可以 1可以
     */
    private int shareEnable;
    /**
     * 分享的类型 GOODS,LIVE
     */
    private String shareType;
    //分享标题
    private String title;
    //分享的描述
    private String content;
    //微信小程序的路径
    private String miniPath;
    //分享的图片地址
    private String imgUrl;
    //分享网页的地址
    private String shareUrl;

    /**
     * Returns the raw flag, where 1 allows sharing and 0 does not. An unset field reads as 0, so
     * sharing is off by default.
     */
    public int getShareEnable() {
        return shareEnable;
    }

    public void setShareEnable(int shareEnable) {
        this.shareEnable = shareEnable;
    }

    /**
     * An unset type comes back as "", which matches neither GOODS nor LIVE.
     */
    public String getShareType() {
        return shareType == null ? "" : shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiniPath() {
        return miniPath == null ? "" : miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
