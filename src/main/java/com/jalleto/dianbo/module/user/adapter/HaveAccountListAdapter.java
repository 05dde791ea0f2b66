/*
 * List adapter for HaveAccountModel items, with a row layout chosen by the caller and its own
 * MyViewHolder subclass. convert writes nothing into the row, so rows show the layout as inflated.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.user.model.HaveAccountModel;

import java.util.List;

public class HaveAccountListAdapter extends BaseQuickAdapter<HaveAccountModel, HaveAccountListAdapter.MyViewHolder> {

    public HaveAccountListAdapter(int layoutResId, @Nullable List<HaveAccountModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, HaveAccountModel item) {

    }

    /**
     * Inner, non-static class, so each instance holds a reference to its adapter; it adds nothing
     * to BaseViewHolder.
     */
    class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
