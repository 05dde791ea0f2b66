/*
 * Callback passing one String type tag through onclick to its implementer.
 */
package com.jalleto.dianbo.module.goods.listener;

public interface ViewClickListener {
    void onclick(String type);
}
