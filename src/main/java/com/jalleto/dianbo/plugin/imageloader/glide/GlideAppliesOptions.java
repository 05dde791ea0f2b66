package com.jalleto.dianbo.plugin.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * 使用Glide作为图片加载框架时此接口可拿到框架初始化时的Builder
 * 可以为Glide指定特定的配置参数
 */
public interface GlideAppliesOptions {

    /**
     * 使用Glide作为图片加载框架时可拿到框架初始化时的Builder
     * @param context                上下文
     * @param builder                Glide的Builder
     */
    void applyGlideOptions(Context context, GlideBuilder builder);
}
