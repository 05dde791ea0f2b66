/*
 * Registers the app's Glide module: the annotation generates the GlideJJ entry point that
 * ImageLoader uses. registerComponents swaps the GlideUrl-to-InputStream loader for
 * OkHttpUrlLoader, so network images download through OkHttp.
 */
package com.jalleto.dianbo.plugin.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.jalleto.dianbo.plugin.imageloader.integration.OkHttpUrlLoader;

import java.io.InputStream;

/**
 * 应用的 Glide 模块：生成 GlideJJ 接口，网络图片（GlideUrl）改由 OkHttpUrlLoader 下载
 */
@GlideModule(glideName = "GlideJJ")
public class JJGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for this model/data pair, so GlideUrl
        // streams are fetched only through OkHttpUrlLoader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also scanning the manifest for older-style modules.
        return false;
    }
}
