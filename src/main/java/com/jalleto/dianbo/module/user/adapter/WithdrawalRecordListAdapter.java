/*
 * Adapter for whole WithdrawalRecordModel items whose row layout id the caller supplies; it stores
 * a Context and uses its own holder type, but its bind step sets no views.
 */
package com.jalleto.dianbo.module.user.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.user.model.WithdrawalRecordModel;

import java.util.List;

public class WithdrawalRecordListAdapter extends BaseQuickAdapter<WithdrawalRecordModel, WithdrawalRecordListAdapter.MyViewHolder> {

    private Context mContext;

    public WithdrawalRecordListAdapter(int layoutResId, @Nullable List<WithdrawalRecordModel> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(MyViewHolder holder, WithdrawalRecordModel item) {


    }
    /**
     * Adds nothing to BaseViewHolder; it serves as the adapter's holder type parameter.
     */
    class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
