/*
 * A lazily created singleton that turns an ImageConfigImpl into a Glide request through the
 * generated GlideJJ entry point. It also holds the WebP check flag and the WebP config, and
 * exposes the URL-encrypt setting.
 */
package com.jalleto.dianbo.plugin.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalleto.dianbo.plugin.imageloader.glide.GlideJJ;
import com.jalleto.dianbo.plugin.imageloader.glide.GlideRequest;
import com.jalleto.dianbo.plugin.imageloader.model.WebPConfig;

/**
 * 图片加载入口：按 {@link ImageConfigImpl} 通过 Glide（GlideJJ）加载图片，
 * 网络图片经 OkHttpUrlLoader 下载；同时保存 webp 配置与图片地址加密开关
 */
public class ImageLoader {

    /**
     * volatile together with the synchronized re-check in instance() ensures that only one
     * instance is created, and that other threads see it fully built.
     */
    private static volatile ImageLoader sInstance;

    /**
     * 是否还需要按 webp 配置检查一次当前机型（首次加载网络图片时检查，之后置为 false）
     */
    private volatile boolean webpCheck = true;
    private WebPConfig webpConfig;
    private boolean pictureUrlEncrypt;

    private ImageLoader() {
    }

    public static ImageLoader instance() {
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    /**
     * 加载图片到 config 的 imageView；没有 imageView 时交给 config 的 target
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        if (context == null || config == null) {
            return;
        }
        GlideRequest<Drawable> request = GlideJJ.with(context).load(config.getUrl());
        // Resource ids of 0 or less are skipped, so the request keeps no placeholder or error
        // drawable.
        if (config.getPlaceholder() > 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() > 0) {
            request = request.error(config.getErrorPic());
        }
        if (config.isCircle()) {
            request = request.circleCrop();
        }
        // The ImageView wins when both are set. With neither, the request is built but never
        // started.
        if (config.getImageView() != null) {
            request.into(config.getImageView());
        } else if (config.getTarget() != null) {
            request.into(config.getTarget());
        }
    }

    public boolean isWebpCheck() {
        return webpCheck;
    }

    public void setWebpCheck(boolean webpCheck) {
        this.webpCheck = webpCheck;
    }

    public WebPConfig getWebpConfig() {
        return webpConfig;
    }

    public boolean isPictureUrlEncrypt() {
        return pictureUrlEncrypt;
    }
}
