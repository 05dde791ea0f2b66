/*
 * Describes one bottom-bar item: its text, selected and unselected images as URLs or icon ids, a
 * tag, and two boolean checks.
 */
package com.jalleto.dianbo.module.common.views.bottombar.listener;

/**
 * 类描述：底部栏实体 接口
 *
 */
public interface OnBottomBarEntity {

    CharSequence getText();

    String getSelectImageUrl();

    String getUnSelectImageUrl();

    int getSelectIcon();

    int getUnSelectIcon();

    String getItemTag();

    boolean checkClick();

    boolean checkLogin();

}
