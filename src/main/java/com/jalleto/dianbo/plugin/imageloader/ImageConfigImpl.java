/*
 * An immutable description of one image load, built through the nested Builder and read by
 * ImageLoader.loadImage. Every field is final and copied from the builder once. Fields the caller
 * leaves unset keep Java defaults: a null url, view and target, resource ids of 0 and isCircle
 * false. ImageLoader treats ids of 0 or less as "none" and uses the target only when there is no
 * ImageView.
 */
package com.jalleto.dianbo.plugin.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 一次图片加载的配置：地址、占位图、错误图、是否圆形，以及显示到的 ImageView 或回调 target
 */
public class ImageConfigImpl {
    private final String url;
    private final int placeholder;
    private final int errorPic;
    private final boolean isCircle;
    private final ImageView imageView;
    private final SimpleTarget<Drawable> target;

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.isCircle = builder.isCircle;
        this.imageView = builder.imageView;
        this.target = builder.target;
    }

    /**
     * Each call returns a fresh Builder, so configs do not share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public SimpleTarget<Drawable> getTarget() {
        return target;
    }

    public static final class Builder {
        /**
         * These are unset until a setter is called. Calling a setter again overwrites the earlier
         * value, and build can run with any subset set.
         */
        private String url;
        private int placeholder;
        private int errorPic;
        private boolean isCircle;
        private ImageView imageView;
        private SimpleTarget<Drawable> target;

        /**
         * The private constructor makes builder() the only way to obtain a Builder.
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 占位图资源id，0或负数表示不设置
         */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * 加载失败时显示的资源id，0或负数表示不设置
         */
        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 没有 imageView 时，图片交给 target
         */
        public Builder target(SimpleTarget<Drawable> target) {
            this.target = target;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
