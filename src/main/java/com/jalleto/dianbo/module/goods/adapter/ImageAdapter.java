/*
 * Feeds a banner carousel with goods images. Each page is a goods_banner_item view whose picture
 * is loaded from the bean's image URL, and whose video icon shows when the bean has a video URL.
 * onCreateHolder inflates and sizes each page, onBindView fills it, and BannerViewHolder keeps the
 * two image views so binding does not search the layout again.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;
import com.jalleto.dianbo.plugin.imageloader.ImageConfigImpl;
import com.jalleto.dianbo.plugin.imageloader.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<GoodsDetailInfoModel.BannerImgsBean, ImageAdapter.BannerViewHolder> {
    /**
     * Context passed to ImageLoader for every image load; it is set once in the constructor.
     */
    private Context mContext;

    public ImageAdapter(List<GoodsDetailInfoModel.BannerImgsBean> list, Context context) {
        super(list);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.goods_banner_item, parent, false);
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GoodsDetailInfoModel.BannerImgsBean data, int position, int size) {
        if (holder.mIvbanner instanceof ImageView) {
            // The cast needs img_banner to sit inside a RelativeLayout in goods_banner_item. The
            // image is stretched to fill its parent on every bind.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.mIvbanner.getLayoutParams();
            linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            holder.mIvbanner.setLayoutParams(linearParams);
            // The image goes through a SimpleTarget that puts the drawable on this holder's view
            // once it is ready.
            ImageLoader.instance()
                       .loadImage(mContext, ImageConfigImpl.builder()
                                                           .url(data.getImgUrl())
                                                           .target(new SimpleTarget<Drawable>() {
                                                               @Override
                                                               public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                                   holder.mIvbanner.setImageDrawable(resource);
                                                               }
                                                           })
                                                           .build());
        }
        // An empty video URL hides the video icon. Both states are set because pages are reused,
        // so the icon cannot carry over from an earlier page.
        if (!EmptyUtil.isEmpty(data.getVideoUrl())) {
            holder.img_video.setVisibility(View.VISIBLE);
        } else {
            holder.img_video.setVisibility(View.GONE);
        }
    }


    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvbanner;
        public ImageView img_video;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            mIvbanner = view.findViewById(R.id.img_banner);
            img_video = view.findViewById(R.id.img_video);
        }
    }

}
