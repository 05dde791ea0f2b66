/*
 * Source of the navigator's views: getCount sets how many times getTitleView runs, with indexes 0
 * to count - 1.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * CommonNavigator 的数据源：标题个数、每个标题、指示器（可为 null）
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
