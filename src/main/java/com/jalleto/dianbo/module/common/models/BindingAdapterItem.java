/*
 * Lets list items report an integer view type for adapter binding.
 */
package com.jalleto.dianbo.module.common.models;

public interface BindingAdapterItem {

  /**
   * 获取当前Item的ViewType.
   *
   * @return
   */
  int getViewType();

}
