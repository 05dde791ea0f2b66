package com.jalleto.dianbo.module.common.models;

/**
 * One tile of an image picker grid: type 1 is the add button, type 2 a picked image shown from
 * its path.
 */
public class ImageModel {

    /**
     * The tile type is fixed once built; only the image path can change.
     */
    private final int type;
    private String imageUrl;

    public ImageModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
