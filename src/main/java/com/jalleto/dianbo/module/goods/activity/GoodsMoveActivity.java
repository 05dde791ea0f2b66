/*
 * Screen for reordering shelf goods; the logic lives in GoodsMoveViewModel. The back button and
 * the system back key both go to checkMove, so leaving is left to the view model, while tv_edit
 * uploads the new order. Tapping the tip records in SPUtil that it was seen and hides it.
 * onDestroy dismisses the view model's dialog before the activity is torn down.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMoveBinding;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsMoveViewModel;

/**
 * 调整货架商品顺序：长按拖动，完成后上传新顺序；有未保存的调整时返回先确认
 */
public class GoodsMoveActivity extends BaseBindingActivity<GoodsActivityMoveBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsMoveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_move;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new GoodsMoveViewModel(getBinding());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            getBinding().getViewModel().checkMove();
        } else if (v.getId() == R.id.tv_edit) {
            getBinding().getViewModel().upMovedItem2Server();
        } else if (v.getId() == R.id.rl_tip2) {
            SPUtil.setMoveTip(this, true);
            getBinding().rlTip2.setVisibility(View.GONE);
        }
    }

    /**
     * super.onBackPressed() is not called, so back does not close the page by itself.
     */
    @Override
    public void onBackPressed() {
        getBinding().getViewModel().checkMove();
    }

    @Override
    protected void onDestroy() {
        getBinding().getViewModel().dialogDismiss();
        super.onDestroy();
    }
}
