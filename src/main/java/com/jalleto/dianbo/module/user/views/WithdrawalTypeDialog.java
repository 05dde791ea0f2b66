/*
 * Offers a choice of withdrawal method in a dialog styled with the common module's action-sheet
 * style. Its layout and view ids come from the user module, hence the fully qualified R
 * references. Picking Alipay or bank opens the /user/withdrawal route through ARouter with
 * WITHDRAWAL_TYPE 1 or 2 and then closes the dialog; cancel only closes it.
 */
package com.jalleto.dianbo.module.user.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.R;

public class WithdrawalTypeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;


    public WithdrawalTypeDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * Private, so every instance gets the action-sheet style through the public constructor.
     */
    private WithdrawalTypeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(com.jalleto.dianbo.module.user.R.layout.user_dialog_withdrawal_type);
        findViewById(com.jalleto.dianbo.module.user.R.id.dialog_cancel).setOnClickListener(this);
        findViewById(com.jalleto.dianbo.module.user.R.id.dialog_ll_alipay).setOnClickListener(this);
        findViewById(com.jalleto.dianbo.module.user.R.id.dialog_ll_bank).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.jalleto.dianbo.module.user.R.id.dialog_cancel) {
            dismiss();
        } else if (v.getId() == com.jalleto.dianbo.module.user.R.id.dialog_ll_alipay) {
            // The route receives 1 for Alipay here and 2 for bank below, and navigation starts
            // before dismiss.
            ARouter.getInstance().build("/user/withdrawal").withInt("WITHDRAWAL_TYPE", 1).navigation();
            dismiss();
        } else if (v.getId() == com.jalleto.dianbo.module.user.R.id.dialog_ll_bank) {
            ARouter.getInstance().build("/user/withdrawal").withInt("WITHDRAWAL_TYPE", 2).navigation();
            dismiss();
        }
    }
}
