/*
 * Raw BaseModel subclass adding nothing; it is senMovedItem's payload type.
 */
package com.jalleto.dianbo.module.goods.model;

import com.jalleto.dianbo.module.common.models.BaseModel;

public class MoveItemModel extends BaseModel {
}
