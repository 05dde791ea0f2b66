/*
 * Bottom sheet that shows the current user's avatar and nickname with a submit button for a
 * withdrawal. The constructor inflates, shows and styles the window, then fills the header from
 * ConstantUtil values, so those values are read once, at creation. Tapping submit reports to the
 * OnClickWithdrawalButtonListener if one is set. WithdrawTypeDialog sets itself as that listener
 * and passes the event on to its own caller.
 */
package com.jalleto.dianbo.module.user.views.bottomDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.WithdrawalDataModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

/**
 * 微信提现弹窗
 */
public class WxWithdrawDialog {
    private Context mContext;

    private AlertDialog mDialog;
    private int mThemeResId;
    private Window window;
    private View inflate;

    /**
     * Read at click time, so it can be set after the constructor has already shown the dialog.
     */
    private OnClickWithdrawalButtonListener mListener;

    private ImageView iv_header;
    private TextView tv_name;

    private TextView tv_withdraw_money;
    private TextView tv_gx_money;
    private TextView tv_sxf_money;
    private TextView tv_dz_money;
    private TextView tv_btn_submit;

    private WithdrawalDataModel withdrawalDataModel;

    /**
     * 提现回调
     */
    public interface OnClickWithdrawalButtonListener {
        void OnClickWithdrawalButtonListener();
    }

    public WxWithdrawDialog(Context context) {
        mContext = context;
        mThemeResId = R.style.user_dialog_pay_theme;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.user_wx_withdraw_dialog, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        // show() must precede setContentView, since AlertDialog installs its own layout on first
        // show and would replace a view set earlier.
        mDialog.show();
        mDialog.getWindow().setDimAmount(0.4f);
        window = mDialog.getWindow();

        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        window.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.user_dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);  //底部弹出
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView();
    }

    public void setData(WithdrawalDataModel withdrawalDataModel) {
        this.withdrawalDataModel = withdrawalDataModel;
    }

    private void setView() {
        iv_header = inflate.findViewById(R.id.iv_header);
        tv_name = inflate.findViewById(R.id.tv_name);
        tv_withdraw_money = inflate.findViewById(R.id.tv_withdraw_money);
        tv_gx_money = inflate.findViewById(R.id.tv_gx_money);
        tv_sxf_money = inflate.findViewById(R.id.tv_sxf_money);
        tv_dz_money = inflate.findViewById(R.id.tv_dz_money);
        tv_btn_submit = inflate.findViewById(R.id.tv_btn_submit);
        // Loads the avatar from the URL held in ConstantUtil, passing user_cover_default as the
        // default image.
        BindingConfig.loadImage(iv_header, ConstantUtil.USER_HEAD_URL, R.drawable.user_cover_default, true);
        // The nickname is copied once here; a later change in ConstantUtil does not update an open
        // dialog.
        tv_name.setText(ConstantUtil.USER_NICK_NAME);
        setOnClick();
    }

    private void setOnClick() {
        tv_btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if (mListener != null) {
                    mListener.OnClickWithdrawalButtonListener();
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setOnClickWithdrawalButtonListener(OnClickWithdrawalButtonListener listener) {
        mListener = listener;
    }

    /**
     * 销毁
     */
    public void dismiss() {
        // Nulling mDialog turns repeat calls into no-ops; the instance cannot be reopened
        // afterwards.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            window = null;
        }
    }
}
