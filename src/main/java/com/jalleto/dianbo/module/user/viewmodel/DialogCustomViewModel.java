/*
 * Plain view model over any data binding, adding nothing beyond BaseViewModel.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

public class DialogCustomViewModel extends BaseViewModel {
    public DialogCustomViewModel(ViewDataBinding binding) {
        super(binding);
    }
}
