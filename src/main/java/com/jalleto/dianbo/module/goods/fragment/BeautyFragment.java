/*
 * Shows the anchor list layout backed by a plain BaseViewModel.
 */
package com.jalleto.dianbo.module.goods.fragment;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAnchorInfoListBinding;

public class BeautyFragment extends BaseBindingFragment<GoodsFragmentAnchorInfoListBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment_anchor_info_list;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // No list or listener is passed, unlike the anchor list fragment that shares this layout.
        return new BaseViewModel<>(getBinding());
    }
}
