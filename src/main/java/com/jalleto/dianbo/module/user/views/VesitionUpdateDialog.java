/*
 * Shows a version-update prompt whose text, cancelability and button actions are set through
 * showData after construction. Every constructor inflates the layout via init, so the views exist
 * before showData looks them up. showData then styles the window, sizes it to 80% of the screen
 * width and wires the close and update buttons. The update button only reports onOk and leaves
 * dismissal to the caller.
 */
package com.jalleto.dianbo.module.user.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.user.R;

public class VesitionUpdateDialog extends Dialog {

    private TextView tvContent;

    public VesitionUpdateDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public VesitionUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected VesitionUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    /**
     * Does not show the dialog itself; it only edits views, the window and cancelability. The
     * close icon is visible only when cancelable is true, matching setCancelable.
     */
    public void showData(String data, boolean cancelable, final OnBtnClickListener onBtnClickListener) {
        tvContent = (TextView) findViewById(R.id.dialog_tv_content);
        // Null or empty data keeps whatever text the layout provides.
        if (!StringUtils.isEmpty(data)) {
            tvContent.setText(data);
        }
        // Lets long update notes scroll inside the text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setCancelable(cancelable);

        // The width is 80% of UIUtil.getScreenWidth(), truncated to an int; a 1080 px screen gives
        // 864 px. It takes effect only through the setAttributes call below.
        attributes.width = (int) (UIUtil.getScreenWidth() * 0.8);
        getWindow().setAttributes(attributes);

        ImageView ivClose = (ImageView) findViewById(R.id.dialog_iv_close);
        ivClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.dialog_btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update button never dismisses the dialog, and with a null listener it does
                // nothing.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onOk();
                }
            }
        });

    }


    @Override
    public void show() {
        super.show();
    }

    private void init() {
        setContentView(R.layout.user_dialog_version_update);
    }


    public interface OnBtnClickListener {
        void onOk();
    }
}
