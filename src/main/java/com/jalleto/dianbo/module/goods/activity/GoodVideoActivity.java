/*
 * Shows a vertical pager of goods explanation videos. start packs the loaded shelf list, chosen
 * goods id, next page and sort into the Intent, and getViewModel unpacks them into
 * GoodsVideoViewModel. A missing list becomes an empty one and a missing page becomes 0. initView
 * connects the pager's transformer and page-selected callback to that view model, and the
 * lifecycle methods forward resume, pause and destroy to it. A video picked in the system chooser
 * returns through onActivityResult and goes to the cut screen with the current goods id.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBinding;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoViewModel;
import com.jalleto.dianbo.module.goods.widget.transforms.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架商品讲解视频：上下滑动切换有视频的商品，当前页播放；底部是当前商品，可上传自己的视频
 */
public class GoodVideoActivity extends BaseBindingActivity<GoodsActivityVideoBinding> {

    private static final String GOODS_LIST = "GoodVideoActivity_list";
    private static final String GOODS_ID = "GoodVideoActivity_goodsId";
    private static final String CURRENT_PAGE = "GoodVideoActivity_page";
    private static final String CURRENT_SORT = "GoodVideoActivity_sort";

    /**
     * @param list        货架上已加载的商品（只播放有视频的）
     * @param currentPage 货架列表的下一页页码，0 表示没有更多
     * @param currentSort 货架列表的排序
     */
    public static void start(Context context, List<GoodsInfoModel> list, String goodsId, int currentPage, String currentSort) {
        Intent intent = new Intent(context, GoodVideoActivity.class);
        // Copied into an ArrayList because putExtra needs a Serializable, which a plain List is
        // not.
        intent.putExtra(GOODS_LIST, new ArrayList<>(list));
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(CURRENT_PAGE, currentPage);
        intent.putExtra(CURRENT_SORT, currentSort);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_video;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected BaseViewModel getViewModel() {
        // The unchecked cast relies on start having stored an ArrayList<GoodsInfoModel> under
        // GOODS_LIST.
        List<GoodsInfoModel> list = (List<GoodsInfoModel>) getIntent().getSerializableExtra(GOODS_LIST);
        return new GoodsVideoViewModel(getBinding(), list == null ? new ArrayList<>() : list,
                getIntent().getStringExtra(GOODS_ID), getIntent().getIntExtra(CURRENT_PAGE, 0),
                getIntent().getStringExtra(CURRENT_SORT));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        GoodsVideoViewModel viewModel = getBinding().getViewModel();
        DefaultTransformer transformer = new DefaultTransformer();
        // 竖向翻页效果之外，停稳的页面接管播放
        getBinding().goodsVideoVp.setPageTransformer(false, (page, position) -> {
            // The default transformer moves the page first, then the view model reacts to the same
            // page and position.
            transformer.transformPage(page, position);
            viewModel.transformPage(page, position);
        });
        getBinding().goodsVideoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the view model's notion of the current goods in step with the selected
                // page, which getCurrentGoodsID later reads.
                viewModel.updatePageSelectInfo(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.close_iv) {
            finish();
        } else if (id == R.id.guide_layout) {
            getBinding().setShowGuideLayout(false);
        } else if (id == R.id.retry_bt || id == R.id.self_bt) {
            getBinding().getViewModel().startGoodsPickerActivity();
        } else if (id == R.id.buy_bt || id == R.id.goods_image_iv || id == R.id.shop_info_tv) {
            // Passes "0", the GOODS_FROM value that marks goods from the user's own shelf.
            GoodsDetailActivity.start(this, getBinding().getViewModel().getCurrentGoodsID(), "0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().getViewModel().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().getViewModel().onPause();
    }

    @Override
    protected void onDestroy() {
        getBinding().getViewModel().resetData();
        super.onDestroy();
    }

    /**
     * 系统选择器选中的视频：去剪辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass, so a cancelled chooser or an empty result is ignored.
        if (requestCode == BoottomShetDialogUtils.REQUESTCODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            BoottomShetDialogUtils.jump2VideoCutActivity(this, data.getData(), getBinding().getViewModel().getCurrentGoodsID(), "0");
        }
    }
}
