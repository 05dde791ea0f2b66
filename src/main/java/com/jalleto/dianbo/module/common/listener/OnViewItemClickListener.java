package com.jalleto.dianbo.module.common.listener;

import android.view.View;

/**
 * item view 点击事件
 * @param <T>
 */
public interface OnViewItemClickListener<T> {
  /**
   * Gives the clicked view together with the data item bound to it.
   */
  void onItemViewClick(View view, T object);
}
