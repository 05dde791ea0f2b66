/*
 * Drives the account-withdraw screen's server calls: loading withdrawal data, submitting a
 * withdrawal record, and setting or checking a password, each sent with the cached user id. Every
 * call follows one pattern: take a TipDialog, build the API with RxHttpUtils, switch schedulers
 * through CommonTransformer with that dialog, and handle the reply in an AbstractCommonObserver.
 * Results reach the screen only through the single registered OnWithdrawalDataListener, so
 * setOnWithdrawalDataListener must be called before a request for its outcome to be delivered.
 * Without a listener, failures of getWithdrawData and addWithdrawRecord still surface as toasts,
 * while password results are dropped.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.databinding.UserActivityAccountWithdrawBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.RefreshInComeEvent;
import com.jalleto.dianbo.module.user.model.WithdrawalDataModel;

import org.greenrobot.eventbus.EventBus;

public class AddWithdrawViewModel extends BaseViewModel<UserActivityAccountWithdrawBinding> {
    /**
     * Single callback target shared by all four requests; it is null until set, and each reply
     * checks for null before notifying it.
     */
    private OnWithdrawalDataListener onWithdrawalDataListener;

    public AddWithdrawViewModel(UserActivityAccountWithdrawBinding binding) {
        super(binding);
    }


    /**
     * 获取提现数据
     */
    public void getWithdrawData() {
        // One dialog instance is handed to both the scheduler transformer and the observer for
        // this request.
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .getWithdrawData(UserInfoCache.getInstance().getUserId())
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<WithdrawalDataModel>>(getContext(),tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<WithdrawalDataModel> model) {
                        // A reply the server flags as unsuccessful is shown as a toast and never
                        // reaches the listener.
                        if (model.isSuccess()) {
                            if (onWithdrawalDataListener != null) {
                                onWithdrawalDataListener.onWithdrawalData(model.getData());
                            }
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });

    }


    /**
     * 添加提现记录
     *
     * @param money
     * @param code
     */
    public void addWithdrawRecord(String money, String name, String code, String trueName, String phone, String vCode, String remark) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .addWithdrawRecord(UserInfoCache.getInstance().getUserId(), money, name, code, trueName, phone, vCode, remark)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(),tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            // The income-refresh event is posted on every successful reply, before
                            // the listener check, so subscribers refresh even when no listener is
                            // set or the data is null.
                            EventBus.getDefault().post(new RefreshInComeEvent());
                            if (onWithdrawalDataListener != null) {
                                // A successful reply with null data is still reported through
                                // onErrorListener with the server message; only non-null data
                                // leads to onSuccessListener.
                                if (model.getData() == null) {
                                    onWithdrawalDataListener.onErrorListener(model.getMessage());
                                } else {
                                    onWithdrawalDataListener.onSuccessListener();
                                }
                            }
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });

    }

    /**
     * 设置密码
     *
     * @param password
     */
    public void setPassword(String password) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .setPassword(UserInfoCache.getInstance().getUserId(), password)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(),tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        // Unlike getWithdrawData, both outcomes here go only to the listener; with
                        // no listener set, a failed reply shows nothing.
                        if (onWithdrawalDataListener != null) {
                            if (model.isSuccess()) {
                                onWithdrawalDataListener.setPasswordSuccess();
                            } else {
                                onWithdrawalDataListener.setPasswordError(model.getMessage());
                            }
                        }

                    }
                });

    }

    /**
     * 验证密码
     *
     * @param password
     */
    public void checkPassword(String password) {
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .checkPassword(UserInfoCache.getInstance().getUserId(), password)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(getContext(),tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (onWithdrawalDataListener != null) {
                            if (model.isSuccess()) {
                                onWithdrawalDataListener.checkPasswordSuccess();
                            } else {
                                // A failed check shows the message as a toast and also passes it
                                // to checkPasswordError, but both happen only when a listener is
                                // registered.
                                showToast(model.getMessage());
                                onWithdrawalDataListener.checkPasswordError(model.getMessage());
                            }
                        }

                    }
                });

    }


    /**
     * 监听
     *
     * @param onWithdrawalDataListener
     */
    public void setOnWithdrawalDataListener(OnWithdrawalDataListener onWithdrawalDataListener) {
        this.onWithdrawalDataListener = onWithdrawalDataListener;
    }


    /**
     * Callbacks grouped by request: onWithdrawalData for getWithdrawData, onSuccessListener and
     * onErrorListener for addWithdrawRecord, then the setPassword pair and the checkPassword pair.
     */
    public interface OnWithdrawalDataListener {
        void onWithdrawalData(WithdrawalDataModel model);

        void onSuccessListener();

        void onErrorListener(String message);

        void setPasswordSuccess();

        void setPasswordError(String message);

        void checkPasswordSuccess();

        void checkPasswordError(String message);
    }
}
