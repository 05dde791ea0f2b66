/*
 * Loads the shop detail once on construction, with a loading dialog shown during the request. On
 * success it fills a flow layout with the shop's service labels, then binds the detail model after
 * overwriting its icon with the one passed in by the caller. On failure only a non-empty server
 * message is shown as a toast.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBinding;
import com.jalleto.dianbo.module.goods.databinding.GoodsItemServiceTypeBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.HomeShopDetailModel;

import java.util.List;

public class HomeshopDetailViewModel extends BaseViewModel<GoodsActivityHomeShopDetailBinding> {

    private String shop_id;
    private String shopIconUrl;
    public HomeshopDetailViewModel(GoodsActivityHomeShopDetailBinding binding,String shop_id,String shopIconUrl) {
        super(binding);
        this.shop_id = shop_id;
        this.shopIconUrl = shopIconUrl;
        getData();
    }

    /**
     * Each tag view is inflated fresh for its position from the service-type item layout and shows
     * the label at that position in mlist.
     */
    private void initFlowLayoutData(List<String> mlist) {

        getBinding().serviceTf.setAdapter(new TagAdapter(mlist) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                GoodsItemServiceTypeBinding childBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.goods_item_service_type, null));

                childBinding.searchHistoryTv.setText(mlist.get(position));
                return childBinding.getRoot();

            }

        });

    }

    private void getData() {
        TipDialog tipDialog = PopUtils.getTipDialog(mContext);
        RxHttpUtils.createApi(GoodsApiService.class).getHomeShopDetail(shop_id).compose(
                CommonTransformer.<BaseModel<HomeShopDetailModel>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopDetailModel>>(mContext,tipDialog,null) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopDetailModel> homeShopDetailModelBaseModel) {

                        if (homeShopDetailModelBaseModel.isSuccess()) {

                            // The tags are filled before the model is bound; shopIconUrl replaces
                            // any icon in the response, so a null passed in leaves the bound icon
                            // null.
                            initFlowLayoutData(homeShopDetailModelBaseModel.getData().getShopService());
                            HomeShopDetailModel detailModel =  homeShopDetailModelBaseModel.getData();
                            detailModel.setIcon(shopIconUrl);
                            getBinding().setDetailModel(detailModel);
                        }else {
                            if (!EmptyUtil.isEmpty(homeShopDetailModelBaseModel.getMessage()))
                                ToastUtils.showToast(homeShopDetailModelBaseModel.getMessage());
                        }
                    }
                });
    }
}
