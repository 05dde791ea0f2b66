/*
 * Shows shop details through a HomeshopDetailViewModel built from the shop id and icon url that
 * start puts in the intent. The back button closes the screen.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBinding;
import com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel;

/**
 * 店铺详情：店铺服务标签与营业执照
 */
public class HomeShopDetailActivity extends BaseBindingActivity<GoodsActivityHomeShopDetailBinding> {

    /**
     * These keys are written by start and read in getViewModel, so an intent that lacks them gives
     * the view model null for both values.
     */
    private static final String SHOP_ID = "shop_id";
    private static final String ICON_URL = "icon_url";

    public static void start(Context context, String shopId, String iconUrl) {
        Intent intent = new Intent(context, HomeShopDetailActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(ICON_URL, iconUrl);
        // Callers without an activity context get the new-task flag so the launch does not fail.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_home_shop_detail;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new HomeshopDetailViewModel(getBinding(), getIntent().getStringExtra(SHOP_ID),
                getIntent().getStringExtra(ICON_URL));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
