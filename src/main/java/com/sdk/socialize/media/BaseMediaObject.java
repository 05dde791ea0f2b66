/*
 * Holds what every share content has in common: title, description, target address and thumbnail
 * image. Subclasses such as MediaImage supply the media type and the byte form, and all four
 * fields stay null until a constructor or setter fills them.
 */
package com.sdk.socialize.media;

/**
 * 分享内容的公共部分：标题、描述、缩略图、跳转地址
 */
public abstract class BaseMediaObject implements MediaObject {

    private String title;
    private String description;
    private String targetUrl;
    /**
     * Protected so subclasses reach the thumbnail directly. getThumbImage and setThumbImage read
     * and write this same field.
     */
    protected MediaImage mImage;

    public BaseMediaObject() {
    }

    /**
     * 纯文字内容：文字作为描述
     */
    public BaseMediaObject(String message) {
        // Text-only content keeps the text as the description and leaves the title null.
        this.description = message;
    }

    public BaseMediaObject(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public BaseMediaObject(String title, String description, MediaImage thumbImage) {
        this.title = title;
        this.description = description;
        // The thumbnail is kept by reference, so later changes to that MediaImage show through
        // here.
        this.mImage = thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MediaImage getThumbImage() {
        return mImage;
    }

    public void setThumbImage(MediaImage thumbImage) {
        this.mImage = thumbImage;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
