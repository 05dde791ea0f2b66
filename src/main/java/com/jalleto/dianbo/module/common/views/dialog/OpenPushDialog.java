/*
 * Shows a dialog that asks the user to turn on push notifications, with a mascot image overlapping
 * the top edge of its card. The constructor inflates and binds the layout once and offsets the
 * views to fit the mascot. onStart sets the content view, using a width computed from the screen.
 * The open button calls IntentUtils.openPush and then dismisses; the refuse view only dismisses.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.DialogOpenPushLayoutBinding;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.IntentUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;

/**
 * 引导打开推送的弹框
 */
public class OpenPushDialog extends Dialog implements ViewOnClickListener {

    private static final String TAG = OpenPushDialog.class.getSimpleName();

    private static final int   MARGIN_SIZE = 35;

    private DialogOpenPushLayoutBinding mBinding;

    public OpenPushDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Notice);
        initView(context);
    }

    /**
     * 初始化根视图
     * @param ctx
     */
    private void initView(Context ctx) {

        View root =  LayoutInflater.from(ctx).inflate(R.layout.dialog_open_push_layout,null);
        mBinding = DataBindingUtil.bind(root);
        mBinding.setListener(this);
        resetViewParams();
        mBinding.executePendingBindings();
    }

    private void resetViewParams() {
        View rootView = mBinding.rootView;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.mascot_icon);
        // Every offset uses half the mascot's minimum height. For a 200-pixel icon, the root gets
        // 100 pixels of top and bottom padding, the inner layout gets 100 pixels of top padding,
        // and the icon gets a top margin of -100, so half the icon sits above the card.
        rootView.setPadding(0,drawable.getMinimumHeight()/2,0,drawable.getMinimumHeight()/2);
        mBinding.layoutOpenPush.setPadding(0,drawable.getMinimumHeight()/2,0,0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.ivMascotIcon.getLayoutParams();
        // The layout params object is changed in place before the view is attached.
        params.topMargin = -drawable.getMinimumHeight()/2;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside(false);
        // Width is the screen width minus 35, converted by dip2px, on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.getScreenWidth() - UIUtil.dip2px(MARGIN_SIZE*2), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.rootView,params);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_open_push) {
            IntentUtils.openPush(getContext());
            dismiss();
        } else if (viewId == R.id.rv_refuse_push) {
            dismiss();
        }
    }

}
