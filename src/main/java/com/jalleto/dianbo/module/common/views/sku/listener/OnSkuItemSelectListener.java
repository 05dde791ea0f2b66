package com.jalleto.dianbo.module.common.views.sku.listener;

import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;

/**
 * Receives one attribute toggle; position and the select flag together say which item changed and
 * in which direction.
 */
public interface OnSkuItemSelectListener {

    /**
     * sku 某个属性选中或者取消选中
     *
     * @param position       sku 位置
     * @param isSelect       选中或者取消
     * @param skuAttribute   sku 属性
     */
    void onSelect(int position, boolean isSelect, SkuAttributeModel skuAttribute);
}
