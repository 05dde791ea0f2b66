/*
 * Shows a title-less dialog filled with the user_dialog_show_image layout; a tap anywhere on the
 * layout's root view closes it.
 */
package com.jalleto.dianbo.module.user.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jalleto.dianbo.module.user.R;

/**
 * 资料填写示例：全屏展示头像与封面的示例图，点击任意处关闭。
 * 内容在构造时设置，调用方可在 show 之前调整窗口（背景、宽高）。
 */
public class DzShowImageDialog extends Dialog {

    public DzShowImageDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_dialog_show_image);
        // The click listener sits on the root view, so the whole content area acts as the close
        // button.
        findViewById(R.id.user_show_image_root).setOnClickListener(v -> dismiss());
    }
}
