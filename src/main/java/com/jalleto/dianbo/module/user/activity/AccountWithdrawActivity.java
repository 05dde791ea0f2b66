/*
 * Bank-card withdrawal form. withdrawType starts at 1 and nothing here changes it, so the
 * bank-card fields are shown and their watchers are attached. On start, getData asks
 * AddWithdrawViewModel for the amounts, which come back through onWithdrawalData. Tapping the
 * button validates the fields and the stored amount, then opens a pay-password dialog. The
 * password is either set (entered twice, then setPassword) or verified (checkPassword). Only
 * checkPasswordSuccess submits the record, and onSuccessListener then opens the completion page
 * and closes this one.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAccountWithdrawBinding;
import com.jalleto.dianbo.module.user.model.WithdrawalDataModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;
import com.jalleto.dianbo.module.user.viewmodel.AddWithdrawViewModel;
import com.jalleto.dianbo.module.user.views.paypassview.PayPassDialog;
import com.jalleto.dianbo.module.user.views.paypassview.PayPassView;

/**
 * 提现账户填写页
 */

@Route(path = "/user/withdrawal")
public class AccountWithdrawActivity extends BaseBindingActivity<UserActivityAccountWithdrawBinding>
        implements AddWithdrawViewModel.OnWithdrawalDataListener {

    /**
     * Rebuilt on every payDialog call. The password callbacks dereference it without a null check,
     * so they rely on payDialog having run first.
     */
    private PayPassDialog pwdDialog;
    /**
     * Holds the first of the two set-password entries. Both this and secondInputPwd are reset to
     * "" when the dialog is dismissed.
     */
    private String firstInputPwd;
    private String secondInputPwd;
    private int withdrawType = 1; //提现方式 0-支付宝，其他-银行卡

    private String account;//支付宝账号
    private String userName;//真实姓名

    private String withdraw_money; //提现金额

    /**
     * These four flags are only read in getInputData, which reassigns all of them before reading,
     * so their starting values are never observed.
     */
    private boolean isBankcardName = true;
    private boolean isZhName = true;
    private boolean isCkUsername = true;
    private boolean isCardNumber = true;
    private String bankcardName;//开户银行
    private String zhName;//支行名称
    private String cardNumber;//银行卡号
    private String ckUsername;//持卡人姓名
    private static final int BANK_NUM_LIMIT = 23; //银行卡号长度

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_withdraw;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The listener must be set before the view model is returned, so that the getWithdrawData
        // result reaches onWithdrawalData.
        AddWithdrawViewModel addWithdrawViewModel = new AddWithdrawViewModel(getBinding());
        addWithdrawViewModel.setOnWithdrawalDataListener(this);
        return addWithdrawViewModel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (withdrawType == 0) {  //支付宝
            getBinding().zfbLayout.setVisibility(View.VISIBLE);
            getBinding().userNameLayout.setVisibility(View.VISIBLE);
            getBinding().khCardLayout.setVisibility(View.GONE);
            getBinding().zhNameLayout.setVisibility(View.GONE);
            getBinding().chrNameLayout.setVisibility(View.GONE);
            getBinding().cardNumberLayout.setVisibility(View.GONE);

        } else { //银行卡
            getBinding().zfbLayout.setVisibility(View.GONE);
            getBinding().userNameLayout.setVisibility(View.GONE);
            getBinding().khCardLayout.setVisibility(View.VISIBLE);
            getBinding().zhNameLayout.setVisibility(View.VISIBLE);
            getBinding().chrNameLayout.setVisibility(View.VISIBLE);
            getBinding().cardNumberLayout.setVisibility(View.VISIBLE);
            // The text watchers exist only in the bank-card branch, so live enabling of the button
            // applies only to that form.
            setListener();
        }

        getBinding().tvBtnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdraw();
            }
        });

        // Runs after the click listener is set. Until the data arrives, withdraw treats the
        // missing model as an insufficient balance.
        getData();
    }

    // 提现按钮和输入框内容进行事件监听
    private void setListener() {

        getBinding().etBankcardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getInputData();
            }
        });
        getBinding().etZhName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getInputData();
            }
        });
        getBinding().etCkUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getInputData();
            }
        });


        // 银行卡号每4位自动插入空格
        getBinding().etCardNumber.addTextChangedListener(new TextWatcher() {
            // Taken before each change, so afterTextChanged can tell a typed character (the length
            // grew) from a deletion.
            int beforeLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 获取改变之前的字符串s的长度
                beforeLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入或删除之后的字符串长度
                int len = s.toString().length();
                // flag is false when the text ends in a space. This tells the code whether a group
                // separator has already been placed.
                boolean flag = true;
                //判断是输入还删除，beforeLength小于len是输入
                //判断是否有空格结尾
                if (s.toString().endsWith(" ")) {
                    flag = false;
                }
                if (beforeLength < len) {
                    // Typing the 4th digit gives "1234" (len 4), and a space is appended to make
                    // "1234 ". setText runs this watcher again: beforeLength 4, len 5, trailing
                    // space, so nothing more happens. Groups close at 4, 9, 14 and 19 characters.
                    if (len == 4 || len == 9 || len == 14 || len == 19) {
                        //给卡号插入空格
                        StringBuffer consumeCardNumberBuffer = new StringBuffer(s);
                        consumeCardNumberBuffer.insert(len, " ");
                        getBinding().etCardNumber.setText(consumeCardNumberBuffer.toString());
                    } else if (len == 5 || len == 10 || len == 15 || len == 20) {
                        if (flag) {
                            StringBuffer consumeCardNumberBuffer = new StringBuffer(s);
                            consumeCardNumberBuffer.insert(len - 1, " ");
                            getBinding().etCardNumber.setText(consumeCardNumberBuffer.toString());
                        }
                    }
                } else {
                    //如果有空格，就删除
                    if (flag == false) {
                        StringBuffer consumeCardNumberBuffer = new StringBuffer(s);
                        consumeCardNumberBuffer.delete(len - 1, len);
                        getBinding().etCardNumber.setText(consumeCardNumberBuffer.toString());
                    }
                }
                //光标移到末尾
                getBinding().etCardNumber.setSelection(getBinding().etCardNumber.getText().toString().length());

                // Runs after formatting, so cardNumber keeps the inserted spaces. That spaced
                // value is what later goes to addWithdrawRecord.
                getInputData();
            }
        });

    }

    /**
     * Reads all four bank fields and enables the button at full opacity only when none is empty.
     * Otherwise the button is disabled and dimmed to 0.2.
     */
    private void getInputData() {

        bankcardName = getBinding().etBankcardName.getText().toString();
        zhName = getBinding().etZhName.getText().toString();
        cardNumber = getBinding().etCardNumber.getText().toString();
        ckUsername = getBinding().etCkUsername.getText().toString();


        if (TextUtils.isEmpty(bankcardName)) {
            isBankcardName = false;
        }else {
            isBankcardName = true;
        }
        if (TextUtils.isEmpty(zhName)) {
            isZhName = false;
        }else {
            isZhName = true;
        }
        if (TextUtils.isEmpty(ckUsername)) {
            isCkUsername = false;
        } else {
            isCkUsername = true;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            isCardNumber = false;
        } else {
            isCardNumber = true;
        }

        if ((isBankcardName) && (isZhName) && (isCkUsername) && (isCardNumber)) {
            getBinding().tvBtnWithdraw.setEnabled(true);
            getBinding().tvBtnWithdraw.setAlpha(1f);
        } else {
            getBinding().tvBtnWithdraw.setEnabled(false);
            getBinding().tvBtnWithdraw.setAlpha(0.2f);
        }
    }

    /**
     * Stays null until onWithdrawalData receives a non-null model. withdraw reads it for the
     * amount to send.
     */
    private WithdrawalDataModel mWithdrawalDataModel;
    private void getData() {
        getBinding().getViewModel().getWithdrawData();
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its own toast, so
     * only one message shows per tap.
     */
    private void withdraw() {

        if (withdrawType == 0) {  //支付宝
            userName = getBinding().etUsername.getText().toString();
            account = getBinding().etAccount.getText().toString();

            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showToast("请输入真实的姓名");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showToast("请输入支付宝账号");
                return;
            }
        } else {
            bankcardName = getBinding().etBankcardName.getText().toString();
            zhName = getBinding().etZhName.getText().toString();
            cardNumber = getBinding().etCardNumber.getText().toString();
            ckUsername = getBinding().etCkUsername.getText().toString();

            if (TextUtils.isEmpty(bankcardName)) {
                ToastUtils.showToast("请输入开户银行");
                return;
            }
            if (TextUtils.isEmpty(zhName)) {
                ToastUtils.showToast("请输入支行名称");
                return;
            }
            if (TextUtils.isEmpty(ckUsername)) {
                ToastUtils.showToast("请输入持卡人姓名");
                return;
            }
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.showToast("请输入银行卡号");
                return;
            }
        }

        if (mWithdrawalDataModel == null) {
            ToastUtils.showToast("提现余额不足!");
            return;
        }
        // The actual amount is turned into a string here. That string is both compared with
        // 5000000 and sent later by checkPasswordSuccess.
        withdraw_money = mWithdrawalDataModel.getActualAmount() + "";
        if (Float.parseFloat(withdraw_money) > 5000000) {
            ToastUtils.showToast("提现金额不能超过5万");
            return;
        }

        payDialog();
    }

    @Override
    public void setPasswordSuccess() {
        // Setting the shared flag to 1 makes the next entry in this same open dialog go to
        // checkPassword. The input is cleared so the user can type the new password to confirm the
        // withdrawal.
        ConstantUtil.HAVE_PAYPASSWORD = 1;
        ToastUtils.showToast("密码设置成功");
        pwdDialog.setErrorMsgTip("请输入纯数字");
        pwdDialog.clearInputPassword();
    }

    @Override
    public void setPasswordError(String message) {
        // firstInputPwd is kept, so the next entry counts as the second entry and is compared with
        // the first again.
        pwdDialog.clearInputPassword();
    }

    @Override
    public void checkPasswordSuccess() {
        // withdraw_money comes from the last withdraw call. The bank fields come from the latest
        // getInputData or withdraw read.
        getBinding().getViewModel().addWithdrawRecord(withdraw_money, "3", ckUsername,  cardNumber,"", bankcardName, zhName);
    }

    @Override
    public void checkPasswordError(String message) {
        pwdDialog.setErrorMsgTip("输入的密码错误");
    }

    private void payDialog() {
        // A new dialog and listener are made on each tap. The previous instance is just replaced
        // in pwdDialog.
        pwdDialog = new PayPassDialog(this);
        pwdDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // HAVE_PAYPASSWORD is shared through ConstantUtil, so its value decides between
                // verifying and setting a password.
                if (ConstantUtil.HAVE_PAYPASSWORD == 1) {
                    getBinding().getViewModel().checkPassword(passContent);
                } else {
                    //第一次输入
                    if (TextUtils.isEmpty(firstInputPwd) || null == firstInputPwd) {
                        firstInputPwd = passContent;
                        pwdDialog.setHintText("再次输入提现密码");
                        pwdDialog.clearInputPassword();
                    } else {
                        //第二次输入
                        secondInputPwd = passContent;
                        // On a mismatch, only a tip is shown. firstInputPwd stays, so each further
                        // entry is compared with the same first one until the dialog is dismissed.
                        if (!secondInputPwd.equals(firstInputPwd)) {
                            pwdDialog.setErrorMsgTip("前后密码不一致");
                            return;
                        }
                        //两次密码相同，设置密码
                        getBinding().getViewModel().setPassword(passContent);
                    }
                }
            }

            @Override
            public void onPayClose() {
                pwdDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                pwdDialog.dismiss();
                showShort("忘记密码回调");
            }
        });
        if (ConstantUtil.HAVE_PAYPASSWORD == 1) {
            pwdDialog.setHintText("请输入提现密码");
        } else {
            pwdDialog.setHintText("设置提现密码");
        }
        // Clearing both entries on dismiss means reopening the dialog restarts setting the
        // password from the first entry.
        pwdDialog.getAlertDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                firstInputPwd = "";
                secondInputPwd = "";
            }
        });
    }

    public void showShort(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // setText is called again on a toast already built with the same text.
        toast.setText(text);
        toast.show();
    }

    /**
     * 提现配置信息
     *
     * @param withdrawalDataModel
     */
    @Override
    public void onWithdrawalData(WithdrawalDataModel withdrawalDataModel) {
        // A null result is ignored, so any earlier model and the displayed amounts remain.
        if (null != withdrawalDataModel) {
            this.mWithdrawalDataModel = withdrawalDataModel;
            // Each amount is formatted by StringUtils.priceFormat and prefixed with a smaller
            // fullwidth yuan sign rendered through Html.fromHtml.
            getBinding().tvWithdrawMoney.setText(Html.fromHtml("<font><small><small>\uffe5</small></small></font>" + StringUtils.priceFormat(withdrawalDataModel.getAccountAmount())));
            getBinding().tvGsMoney.setText(Html.fromHtml("<font><small><small>\uffe5</small></small></font>" + StringUtils.priceFormat(withdrawalDataModel.getTaxAmount())));
            getBinding().tvSxfMoney.setText(Html.fromHtml("<font><small><small>\uffe5</small></small></font>" + StringUtils.priceFormat(withdrawalDataModel.getProceduresAmount())));
            getBinding().tvSjMoney.setText(Html.fromHtml("<font><small><small>\uffe5</small></small></font>" + StringUtils.priceFormat(withdrawalDataModel.getActualAmount())));
            // A negative tax or fee disables and dims the button. A later text edit runs
            // getInputData, which can enable it again.
            if (StringUtils.stringTransFloat(withdrawalDataModel.getTaxAmount() + "") < 0 ||
                    StringUtils.stringTransFloat(withdrawalDataModel.getProceduresAmount() + "") < 0) {
                getBinding().tvBtnWithdraw.setEnabled(false);
                getBinding().tvBtnWithdraw.setAlpha(0.2f);
            }
        }
    }

    @Override
    public void onSuccessListener() {
        // The null check covers success arriving without a dialog ever having been opened.
        if (null != pwdDialog) {
            pwdDialog.dismiss();
        }
        // finish after starting the completion page keeps this form out of the back stack.
        startActivity(new Intent(AccountWithdrawActivity.this, AccountWithdrawCompleteActivity.class));
        finish();
    }

    @Override
    public void onErrorListener(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Then the back icon closes the page.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
