/*
 * Plays the single video URL passed in the Intent through GoodsVideoPreviewViewModel; AUTO_PLAY
 * defaults to true when absent. The sure and dismiss buttons both just finish. Pause and destroy
 * are forwarded to the view model's onpause and destroy.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsVideoPreviewBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel;

/**
 * 讲解视频预览：循环播放，确定或关闭返回
 */
public class GoodsPreviewActivity extends BaseBindingActivity<GoodsVideoPreviewBinding> {

    /**
     * Package-private keys; start is the public way to build the Intent.
     */
    static final String VIDEO_URL = "GoodsPreviewActivity_url";
    static final String AUTO_PLAY = "GoodsPreviewActivity_autoPlay";

    public static void start(Context context, String videoUrl, boolean autoPlay) {
        Intent intent = new Intent(context, GoodsPreviewActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(AUTO_PLAY, autoPlay);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_video_preview;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsVideoPreviewViewModel(getBinding(), getIntent().getStringExtra(VIDEO_URL),
                getIntent().getBooleanExtra(AUTO_PLAY, true));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 没有商品可重传：只看视频
        getBinding().tvUpAgain.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sure || v.getId() == R.id.tv_dismiss) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().getViewModel().onpause();
    }

    @Override
    protected void onDestroy() {
        getBinding().getViewModel().destroy();
        super.onDestroy();
    }
}
