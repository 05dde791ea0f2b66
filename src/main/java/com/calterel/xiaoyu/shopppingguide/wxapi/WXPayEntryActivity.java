/*
 * Receives WeChat's payment callback. onCreate and onNewIntent hand the incoming intent to the
 * SDK, which reports back through onReq and onResp; onReq does nothing. Only pay-type responses
 * are acted on. Success stores a flag and calls SystemUtils.checkOPPOWxPaySuccess, while any other
 * code shows a toast and posts an event.
 */
package com.calterel.xiaoyu.shopppingguide.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.SystemUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信把结果交给本页，成功时记下并交给 SystemUtils.checkOPPOWxPaySuccess（支付完成页与支付成功事件），
 * 取消或失败时提示并发支付失败事件
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "");
        mApi.handleIntent(getIntent(), this);
        // finish is called right after the intent is handed over, so this activity does not stay
        // on screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this intent rather than the first one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtil.setData("oppo_wx_pay_success", true);
            SystemUtils.checkOPPOWxPaySuccess(this);
        } else {
            // A user cancel gets its own message, and every other failure code gets the generic
            // one.
            ToastUtils.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                    ? R.string.ant_pay_code_6001 : R.string.common_pay_failure);
            EventBusUtils.sendEvent(new Event<Integer>(65540));
        }
    }
}
