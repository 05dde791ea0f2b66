/*
 * Drives a full-screen image viewer. The constructor makes the status bar translucent over the
 * image, reads the image URL list and the start index from the launching Intent, and fills the
 * binding's banner with one zoomable PhotoView per URL. Tapping any page finishes the host
 * activity, and autoplay is off so pages change only when swiped. BaseViewModel's constructor runs
 * first, so mContext and mBinding are already set when parseIntent uses them.
 */
package com.jalleto.dianbo.module.common.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalleto.dianbo.module.common.base.BaseBigImageBindingActivity;
import com.jalleto.dianbo.module.common.databinding.BaseActivityBigImageBinding;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.views.banner.listener.OnBannerClickListener;
import com.jalleto.dianbo.module.common.views.banner.loader.BannerViewHolder;
import com.jalleto.dianbo.module.common.views.photoview.PhotoView;
import com.jalleto.dianbo.plugin.imageloader.ImageConfigImpl;
import com.jalleto.dianbo.plugin.imageloader.ImageLoader;

import java.util.List;

public class BaseBigImageViewModel extends BaseViewModel<BaseActivityBigImageBinding> {

    public BaseBigImageViewModel(BaseActivityBigImageBinding binding, Intent intent) {
        super(binding);
        // The cast requires the binding's context to be an Activity.
        StatusBarUtil.setTranslucentForImageView((Activity) mContext, null);
        parseIntent(intent);

    }

    private void parseIntent(Intent intent) {
        if (EmptyUtil.isNotEmpty(intent)) {
            // A missing "show_index_image" extra defaults to 0, the first image. A missing
            // "show_images" extra yields null, which is passed unchanged to setPages.
            int index = intent.getIntExtra("show_index_image", 0);
            List<String> mList = intent.getStringArrayListExtra("show_images");
            initBanner(index, mList);
        }
    }

    private void initBanner(int index, List<String> mList) {
        // Each page gets a fresh PhotoView from createView, and onBind loads the page's URL into
        // it through ImageLoader.
        mBinding.baseBigImageBanner.setPages(mList).setViewHolder(new BannerViewHolder<String>() {

            @Override
            public View createView(ViewGroup parent, Context context) {
                return new PhotoView(context);
            }

            @Override
            public void onBind(View view, Context context, int position, String data) {
                // Only PhotoView pages get an image loaded.
                if (view instanceof PhotoView) {
                    ImageLoader.instance().loadImage(context,
                            ImageConfigImpl
                                    .builder()
                                    .url(data)
                                    .imageView((ImageView) view)
                                    .build());
                }
            }
        })
                .setOnBannerClickListener(new OnBannerClickListener() {
                    // The cast means this view model must be hosted by
                    // BaseBigImageBindingActivity.
                    @Override
                    public void onBannerClick(int position) {
                        ((BaseBigImageBindingActivity) mContext).finish();
                    }
                })
                .showIndex(index)
                .setAutoPlay(false)
                .setBannerStyle(2)
                .setIndicatorGravity(6)
                .start();
    }
}
