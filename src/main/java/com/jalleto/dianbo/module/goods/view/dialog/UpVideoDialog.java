/*
 * Centered, non-cancelable prompt with two actions. The tv_up_video button dismisses the dialog
 * and then notifies the OnButtonClickListener, while tv_up_next only dismisses it. The constructor
 * calls the base class's initBaseData right after super.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.jalleto.dianbo.module.common.base.BaseDialog;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogUpVideoBinding;

public class UpVideoDialog extends BaseDialog<GoodsDialogUpVideoBinding> {

    /**
     * Set after construction; when it is unset, the upload button only dismisses.
     */
    private OnButtonClickListener onOkClickListener;
    private static final float DIM = 0.4f;

    public UpVideoDialog(Context context) {
        super(context);
        initBaseData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_up_video;
    }

    @Override
    protected int getWidth() {

        // Screen width less 80dp.
        return UIUtil.getScreenWidth() - UIUtil.dip2px(80);
    }

    @Override
    protected void bindView() {
        super.bindView();

    }

    public void setOnOkClickListener(OnButtonClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        if (view.getId() == R.id.tv_up_video) {
            dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_up_next) {
            dismiss();
        }
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    protected boolean getCancelable() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    public interface OnButtonClickListener {
        void onClick(View view);
    }
}
