/*
 * Banner holder that shows each page as an image. createView makes an ImageView that fills its
 * parent, and onBind loads the page's URL string into it through the app's image loader, setting
 * the drawable only once the load delivers it.
 */
package com.jalleto.dianbo.module.common.views.banner.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.plugin.imageloader.ImageConfigImpl;
import com.jalleto.dianbo.plugin.imageloader.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BannerImageViewHolder implements BannerViewHolder<String> {
    @Override
    public View createView(ViewGroup parent, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY scales the image to the view's width and height independently, so the aspect
        // ratio is not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(final View view, Context context, int position, String data) {
        // A view that is not an ImageView is left untouched, so binding does nothing for it.
        if (view instanceof ImageView) {
            // The load is asynchronous, and this code sets nothing on the view until
            // onResourceReady supplies the drawable.
            ImageLoader.instance().loadImage(context, ImageConfigImpl.builder().url(data).target(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ((ImageView) view).setImageDrawable(resource);
                }
            }).build());
        }
    }
}
