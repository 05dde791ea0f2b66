/*
 * Binds each SubAccountModel to a user_item_sub_account_manager row through data binding, as
 * SubAccountAdapter does, and also registers a delete button on every row.
 */
package com.jalleto.dianbo.module.user.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserItemSubAccountManagerBinding;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

import java.util.List;

public class SubAccountListAdapter extends BaseQuickAdapter<SubAccountModel, BaseViewHolder> {

    public SubAccountListAdapter(@Nullable List<SubAccountModel> data) {
        super(R.layout.user_item_sub_account_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubAccountModel item) {
        // Registers the delete button's id with the holder for click handling; this runs on every
        // bind, including for recycled rows.
        holder.addOnClickListener(R.id.delete_bt);
        UserItemSubAccountManagerBinding binding = (UserItemSubAccountManagerBinding) DataBindingUtil.bind(holder.itemView);
        binding.setModel(item);
        // Forces the bindings to apply now so the row shows this item's values before it is drawn.
        binding.executePendingBindings();
    }
}
