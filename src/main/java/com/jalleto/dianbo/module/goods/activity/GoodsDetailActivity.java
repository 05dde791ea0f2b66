/*
 * Goods detail page, reachable both through start and through the ARouter path "/goods/commodity".
 * The id and source extras go into GoodsDetailViewModel, together with this activity as its
 * GoodsIdListener. Pull-to-refresh reloads via getData(REFRESH_LOAD), and tapping a same-shop item
 * opens another instance of this page through the router. onClick handles back and the add button;
 * a video picked in the system chooser goes to the cut screen with this page's goods id.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBinding;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsDetailViewModel;

/**
 * 商品详情：轮播图、价格佣金、规格、详情图、同店商品；加入货架（货架商品：讲解视频）
 */
@Route(path = "/goods/commodity")
public class GoodsDetailActivity extends BaseBindingActivity<GoodsActivityCommodityDetailBinding> implements GoodsIdListener {

    public static final String GOODS_ID = "GoodsDetailActivity_gsId";
    /** 来源："0" 自己货架上的商品 */
    public static final String GOODS_FROM = "GoodsDetailActivity_from";

    public static void start(Context context, String goodsId, String from) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(GOODS_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_commodity_detail;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsDetailViewModel(getBinding(), getIntent().getStringExtra(GOODS_ID),
                getIntent().getStringExtra(GOODS_FROM), this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GoodsDetailViewModel viewModel = getBinding().getViewModel();
        getBinding().detailRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getData(LoadState.REFRESH_LOAD));
        // The goods id is read from the adapter's data at the tapped position, so it matches what
        // is shown.
        viewModel.getHomeGoodsAdapter().setOnItemClickListener((adapter, view, position) ->
                onclicked(((GoodsInfoModel) adapter.getData().get(position)).getGoodsId()));
    }

    /**
     * 打开同店商品的详情
     */
    @Override
    public void onclicked(String id) {
        // Only GOODS_ID is passed, so GOODS_FROM is null in the opened page.
        ARouter.getInstance().build("/goods/commodity")
                .withString(GOODS_ID, id)
                .navigation(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.tv_add) {
            getBinding().getViewModel().addButtonClickEvent();
        }
    }

    /**
     * 系统选择器选中的讲解视频：去剪辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BoottomShetDialogUtils.REQUESTCODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The goods id comes from this page's Intent rather than from the view model.
            BoottomShetDialogUtils.jump2VideoCutActivity(this, data.getData(), getIntent().getStringExtra(GOODS_ID), "1");
        }
    }
}
