/*
 * Callback reporting that a gift row's display time has ended, passing the row's slot index.
 */
package com.jalleto.dianbo.module.goods.widget;

public interface GiftAnimListener {
    void giftAnimEnd(int index);
}
