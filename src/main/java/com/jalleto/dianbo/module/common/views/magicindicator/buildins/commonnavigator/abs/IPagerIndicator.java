package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs;

/**
 * CommonNavigator 标题下方的指示器（须是 View）
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
