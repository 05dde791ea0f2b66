/*
 * Binds a vertical goods list to a lazily created HomeShopGoodsAdapter and asks getData for a
 * refresh load as soon as the view model is constructed.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.adapter.HomeShopGoodsAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentUnnormalBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsUnNormalViewModel extends BaseViewModel<GoodsFragmentUnnormalBinding> {

    /**
     * Not read or filled anywhere in the code here.
     */
    private List<GoodsModel> modelList = new ArrayList<>();
    private HomeShopGoodsAdapter mHomeShopGoodsAdapter;


    public GoodsUnNormalViewModel(GoodsFragmentUnnormalBinding binding) {
        super(binding);
        initData();
    }

    private void initData() {

        // getHomeGoodsAdapter creates the adapter on first use, so this call and later callers
        // share one instance.
        getBinding().recycler.setAdapter(getHomeGoodsAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        getData(LoadState.REFRESH_LOAD);
    }


    public HomeShopGoodsAdapter getHomeGoodsAdapter() {
        if (mHomeShopGoodsAdapter == null) {
            // The adapter is built with null for its first two arguments and 1 for the third; it
            // is created once and then reused.
            mHomeShopGoodsAdapter = new HomeShopGoodsAdapter(null, null, 1);
        }
        return mHomeShopGoodsAdapter;
    }


    public void getData(LoadState loadState) {
    }

}
