/*
 * Connects a ViewPager to a MagicIndicator by registering a listener that passes every page-change
 * callback through unchanged.
 */
package com.jalleto.dianbo.module.common.views.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 把 ViewPager 的翻页事件转给 MagicIndicator
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Adds a listener without removing any earlier one, so binding the same pair twice
        // forwards each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
