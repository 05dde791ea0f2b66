/*
 * Ties the answer dialog's binding to the shared base view model and adds no state or behaviour.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogAnswerBinding;

public class AnswerDialogViewModel extends BaseViewModel<GoodsDialogAnswerBinding> {
    public AnswerDialogViewModel(GoodsDialogAnswerBinding binding) {
        super(binding);
    }
}
