/*
 * Confirmation page shown after a withdrawal request. It binds the back icon and the back button
 * to finish, so either one closes the page. It supplies no view model.
 */
package com.jalleto.dianbo.module.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;

/**
 * 提现申请完成页
 * */

public class AccountWithdrawCompleteActivity extends BaseBindingActivity {

    private ImageView iv_back;
    private TextView tv_btn_back;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_withdraw_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Views are looked up by id instead of through a typed binding, because this class uses
        // the raw BaseBindingActivity type.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_btn_back = (TextView) findViewById(R.id.tv_btn_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Returns null, since this page loads no data.
        return null;
    }

}
