/*
 * Flips color at the halfway point instead of blending: the leaving title keeps the selected color
 * until the offset reaches 0.5, and the entering title takes it from 0.5 on.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * 翻页过半时颜色翻转的标题
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }
}
