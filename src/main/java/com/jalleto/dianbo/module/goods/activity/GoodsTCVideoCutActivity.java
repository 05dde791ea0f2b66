/*
 * Hosts the video trimming screen. start packs the file path, uri, goods id, source and video type
 * into the intent, and getViewModel unpacks them into a GoodsTCVideoCutViewModel, so the keys and
 * value types on both sides must match. The finish button hands off to saveAndUpVideo. onPause and
 * onDestroy forward the activity lifecycle to the view model's pause and destroy.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBinding;
import com.jalleto.dianbo.module.goods.utils.ConstantUtil;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsTCVideoCutViewModel;

/**
 * 剪辑所选视频，完成后合成并上传
 */
public class GoodsTCVideoCutActivity extends BaseBindingActivity<GoodsActivityVideoCutBinding> {

    /**
     * @param videoFrom 来源：0 货架 / 视频页，1 商品详情
     * @param type      视频类型：1 商品讲解视频，2 个人介绍视频
     */
    public static void start(Context context, String filePath, String fileUri, String goodsId, int videoFrom, int type) {
        Intent intent = new Intent(context, GoodsTCVideoCutActivity.class);
        intent.putExtra(ConstantUtil.VIDEO_PATH, filePath);
        intent.putExtra(ConstantUtil.VIDEO_URI, fileUri);
        intent.putExtra(ConstantUtil.VIDEO_GOODS_ID, goodsId);
        // The source travels as a String, for example 1 as "1", and getViewModel reads it with
        // getStringExtra; storing it as an int on this side alone would make that read return null
        // and fall back to "0".
        intent.putExtra(ConstantUtil.VIDEO_FROM, String.valueOf(videoFrom));
        intent.putExtra(ConstantUtil.VIDEO_TYPE, type);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_video_cut;
    }

    @Override
    protected BaseViewModel getViewModel() {
        Intent intent = getIntent();
        String from = intent.getStringExtra(ConstantUtil.VIDEO_FROM);
        return new GoodsTCVideoCutViewModel(getBinding(), intent.getStringExtra(ConstantUtil.VIDEO_PATH),
                intent.getStringExtra(ConstantUtil.VIDEO_URI), intent.getStringExtra(ConstantUtil.VIDEO_GOODS_ID),
                from == null ? "0" : from, intent.getIntExtra(ConstantUtil.VIDEO_TYPE, 1));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_finish) {
            getBinding().getViewModel().saveAndUpVideo();
        } else if (v.getId() == R.id.tv_dismiss) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause is forwarded after the base onPause on every trip to the background, not only when
        // the screen finishes.
        getBinding().getViewModel().pause();
    }

    @Override
    protected void onDestroy() {
        // The view model is released before the base class runs its own onDestroy.
        getBinding().getViewModel().destroy();
        super.onDestroy();
    }
}
