package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveFinishBinding;
import com.jalleto.dianbo.module.goods.viewmodel.LiveFinishViewModel;

/**
 * 直播结束页：本场数据和雷达图（LiveFinishViewModel）。
 * 直播是被结束的（心跳答复踢下线）时，带来的 title / message 在进页后提示一次。
 */
@Route(path = "/goods/livingFinish")
public class LiveFinishActivity extends BaseBindingActivity<GoodsActivityLiveFinishBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_live_finish;
    }

    @Override
    protected LiveFinishViewModel getViewModel() {
        return new LiveFinishViewModel(getBinding(), getIntent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        if (savedInstanceState == null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(message.trim())) {
            new CommonPopDialog()
                    .setTitle(title)
                    .setBodyMessage(message)
                    .setBodyCenter(true)
                    .hideCancelButton()
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.close_iv || v.getId() == R.id.save_btn) {
            finish();
        }
    }
}
