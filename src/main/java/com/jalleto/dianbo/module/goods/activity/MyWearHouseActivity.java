/*
 * Hosts the shelf screen, whose pager is set up by MyWearHouseViewModel, and owns the edit-mode
 * flag. tv_edit toggles edit mode, but entering it is refused with a toast when the visible page
 * cannot delete. setEditing keeps the button label, the add-goods entry and the view model's pages
 * in step. Back leaves edit mode before it leaves the screen, and activity results are forwarded
 * to the view model.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsPageAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMyWearhouseBinding;
import com.jalleto.dianbo.module.goods.fragment.GoodsOnlineFragment;
import com.jalleto.dianbo.module.goods.viewmodel.MyWearHouseViewModel;

/**
 * 我的货架：在售 / 异常两个分页；管理模式下可全选、删除；添加商品去选品
 */
@Route(path = "/goods/myWearhouse")
public class MyWearHouseActivity extends BaseBindingActivity<GoodsActivityMyWearhouseBinding> {

    /**
     * This flag should change only through setEditing, so that the label, the add entry and the
     * view model stay in step.
     */
    private boolean isEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_my_wearhouse;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new MyWearHouseViewModel(getBinding());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            // Leaving edit mode is always allowed and only entering it checks the page; on a page
            // that cannot delete, the toast shows and edit mode stays off.
            if (!isEditing && !currentPageCanDelete()) {
                showToast(R.string.goods_empty_store);
                return;
            }
            setEditing(!isEditing);
        } else if (v.getId() == R.id.rl_edit) {
            // rl_edit is the add-goods entry and is GONE while editing, so this branch runs only
            // outside edit mode.
            getBinding().getViewModel().jump2GoodsSelectActivity(this);
        } else if (v.getId() == R.id.rl_tip1) {
            getBinding().rlTip1.setVisibility(View.GONE);
        }
    }

    /**
     * 管理模式：各分页显示勾选和删除栏，隐藏添加商品入口
     */
    private void setEditing(boolean editing) {
        isEditing = editing;
        getBinding().tvEdit.setText(editing ? R.string.goods_finish : R.string.goods_edit);
        getBinding().rlEdit.setVisibility(editing ? View.GONE : View.VISIBLE);
        getBinding().getViewModel().changEditState(editing);
    }

    private boolean currentPageCanDelete() {
        // The cast expects a GoodsPageAdapter, and before any adapter is set, edit mode cannot be
        // entered.
        GoodsPageAdapter adapter = (GoodsPageAdapter) getBinding().goodsViewpager.getAdapter();
        if (adapter == null) {
            return false;
        }
        Fragment fragment = adapter.getItem(getBinding().goodsViewpager.getCurrentItem());
        // Only a GoodsOnlineFragment whose view exists can answer isCanDelete; any other page
        // type, or a page whose view is not yet created, counts as not deletable.
        return fragment instanceof GoodsOnlineFragment && fragment.getView() != null
                && ((GoodsOnlineFragment) fragment).isCanDelete();
    }

    @Override
    public void onBackPressed() {
        if (isEditing) {
            // Back first leaves edit mode and consumes the press, so a second back is needed to
            // close the screen.
            setEditing(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, so the view model must check requestCode itself.
        getBinding().getViewModel().onActivityResult(requestCode, resultCode, data);
    }
}
