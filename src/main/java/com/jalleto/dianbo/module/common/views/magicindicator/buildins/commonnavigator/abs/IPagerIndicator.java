/*
 * Callbacks the navigator forwards to its indicator: each pager scroll, selection and state event,
 * and the bounds of every title child.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs;

import com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * CommonNavigator 标题下方的指示器（须是 View）
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 标题排好后（及每次重新布局后）导航器给出各标题的位置
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
