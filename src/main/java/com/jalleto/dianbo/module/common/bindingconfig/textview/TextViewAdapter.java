/*
 * Binds either a dot or a message count onto a BadgeView from layout attributes.
 */
package com.jalleto.dianbo.module.common.bindingconfig.textview;

import androidx.databinding.BindingAdapter;

import com.jalleto.dianbo.module.common.views.bottombar.weight.BadgeView;

public class TextViewAdapter {

    /**
     * 设置包含的数字
     */
    @BindingAdapter(value = {"badgeNumber", "showBadgePoint"}, requireAll = false)
    public static void setBadgeNumber(BadgeView view, int number, boolean isShowPoint) {
        // When the dot is requested the number is ignored; an absent badgeNumber binds as 0.
        if (isShowPoint) {
            view.showBadgePoint();
        } else {
            view.showMsg(number);
        }
    }
}
