/*
 * Binds goods rows for adding goods to the user's shop shelf, and sends the add request when the
 * user taps the add button. convert sets three things on each row: the row background from the
 * from value, the select icon from isShowSelectView, and the add button's look from the item's
 * shelf status. A tap on a row whose status is "0" and which has a goods id calls addToMyStore.
 * That call goes to GoodsApiService on switched schedulers. A successful reply shows a toast and
 * posts a global event, code -500 opens a dialog, and any other failure toasts the server message.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopItemBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.GoodsSeleteDataModel;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 类描述：店铺添加商品
 */
public class HomeShopGoodsAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> {

    private GoodsIdListener mListener;
    /**
     * Read in convert each time a row is bound, so a change shows only on rows bound after it.
     */
    public boolean isShowSelectView;

    //0 与其他来源使用不同的背景色
    private int from = 0;


    /**
     * Uses the goods_activity_home_shop_item layout; the listener and the from value are kept as
     * fields.
     */
    public HomeShopGoodsAdapter(@Nullable List<GoodsInfoModel> data, GoodsIdListener listener, int from) {
        super(R.layout.goods_activity_home_shop_item, data);
        mListener = listener;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoModel item) {
        // The binding is taken from the recycled itemView. executePendingBindings applies the
        // model now rather than on the next frame, so the view changes below act on views that are
        // already bound.
        GoodsActivityHomeShopItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
        binding.executePendingBindings();

        if (from == 0) {
            binding.rlItem.setBackgroundResource(R.color.goods_bg_color);
        } else {
            binding.rlItem.setBackgroundResource(R.color.app_bg_black);
        }

        if (isShowSelectView) {
            binding.imgSelect.setVisibility(View.VISIBLE);
        } else {
            binding.imgSelect.setVisibility(View.GONE);
        }

        // Status "0" styles the button as an add action, centred on its background. Status "1"
        // styles it as already added, with no background and the text at the bottom. An empty or
        // other status leaves the button as it was last bound, which on a recycled row is the
        // previous item's look.
        if (!EmptyUtil.isEmpty(item.getShelfStatus())) {
            if (item.getShelfStatus().equals("0")) {
                binding.tvAdd.setText(mContext.getResources().getString(R.string.goods_add));
                binding.tvAdd.setTextColor(mContext.getResources().getColor(R.color.btn_start_color));
                binding.tvAdd.setBackgroundResource(R.drawable.goods_add_bg);
                binding.tvAdd.setGravity(Gravity.CENTER);
            } else if (item.getShelfStatus().equals("1")) {
                binding.tvAdd.setText(mContext.getResources().getString(R.string.goods_has_add));
                binding.tvAdd.setTextColor(mContext.getResources().getColor(R.color.white50));
                binding.tvAdd.setBackground(null);
                binding.tvAdd.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


            }
        }

        // The status is read when the tap happens, not when the row was bound. Only status "0"
        // with a non-empty goods id sends a request.
        binding.tvAdd.setOnClickListener(v -> {
            Logger.e("加入货架点击了");
            if (!EmptyUtil.isEmpty(item.getShelfStatus())) {
                if (item.getShelfStatus().equals("0")) {
                    if (!EmptyUtil.isEmpty(item.getGoodsId())) {
                        addToMyStore(item.getGoodsId());
                    }
                } else if (item.getShelfStatus().equals("1")) {

                }
            }

        });
    }


    /**
     * 新增自营商品
     */
    private void addToMyStore(String goodsIds) {

        // Builds the API client, runs the call through CommonTransformer.switchSchedulers, and
        // handles the reply in an AbstractCommonObserver built with mContext; only onSuccess is
        // overridden here.
        RxHttpUtils.createApi(GoodsApiService.class)
                .addToMyStore(goodsIds)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<GoodsSeleteDataModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<GoodsSeleteDataModel> model) {

                        // On success the toast is followed by an Event with code 65623, sent
                        // through EventBusUtils to any subscriber of that code.
                        if (model.isSuccess()) {
                            ToastUtils.showToast(mContext.getResources().getString(R.string.goods_add_store_finish));
                            //发送全局消息
                            Event event = new Event<>(65623);
                            EventBusUtils.sendEvent(event);
                        } else {
                            // Code -500 shows the dialog instead of a toast and returns before the
                            // message check, so the server message is not shown for that code.
                            if (model.getCode() == -500) {
                                showErrorDialog();
                                return;
                            }
                            if (!EmptyUtil.isEmpty(model.getMessage())) {
                                ToastUtils.showToast(model.getMessage());
                            }
                        }

                    }


                });


    }

    /**
     * Returns quietly when there is no context. Otherwise mContext must be an AppCompatActivity,
     * because the dialog is shown on its support fragment manager. The dialog cannot be closed by
     * touching outside it, and its confirm button is hidden, which leaves the cancel button. Both
     * button listeners are empty.
     */
    private void showErrorDialog() {


        if (mContext == null) {
            return;
        }
        CommonPopDialog.create()
                .setBodyMessage(mContext.getString(R.string.goods_no_join_shop))
                .setTitleTextSize(17)
                .setTitleColor(mContext.getResources().getColor(R.color.black80))
                .setTitle(mContext.getString(R.string.goods_no_join_shop_title))
                .setCancelOutsideEnable(false)
                .setSureContent("联系商家")
                .hideSureButton()
                .setSureContentColor(mContext.getResources().getColor(R.color.dark_red_color))
                .setCancelContentColor(mContext.getResources().getColor(R.color.color_grey))
                .setCancelContent(mContext.getString(R.string.goods_close))
                .setBodyCenter(true)
                .setCancelButtonListener(v -> {
                })
                .setSureButtonListener(v -> {
                })
                .show(((AppCompatActivity) mContext).getSupportFragmentManager());


    }

}
