/*
 * Callback contract reporting changed selected data plus optional extra values.
 */
package com.jalleto.dianbo.module.common.listener;

public interface DataChangeListener<T> {

  void dataChange(T selectData, Object... payload);

}
