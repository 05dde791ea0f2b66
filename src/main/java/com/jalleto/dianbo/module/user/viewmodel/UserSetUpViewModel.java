/*
 * Wraps the settings screen binding for BaseViewModel and adds no fields, requests or behaviour of
 * its own.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.databinding.UserActivitySetUpBinding;

/**
 * 设置
 */

public class UserSetUpViewModel extends BaseViewModel<UserActivitySetUpBinding> {

    public UserSetUpViewModel(UserActivitySetUpBinding binding) {
        super(binding);
    }

}
