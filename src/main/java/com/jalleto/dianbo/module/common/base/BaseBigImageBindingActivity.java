/*
 * Shows a full-screen image viewer whose behaviour lives in BaseBigImageViewModel. The activity
 * only supplies the layout and builds that view model from the binding and the launching intent.
 */
package com.jalleto.dianbo.module.common.base;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.BaseActivityBigImageBinding;
import com.jalleto.dianbo.module.common.viewmodel.BaseBigImageViewModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * 全屏看大图：extra show_images 为图片地址列表，show_index_image 为开始显示的下标；点击图片关闭
 */
public class BaseBigImageBindingActivity extends BaseBindingActivity<BaseActivityBigImageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_big_image;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The binding already exists here, because the base class inflates it before initView asks
        // for the view model.
        return new BaseBigImageViewModel(getBinding(), getIntent());
    }
}
