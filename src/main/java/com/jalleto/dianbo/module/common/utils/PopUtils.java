/*
 * Builds the common dialogs: getTipDialog returns an unshown spinner-only TipDialog (icon type 1
 * is TipDialog.ICON_TYPE_LOADING, and no text is set) for the caller to show and dismiss, while
 * openPushDialog shows the notification prompt at once.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;

import com.jalleto.dianbo.module.common.views.dialog.OpenPushDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;

/**
 * 常用弹框
 */
public class PopUtils {

    /**
     * 加载中弹框
     */
    public static TipDialog getTipDialog(Context context) {
        return new TipDialog.Builder(context)
                .setIconType(1)
                .create();
    }

    /**
     * 提示开启通知
     */
    public static void openPushDialog(Context context) {
        new OpenPushDialog(context).show();
    }
}
