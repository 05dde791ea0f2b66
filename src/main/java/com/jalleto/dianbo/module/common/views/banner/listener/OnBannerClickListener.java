/*
 * Callback that receives the position of the clicked banner page.
 */
package com.jalleto.dianbo.module.common.views.banner.listener;

public interface OnBannerClickListener {
    void onBannerClick(int position);
}
