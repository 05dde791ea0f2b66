/*
 * Shows the end-of-live screen through a LiveFinishViewModel that is given the whole launch
 * intent. After the base setup, initView may raise two dialogs from intent extras, and both appear
 * only on a fresh start, not after the activity is recreated. The close and save buttons both just
 * finish the screen.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveFinishBinding;
import com.jalleto.dianbo.module.goods.view.dialog.UpVideoDialog;
import com.jalleto.dianbo.module.goods.viewmodel.LiveFinishViewModel;

/**
 * 直播结束页：本场数据和雷达图（LiveFinishViewModel）。
 * 直播是被结束的（心跳答复踢下线）时，带来的 title / message 在进页后提示一次；
 * 货架上还有商品没有自己的讲解视频时（needVideoAlert）提示去货架上传。
 */
@Route(path = "/goods/livingFinish")
public class LiveFinishActivity extends BaseBindingActivity<GoodsActivityLiveFinishBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_live_finish;
    }

    @Override
    protected LiveFinishViewModel getViewModel() {
        // The view model reads its own extras from the full intent, while this class reads only
        // title, message and needVideoAlert.
        return new LiveFinishViewModel(getBinding(), getIntent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        // Checking savedInstanceState == null stops the notice from showing again after
        // recreation. A message of only spaces counts as empty, because "  " trims to "" and is
        // skipped.
        if (savedInstanceState == null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(message.trim())) {
            // With the cancel button hidden, the notice has a single confirm action.
            new CommonPopDialog()
                    .setTitle(title)
                    .setBodyMessage(message)
                    .setBodyCenter(true)
                    .hideCancelButton()
                    .show(getSupportFragmentManager());
        }
        // When both extras are present, both dialogs are shown, the notice first and then the
        // upload prompt.
        if (savedInstanceState == null && getIntent().getBooleanExtra("needVideoAlert", false)) {
            // 货架上还有没有讲解视频的商品：提示去货架上传
            UpVideoDialog upVideoDialog = new UpVideoDialog(this);
            // The OK action opens the shelf screen and then finishes this one, so pressing back on
            // the shelf does not return here.
            upVideoDialog.setOnOkClickListener(view -> {
                ARouter.getInstance().build("/goods/myWearhouse").navigation(this);
                finish();
            });
            upVideoDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both buttons take the same path and only close the screen.
        if (v.getId() == R.id.close_iv || v.getId() == R.id.save_btn) {
            finish();
        }
    }
}
