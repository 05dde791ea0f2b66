/*
 * Plain-text share content with an optional target URL; WXHandler sends only its description.
 * getMediaType is TEXT and toByte always returns an empty array.
 */
package com.sdk.socialize.media;

public class MediaText extends BaseMediaObject {

    public String targetUrl;

    /**
     * The one-argument form leaves targetUrl null.
     */
    public MediaText(String message){
       super(message);
    }
    public MediaText(String title,String description,String targetUrl){
        super(title,description);
        this.targetUrl = targetUrl;
    }
    @Override
    public String getTargetUrl() {
        return targetUrl;
    }
    @Override
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
    @Override
    public MediaType getMediaType() {
        return MediaType.TEXT;
    }
    @Override
    public byte[] toByte() {
        return new byte[0];
    }
}
