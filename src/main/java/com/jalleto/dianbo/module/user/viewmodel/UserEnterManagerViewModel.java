/*
 * Drives a list of shop entry records for one status type: it builds the row adapter, fills it
 * page by page from the server and handles the action button on each row. Type 3 rows can be
 * withdrawn through cancelEntry, type 1 rows go through a confirmation dialog to
 * terminateAgreement, and type 2 rows can be resubmitted through salesmanEntry. Each of these
 * three requests posts an EnterManagerEvent once its response is handled, whatever the result.
 * initRvItemAdapter must be called before getEntryListData, because the response writes into the
 * adapter it creates.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentEnterManagerBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.EnterManagerEvent;
import com.jalleto.dianbo.module.user.model.EnterManagerModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class UserEnterManagerViewModel extends BaseViewModel<UserFragmentEnterManagerBinding> {

    /**
     * This field is only set by initRvItemAdapter, and getEntryListData's callback writes into it.
     */
    private BaseQuickAdapter<EnterManagerModel.ListBean, BaseViewHolder> baseRvAdapter;

    public UserEnterManagerViewModel(UserFragmentEnterManagerBinding userFragmentEnterManagerBinding) {
        super(userFragmentEnterManagerBinding);
    }

    /**
     * enterManagerType is captured once, so every row of this adapter uses the same status texts,
     * colours and button action.
     */
    public BaseQuickAdapter<EnterManagerModel.ListBean, BaseViewHolder> initRvItemAdapter(final int enterManagerType) {
        baseRvAdapter = new BaseQuickAdapter<EnterManagerModel.ListBean, BaseViewHolder>(R.layout.user_enter_manager_item) {
            @Override
            protected void convert(BaseViewHolder holder, final EnterManagerModel.ListBean item) {
                // EmptyUtil.emptyDefault is used for each field taken from the item before it is
                // shown.
                holder.setText(R.id.order_date_tv, EmptyUtil.emptyDefault(item.time) + " 提交申请");
                holder.setText(R.id.manager_name, EmptyUtil.emptyDefault(item.shopName));
                // The placeholder comes from the common module's R class, not from this module's
                // R.
                BindingConfig.loadImage((ImageView) holder.getView(R.id.manager_iv), EmptyUtil.emptyDefault(item.shopCoverImg), com.jalleto.dianbo.module.common.R.drawable.maven_picture_ic_default_image, DensityUtil.dp2px(8), 0, 0, 0);
                // Types 3 and 1 share the audit background and the black button text. Type 2 uses
                // the refuse colour for both the status text and the button. For any other type
                // these three views are not set here.
                if (3 == enterManagerType) {//审核中
                    holder.setText(R.id.manager_status_tv, R.string.user_enter_audit_title);
                    holder.setTextColor(R.id.manager_status_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.user_manager_status_color));
                    holder.setText(R.id.manager_operation_tv, R.string.user_enter_audit_cancle);
                    holder.setTextColor(R.id.manager_operation_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.app_bg_black));
                    holder.setBackgroundRes(R.id.manager_operation_tv, R.drawable.user_manager_audit);
                } else if (1 == enterManagerType) {//生效中
                    holder.setText(R.id.manager_status_tv, R.string.user_enter_pass_title);
                    holder.setTextColor(R.id.manager_status_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.user_manager_pass_color));
                    holder.setText(R.id.manager_operation_tv, R.string.user_enter_pass_cancle);
                    holder.setTextColor(R.id.manager_operation_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.app_bg_black));
                    holder.setBackgroundRes(R.id.manager_operation_tv, R.drawable.user_manager_audit);
                } else if (2 == enterManagerType) {//已拒绝
                    holder.setText(R.id.manager_status_tv, R.string.user_enter_refuse_title);
                    holder.setTextColor(R.id.manager_status_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.user_manager_refuse_color));
                    holder.setText(R.id.manager_operation_tv, R.string.user_enter_refuse_operation);
                    holder.setTextColor(R.id.manager_operation_tv, UserEnterManagerViewModel.this.getContext().getResources().getColor(R.color.user_manager_refuse_color));
                    holder.setBackgroundRes(R.id.manager_operation_tv, R.drawable.user_manager_refuse);
                }

                // Tapping anywhere on the row opens the /goods/homeShop route with this item's
                // shopId as shop_id, whatever the type.
                holder.itemView.setOnClickListener(view -> {
                    ARouter.getInstance().
                            build("/goods/homeShop").
                            withString("shop_id", item.shopId).
                            navigation();

                });

                // The button action follows the same type numbers as the styling above, so a row's
                // label and its action always match.
                holder.setOnClickListener(R.id.manager_operation_tv, v -> {
                    if (3 == enterManagerType) {//撤销申请
                        cancelEntry(item.shopId, item.entryId);
                    } else if (1 == enterManagerType) {//终止合约
                        showTerminationDialog(item);
                    } else if (2 == enterManagerType) {//重新申请
                        salesmanEntry(item.shopId);
                    }
                });
            }
        };
        return baseRvAdapter;
    }

    /**
     * The button set with setCancelContent shows the user_termination_sure text and is the only
     * one that calls terminateAgreement. The button set with setSureContent shows
     * user_termination_cancle and has an empty listener.
     */
    void showTerminationDialog(final EnterManagerModel.ListBean item) {
        CommonPopDialog.create().
                setBodyMessage(getContext().getString(R.string.user_termination_content)).
                setTitleTextSize(17f).
                setTitleColor(getColor(R.color.user_dialog_title_color)).
                setTitle(getContext().getString(R.string.user_termination_title)).
                setCancelOutsideEnable(false).
                setSureContent(getContext().getString(R.string.user_termination_cancle)).
                setSureContentColor(getColor(R.color.title_color)).
                setCancelContentColor(getColor(R.color.common_desc_color)).
                setCancelContent(getContext().getString(R.string.user_termination_sure)).
                setCancelButtonListener(view -> terminateAgreement(item.shopId, item.entryId)).
                setSureButtonListener(view -> {
                }).show(getFragmentManager());
    }


    /**
     * Page 1 replaces the adapter contents and any other page appends to them. For example, a
     * refresh that loads page 1 after pages 1 to 3 were shown leaves only the new first page.
     */
    public void getEntryListData(int type, int page) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).
                getEntryListData(type, page).
                compose(CommonTransformer.switchSchedulers(tipDialog)).
                subscribe(new AbstractCommonObserver<BaseModel<EnterManagerModel>>(getContext(), tipDialog,"") {
                    @Override
                    protected void onSuccess(BaseModel<EnterManagerModel> baseModel) {
                        if (baseModel.isSuccess()) {
                            if (page == 1) {
                                baseRvAdapter.replaceData(baseModel.getData().list);
                            } else {
                                baseRvAdapter.addData(baseModel.getData().list);
                            }
                        } else
                            showToast(baseModel.getMessage());
                    }
                });
    }


    /**
     * Both branches show the server message, and the event is posted after either one, so
     * subscribers hear about every request that reaches onSuccess.
     */
    public void cancelEntry(String shopId, String entryId) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).
                cancelEntry(shopId, entryId).
                compose(CommonTransformer.switchSchedulers(tipDialog)).
                subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog,"") {
                    @Override
                    protected void onSuccess(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            showToast(baseModel.getMessage());

                        } else
                            showToast(baseModel.getMessage());
                        EventBus.getDefault().post(new EnterManagerEvent());
                    }
                });
    }

    /**
     * This follows the same pattern as cancelEntry: the message is shown either way and the event
     * is posted whether or not isSuccess holds.
     */
    public void terminateAgreement(String shopId, String entryId) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).
                terminateAgreement(shopId, entryId).
                compose(CommonTransformer.switchSchedulers(tipDialog)).
                subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog,"") {
                    @Override
                    protected void onSuccess(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            showToast(baseModel.getMessage());
                        } else
                            showToast(baseModel.getMessage());
                        EventBus.getDefault().post(new EnterManagerEvent());
                    }
                });
    }

    /**
     * This resubmits the entry for a type 2 row. The message and the event are handled exactly as
     * in cancelEntry.
     */
    public void salesmanEntry(String shopId) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).
                salesmanEntry(shopId).
                compose(CommonTransformer.switchSchedulers(tipDialog)).
                subscribe(new AbstractCommonObserver<BaseModel>(getContext(), tipDialog,"") {
                    @Override
                    protected void onSuccess(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            showToast(baseModel.getMessage());
                        } else
                            showToast(baseModel.getMessage());
                        EventBus.getDefault().post(new EnterManagerEvent());
                    }
                });
    }
}
