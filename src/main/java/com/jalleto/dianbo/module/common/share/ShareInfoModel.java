/*
 * Holds what to share, built either with the no-arg constructor and setters or through Builder,
 * whose build copies its four fields into a new model. Any field not set stays null, and ShareUtil
 * chooses the kind of share from which of linkUrl and imgUrl are non-empty.
 */
package com.jalleto.dianbo.module.common.share;

/**
 * 分享内容：标题、描述、图片地址、链接地址
 */
public class ShareInfoModel {
    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;

    public ShareInfoModel() {
    }

    /**
     * Private so that Builder.build is the only caller.
     */
    private ShareInfoModel(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.imgUrl = builder.imgUrl;
        this.linkUrl = builder.linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Each setter returns the builder for chaining; build may be called again to get another
     * independent model with the same values.
     */
    public static class Builder {
        private String title;
        private String content;
        private String imgUrl;
        private String linkUrl;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder linkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public ShareInfoModel build() {
            return new ShareInfoModel(this);
        }
    }
}
