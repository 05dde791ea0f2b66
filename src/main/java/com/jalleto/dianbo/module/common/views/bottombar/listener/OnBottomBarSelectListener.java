package com.jalleto.dianbo.module.common.views.bottombar.listener;

/**
 * onBottomBarSelectListener
 */
public interface OnBottomBarSelectListener {

    /**
     * bottomBar选择事件
     *
     * @param position      点击位置
     * @param lastPosition  之前位置
     * @param tag           tag
     */
    void onBottomBarSelect(int position, int lastPosition, String tag);

    /**
     * 重复选择事件
     */
    void onBottomBarSelectRepeat(int position, int lastPosition, String tag);

}
