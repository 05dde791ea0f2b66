package com.jalleto.dianbo.module.goods.model;

/**
 * Answer of qcloud/getVodToken: the signature for uploading a goods video.
 */
public class VideoKeyModel {

    /**
     * Not Serializable, unlike most of these models, so it cannot be passed in a Bundle as is.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
