/*
 * Hosts the local video picker. start writes the goods id, the source, the type and the allowed
 * duration range in seconds under Constants.Goods keys. LiverPreviewActivity fills the same keys
 * through ARouter instead. getViewModel reads them back with defaults into a
 * GoodsVideoPickViewModel. The import button hands the current pick to the view model, and
 * onDestroy dismisses any dialog it still shows.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityViedeoPickerBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPickViewModel;

/**
 * 选择本地视频（单选），时长合适则去剪辑上传
 */
@Route(path = "/goods/video/picker")
public class GoodsVideoPickerActivity extends BaseBindingActivity<GoodsActivityViedeoPickerBinding> {

    /**
     * @param goodsId   商品 id，空为个人介绍视频
     * @param videoFrom 来源：0 货架 / 视频页，1 商品详情
     * @param type      视频类型：1 商品讲解视频，2 个人介绍视频
     * @param minSec    最短时长（秒）
     * @param maxSec    最长时长（秒）
     */
    public static void start(Context context, String goodsId, int videoFrom, int type, int minSec, int maxSec) {
        Intent intent = new Intent(context, GoodsVideoPickerActivity.class);
        intent.putExtra(Constants.Goods.GOODS_ID, goodsId);
        intent.putExtra(Constants.Goods.VIDEO_FROM, videoFrom);
        intent.putExtra(Constants.Goods.VIDEO_TYPE, type);
        intent.putExtra(Constants.Goods.VIDEO_MIN_TIME, minSec);
        intent.putExtra(Constants.Goods.VIDEO_MAX_TIME, maxSec);
        if (!(context instanceof Activity)) {
            // Without an activity context the new-task flag is required for startActivity to
            // succeed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_viedeo_picker;
    }

    @Override
    protected BaseViewModel getViewModel() {
        Intent intent = getIntent();
        return new GoodsVideoPickViewModel(getBinding(), intent.getStringExtra(Constants.Goods.GOODS_ID),
                intent.getIntExtra(Constants.Goods.VIDEO_FROM, 0), intent.getIntExtra(Constants.Goods.VIDEO_TYPE, 1),
                intent.getIntExtra(Constants.Goods.VIDEO_MIN_TIME, 10), intent.getIntExtra(Constants.Goods.VIDEO_MAX_TIME, 15));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_full_import) {
            // The import button is this screen's path into the view model's handling of the chosen
            // video.
            getBinding().getViewModel().doSelect();
        } else if (v.getId() == R.id.back_ll) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before the base onDestroy, so it is not left
        // attached to the closing activity.
        getBinding().getViewModel().disMissDialog();
        super.onDestroy();
    }
}
