/*
 * Callback contract for a SKU picker: one method receives the finished SkuSelectModel, and two
 * others report a single attribute being selected or deselected.
 */
package com.jalleto.dianbo.module.common.views.sku.listener;

import com.jalleto.dianbo.module.common.views.sku.model.SkuAttributeModel;
import com.jalleto.dianbo.module.common.views.sku.model.SkuSelectModel;

public interface OnSkuListener {


    /**
     * sku 选择完毕
     *
     * @param skuSelectModel
     */
    void onSkuSelected(SkuSelectModel skuSelectModel);

    /**
     * 某个属性取消选择
     */
    void onUnselected(SkuAttributeModel skuAttribute);


    /**
     * 某个属性选择
     *
     * @param skuAttribute
     */
    void onSelect(SkuAttributeModel skuAttribute);
}
