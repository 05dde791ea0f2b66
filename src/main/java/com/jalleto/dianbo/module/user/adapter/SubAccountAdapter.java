/*
 * Binds each SubAccountModel to a user_sub_account_item row through data binding, handing the
 * whole model to the generated binding so the layout's expressions fill the views.
 */
package com.jalleto.dianbo.module.user.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserSubAccountItemBinding;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

import java.util.List;

public class SubAccountAdapter extends BaseQuickAdapter<SubAccountModel, BaseViewHolder> {

    public SubAccountAdapter(@Nullable List<SubAccountModel> data) {
        super(R.layout.user_sub_account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubAccountModel item) {
        UserSubAccountItemBinding binding = (UserSubAccountItemBinding) DataBindingUtil.bind(holder.itemView);
        binding.setModel(item);
        // Applies the new model at once instead of on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();
    }
}
