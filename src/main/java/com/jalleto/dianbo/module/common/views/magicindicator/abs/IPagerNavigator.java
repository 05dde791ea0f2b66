/*
 * Contract for a navigator mirroring a pager: scroll, selection and scroll-state events, plus one
 * setup call when attached.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.abs;

/**
 * MagicIndicator 中显示的导航器：接收 ViewPager 的滚动与选中
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 加入 MagicIndicator 时调用，导航器在此创建标题与指示器
     */
    void onAttachToMagicIndicator();
}
