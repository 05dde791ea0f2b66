/*
 * Runs one payment on the channel picked by its type and reports the outcome. payMethod stores the
 * type and DataPayInfo, then either runs Alipay's blocking PayTask.pay on a new thread and posts
 * the raw result to mHandler, or hands the PayReq to Wxpay. The handler reads the Alipay status
 * code. A status of 9000 posts event 65570. Any other status records the order number, shows a
 * status-specific toast and posts event 65540, and inside PromotionDetailActivity it also calls
 * the page's appPayResult(0). PayTools creates a fresh instance for each payment.
 */
package com.jalleto.dianbo.module.common.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.pay.model.DataPayInfo;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;

/**
 * 类描述：支付方式 <br/>
 */
public class Payment {
    /**
     * ALI_PAY_TYPE and ANT_CREDIT_PAY share the Alipay branch of payMethod; WX_PAY_TYPE goes to
     * Wxpay.
     */
    public static final int ALI_PAY_TYPE = 1;
    public static final int WX_PAY_TYPE = 3;
    public static final int ANT_CREDIT_PAY = 19;
    /**
     * 支付宝支付结果消息标志
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 9000支付结果确定，支付成功
     */
    private static final String PAY_CODE_9000 = "9000";
    /**
     * 正在处理中，支付结果未知
     */
    private static final String PAY_CODE_8000 = "8000";
    /**
     * 订单支付失败
     */
    private static final String PAY_CODE_4000 = "4000";
    /**
     * 重复请求
     */
    private static final String PAY_CODE_5000 = "5000";
    /**
     * 用户中途取消（用户取消支付）
     */
    private static final String PAY_CODE_6001 = "6001";
    /**
     * 网络连接出错
     */
    private static final String PAY_CODE_6002 = "6002";
    /**
     * 订单支付结果未知
     */
    private static final String PAY_CODE_6004 = "6004";


    private Context mContext;
    private int mPayType;
    /**
     * Kept so the handler can read order_no after the background payment thread finishes.
     */
    private DataPayInfo mPayInfo;

    Payment(Context context) {
        mContext = context;
    }

    /**
     * Maps a type to a string code. WeChat gives 2 when canShowH5 is true and 0 otherwise, and
     * Alipay gives 1. Anything else, ANT_CREDIT_PAY included, gives 3.
     */
    public static String getPayType(int payType, boolean canShowH5) {
        switch (payType) {
            case WX_PAY_TYPE:
                return canShowH5 ? "2" : "0";
            case ALI_PAY_TYPE:
                return "1";
            default:
                return "3";
        }
    }

    public static String getPayType(int payType) {
        switch (payType) {
            case WX_PAY_TYPE:
                return "";
            case ALI_PAY_TYPE:
                return "";
            default:
                return "";
        }
    }

    void payMethod(int payType, DataPayInfo data, String h5LinkUrl, String paySource, String jumpAppPayResult) {
        mPayType = payType;
        mPayInfo = data;
        // data must not be null. order_info is read before the switch even though the WeChat
        // branch does not use it.
        final String orderInfo = mPayInfo.order_info;
        switch (mPayType) {
            case ALI_PAY_TYPE:
            case ANT_CREDIT_PAY:
                // A null or empty order string shows a failure toast and starts no thread.
                if (orderInfo != null && !"".equals(orderInfo)) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The context must be an Activity, or the cast throws on the
                            // background thread.
                            PayTask alipay = new PayTask((Activity) mContext);
                            // pay blocks until Alipay returns a result string, which is why it
                            // runs off the calling thread.
                            String result = alipay.pay(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            Bundle bundle = new Bundle();
                            bundle.putString("webPaySuccessLinkUrl", h5LinkUrl);
                            bundle.putString("jumpAppPayResult", jumpAppPayResult);
                            bundle.putString("paySource", paySource);
                            msg.setData(bundle);
                            // The result crosses back to the thread that owns mHandler, where the
                            // toasts and events are issued.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast(R.string.common_pay_failure_please_continue);
                }
                break;
            case WX_PAY_TYPE:
                Wxpay wxPay = new Wxpay(mContext);
                // Only pay_no and the prepared PayReq are used here.
                wxPay.getAccessToken(mPayInfo.pay_no, data.req);
                break;
            // Unknown types do nothing, with no toast or event.
            default:
                break;
        }
    }

    /**
     * Created when the Payment is constructed, so it binds to that thread's Looper; constructing
     * on a thread without a Looper throws.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    Bundle extras = msg.getData();
                    String webPaySuccessLinkUrl = "";
                    if (extras != null) {
                        webPaySuccessLinkUrl = extras.getString("webPaySuccessLinkUrl");
                    }
                    String paySource = "";
                    if (extras != null) {
                        paySource = extras.getString("paySource");
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, PAY_CODE_9000)) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBusUtils.sendEvent(new Event<Integer>(65570));
                    } else {
                        // Recorded only on non-9000 results. The paymentWay overload in PayTools
                        // leaves order_no null here.
                        BaseApplication.getAppInstance().setOrderNo(mPayInfo.order_no);
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
//                    "4000"代表订单支付失败
//                    "5000"代表重复请求
//                    "6001"代表用户中途取消（用户取消支付）
//                    "6002"代表网络连接出错
//                    "6004"代表订单支付结果未知
                        if (PAY_CODE_8000.equals(resultStatus)) {
                            // 支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            // 提示 支付结果确认中
                            ToastUtils.showToast(R.string.ant_pay_code_8000);
                        } else if (PAY_CODE_4000.equals(resultStatus)) {
                            // 提示 支付订单失败
                            ToastUtils.showToast(R.string.ant_pay_code_4000);
                        } else if (PAY_CODE_5000.equals(resultStatus)) {
                            // 提示 重复请求
                            ToastUtils.showToast(R.string.ant_pay_code_5000);
                        } else if (PAY_CODE_6001.equals(resultStatus)) {
                            // 提示 支付用户取消支付
                            ToastUtils.showToast(R.string.ant_pay_code_6001);
                        } else if (PAY_CODE_6002.equals(resultStatus)) {
                            // 提示 支付网络连接出错
                            ToastUtils.showToast(R.string.ant_pay_code_6002);
                        } else if (PAY_CODE_6004.equals(resultStatus)) {
                            // 提示 支付结果未知
                            ToastUtils.showToast(R.string.ant_pay_code_6004);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            // 提示 支付失败
                            ToastUtils.showToast(R.string.common_pay_failure);
                        }
                        // Posted after the toast for every non-9000 status, including 8000, where
                        // the final result is still pending.
                        EventBusUtils.sendEvent(new Event<Integer>(65540));
                        // Only a PromotionDetailActivity context gets the JavaScript callback, and
                        // on this failure path it is always called with 0.
                        if (mContext instanceof PromotionDetailActivity){
                            ((PromotionDetailActivity) mContext).getCustomWebViewArm().loadUrl("javascript:appPayResult(0)");
                        }
                    }
                }
                // The SDK_PAY_FLAG block has no break and falls into this default, which only ends
                // the switch.
                default:
                    break;
            }
        }
    };

}
