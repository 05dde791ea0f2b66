/*
 * Callback taking the clicked View, the same shape as CommonPopDialog.OnButtonClickListener.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.view.View;

public interface DialogButtonClickListener {
    void onClick(View v);
}
