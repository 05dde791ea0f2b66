/*
 * Per-title callbacks: select or deselect on every selection, and a paired leave and enter for the
 * two titles a scroll moves between.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.abs;

/**
 * CommonNavigator 的一个标题
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 翻页时离开的标题，leavePercent 从 0 到 1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 翻页时进入的标题，enterPercent 从 0 到 1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
