/*
 * Marker annotation for operate-type int values, kept at source level only and not present at run
 * time.
 */
package com.jalleto.dianbo.module.goods.utils.shoppingcart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface GoodsOperateType {
}
