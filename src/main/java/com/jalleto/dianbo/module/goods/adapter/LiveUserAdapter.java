/*
 * Binds AudienceInfo rows into goods_live_item_link_user. Each row loads the viewer's avatar from
 * userAvatar, and shows an online mark only when isOnline is true.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.util.List;

/**
 * 类描述：连麦弹框列表
 */
public class LiveUserAdapter extends BaseQuickAdapter<AudienceInfo, BaseViewHolder> {

    public LiveUserAdapter(@Nullable List<AudienceInfo> data) {
        super(R.layout.goods_live_item_link_user, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {

        RadiusImageView ivHeadImage = helper.getView(R.id.item_iv_headimage);
        ImageView imgOnline = helper.getView(R.id.img_online);
        ImageView imgConstRank = helper.getView(R.id.img_const_rank);
        ImageView imgRankOneCrown = helper.getView(R.id.img_rank_one_crown);

        // Both visibility states are set because rows are reused; leaving one out would carry the
        // mark over from another viewer.
        if (item.isOnline()) {
            imgOnline.setVisibility(View.VISIBLE);
        } else {
            imgOnline.setVisibility(View.GONE);
        }

        // Avatar is loaded through the shared BindingConfig helper into the rounded image view.
        BindingConfig.loadImage(ivHeadImage, item.userAvatar);

    }
}
