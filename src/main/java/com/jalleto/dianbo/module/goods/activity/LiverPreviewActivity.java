/*
 * Plays the guide's intro video from the VIDEO_URL extra through a GoodsVideoPreviewViewModel
 * created with true as its third argument. The confirm and dismiss buttons close the screen, and
 * re-upload opens the video picker route for an intro video. onPause and onDestroy pass the player
 * lifecycle to the view model.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsVideoPreviewBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel;

/**
 * 导购个人介绍视频预览（资料编辑页）：循环播放；可重新上传（选 10 秒～2 分钟的视频），上传成功后本页关闭
 */
@Route(path = "/liver/videoPreview")
public class LiverPreviewActivity extends BaseBindingActivity<GoodsVideoPreviewBinding> {

    /**
     * This is the intent key for the confirm button, which is hidden only when the value is false;
     * when the key is absent the button shows.
     */
    public static final String SHOW_SURE_BUTTON = "isShowSureButoon";

    @Override
    protected int getLayoutId() {
        return R.layout.goods_video_preview;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsVideoPreviewViewModel(getBinding(), getIntent().getStringExtra(Constants.Goods.VIDEO_URL), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().tvSure.setVisibility(getIntent().getBooleanExtra(SHOW_SURE_BUTTON, true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sure || v.getId() == R.id.tv_dismiss) {
            finish();
        } else if (v.getId() == R.id.tv_up_again) {
            // The picker gets an empty goods id, source 0 and type 2, the personal intro video,
            // with a window of 10 to 120 seconds, that is up to 2 minutes; these keys must match
            // what GoodsVideoPickerActivity reads.
            ARouter.getInstance().build("/goods/video/picker")
                    .withString(Constants.Goods.GOODS_ID, "")
                    .withInt(Constants.Goods.VIDEO_FROM, 0)
                    .withInt(Constants.Goods.VIDEO_TYPE, 2)
                    .withInt(Constants.Goods.VIDEO_MIN_TIME, 10)
                    .withInt(Constants.Goods.VIDEO_MAX_TIME, 120)
                    .navigation(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onpause is forwarded on every pause, not only when the screen finishes.
        getBinding().getViewModel().onpause();
    }

    @Override
    protected void onDestroy() {
        // The view model is released before the base class's onDestroy runs.
        getBinding().getViewModel().destroy();
        super.onDestroy();
    }
}
