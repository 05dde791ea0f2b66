/*
 * Starts Alipay and WeChat payments by asking the server for signed payment data and handing it to
 * Payment. Each call shows a TipDialog, builds the request through RxHttpUtils and
 * CommonApiService, and runs it through CommonTransformer.switchSchedulers with that dialog. On a
 * server-side success it fills a DataPayInfo for Payment.payMethod. A rejected response shows its
 * message as a toast, and the live-room methods also post event 65602 on rejection and on request
 * errors.
 */
package com.jalleto.dianbo.module.common.pay;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.pay.model.DataPayInfo;
import com.jalleto.dianbo.module.common.pay.model.PayReturnResponce;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.UMLouDou;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 类描述：支付相关中转类 <br/>
 */
public class PayTools {

    /**
     * 功能说明：支付宝相关支付，如充值、礼物 <br/>
     *
     * @param paymentWay 支付方式
     */
    public static void aliPayClientPay(final Context context, String paymentWay) {
        // The same dialog goes to both the transformer and the observer, tying both to this one
        // request.
        TipDialog tipDialog = PopUtils.getTipDialog(context);
        RxHttpUtils
                .createApi(CommonApiService.class)
                .getPaymentPay(paymentWay, 2)
                .compose(CommonTransformer.<BaseModel<String>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<String>>(context, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<String> stringBaseModel) {
                        if (stringBaseModel.isSuccess()) {
                            DataPayInfo data = new DataPayInfo();
                            data.order_info = stringBaseModel.getData();
                            // Always uses the Alipay type, whatever paymentWay was, and passes no
                            // H5 link, source or jump flag. Payment's result handler therefore
                            // reads null extras.
                            new Payment(context).payMethod(Payment.ALI_PAY_TYPE, data, null, null, null);
                        } else {
                            ToastUtils.showToast(stringBaseModel.getMessage());
                        }
                    }
                });
    }

    //---------------------------------- below 直播间支付 --------------------------------

    public static void aliPayClientPay(Context context, String showParam, String deliverShow, int deliverWay) {
        // Passes its showParam as the order number and deliverShow as the analytics parameter,
        // with the three optional values null.
        aliPayClientPay(context, showParam, deliverShow, deliverWay, null, null, null);
    }

    public static void aliPayClientPay(final Context context, final String orderNo, String showParam, final int deliverWay, final String h5LinkUrl, final String jumpAppPayResult, final String paySource) {
        // The analytics call happens before the request, so it is reported even if order creation
        // fails.
        UMLouDou.payOrderShow(context, showParam, "");
        TipDialog tipDialog = PopUtils.getTipDialog(context);
        RxHttpUtils
                .createApi(CommonApiService.class)
                .createOrder("alipay", orderNo, deliverWay)
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<PayReturnResponce>(context, tipDialog, "version/Order/alipay") {
                    @Override
                    protected void onSuccess(PayReturnResponce data1) {
                        // deliverWay is sent to the server and also picks Payment's branch. A
                        // value of 1 or 19 launches Alipay with the returned order info, while 3
                        // would go to WeChat with no PayReq set.
                        if (data1.isSuccess()) {
                            DataPayInfo data = new DataPayInfo();
                            data.order_no = orderNo;
                            data.pay_no = data1.getPayno();
                            data.order_info = data1.getOrderInfo();
                            new Payment(context).payMethod(deliverWay, data, h5LinkUrl, paySource, jumpAppPayResult);
                        } else {
                            // This event is posted both here and in onError, so listeners get the
                            // same signal whether the server rejected the order or the request
                            // itself failed.
                            EventBusUtils.sendEvent(new Event<Integer>(65602));
                            ToastUtils.showToast(data1.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        // Base handling runs first, then the failure event is posted.
                        super.onError(msg);
                        EventBusUtils.sendEvent(new Event<Integer>(65602));
                    }
                });
    }

    public static void weChatPay(Context context, String orderNo, String showParam, int deliverWay) {
        // Unlike the Alipay overload, orderNo and showParam keep their own roles here.
        weChatPay(context, orderNo, showParam, deliverWay, null, null, null);
    }

    public static void weChatPay(final Context context, final String orderNo, String showParam, final int deliverWay, final String h5LinkUrl, final String jumpAppPayResult, final String paySource) {
        UMLouDou.payOrderShow(context, showParam, "");
        TipDialog tipDialog = PopUtils.getTipDialog(context);
        RxHttpUtils
                .createApi(CommonApiService.class)
                .createOrder("wxpay", orderNo, deliverWay)
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<PayReturnResponce>(context, tipDialog, "version/Order/wxpay") {
                    @Override
                    protected void onSuccess(PayReturnResponce data1) {
                        // Only pay_no and the PayReq are filled. order_info stays null, and
                        // Payment's WeChat branch never reads it.
                        if (data1.isSuccess()) {
                            DataPayInfo data = new DataPayInfo();
                            data.pay_no = data1.getPayno();
                            PayReq payReq = new PayReq();
                            // All seven fields are copied unchanged from the server response,
                            // including the signature.
                            payReq.appId = data1.getAppId();
                            payReq.partnerId = data1.getPartnerId();
                            payReq.prepayId = data1.getPrepayId();
                            payReq.nonceStr = data1.getNonceStr();
                            payReq.timeStamp = data1.getTimeStamp();
                            payReq.packageValue = data1.getPackageValue();
                            payReq.sign = data1.getSign();
                            data.req = payReq;
                            // deliverWay must be 3 for the request to reach WeChat. With 1 or 19,
                            // the Alipay branch finds no order info and shows the failure toast.
                            new Payment(context).payMethod(deliverWay, data, h5LinkUrl, paySource, jumpAppPayResult);
                        } else {
                            EventBusUtils.sendEvent(new Event<Integer>(65602));
                            ToastUtils.showToast(data1.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        EventBusUtils.sendEvent(new Event<Integer>(65602));
                    }
                });
    }
    //---------------------------------- above 直播间支付 --------------------------------


}
