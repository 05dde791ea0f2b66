/*
 * Holder of one title's bounds, filled field by field by the navigator; the helpers use integer
 * math, so horizontalCenter rounds down for an odd width: left 0 and width 101 give 50.
 */
package com.jalleto.dianbo.module.common.views.magicindicator.buildins.commonnavigator.model;

/**
 * 一个标题在导航器里的位置（像素，相对标题行）：整个标题 left/top/right/bottom，文字部分 content*
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
