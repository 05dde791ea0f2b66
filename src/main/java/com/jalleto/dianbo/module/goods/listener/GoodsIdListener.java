/*
 * Callback reporting a clicked item's String id through onclicked.
 */
package com.jalleto.dianbo.module.goods.listener;

public interface GoodsIdListener {
    void onclicked(String id);
}
