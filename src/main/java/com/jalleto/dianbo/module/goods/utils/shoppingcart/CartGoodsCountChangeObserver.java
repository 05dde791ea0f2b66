/*
 * Callback contract through which shopping-cart code reports a changed goods count to observers.
 */
package com.jalleto.dianbo.module.goods.utils.shoppingcart;

public interface CartGoodsCountChangeObserver {
    /**
     * 购物车商品数量变化回调
     */
    void onGoodsCountChange(int operateType, String goodsName, @GoodsOperateType int changeState, int goodsCount);
}
