/*
 * Callback passing a single boolean drag flag through dragMove.
 */
package com.jalleto.dianbo.module.goods.listener;

public interface ImoveListener {
    void dragMove(boolean drag);
}
