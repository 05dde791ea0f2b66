/*
 * Single-method callback that receives the clicked view to react to.
 */
package com.jalleto.dianbo.module.common.listener;

import android.view.View;

public interface ViewOnClickListener {
    /**
     * 点击方法
     *
     * @param view
     */
    void onClick(View view);
}
