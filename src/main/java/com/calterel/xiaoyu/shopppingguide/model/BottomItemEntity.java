/*
 * Describes one bottom navigation tab: a label, selected and unselected drawable ids, optional
 * image URLs, a login flag, a click flag and a tag string. The bar layout reads these through the
 * OnBottomBarEntity getters. buildBottomItems makes the standard three tabs from parallel static
 * arrays that share one index. It gives them tags "1" to "3", sets checkLogin false on every tab
 * and sets checkClick true only on the second tab.
 */
package com.calterel.xiaoyu.shopppingguide.model;

import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.views.bottombar.listener.OnBottomBarEntity;
import com.calterel.xiaoyu.shopppingguide.R;

import java.util.ArrayList;
import java.util.List;

public class BottomItemEntity implements OnBottomBarEntity {

    private CharSequence mText;
    private int mSelectIcon;
    private int mUnSelectIcon;
    private boolean mCheckLogin;
    private boolean mCheckClick;
    private String mItemTag;
    private String mSelectImageUrl;
    private String mUnSelectImageUrl;

    /**
     * SELECT_ICON, UN_SELECT_ICON, BOTTOM_ITEM_TEXT and BOTTOM_ITEM_TAG are read at the same
     * index, and buildBottomItems loops over SELECT_ICON's length, so the other arrays must be at
     * least as long or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SELECT_ICON = new int[]{
            R.drawable.navigation_home_highlight,
            R.drawable.navigation_massage_highlight,
            R.drawable.navigation_my_highlight
    };

    private static final int[] UN_SELECT_ICON = new int[]{
            R.drawable.navigation_home_normal,
            R.drawable.navigation_massage_normal,
            R.drawable.navigation_my_normal
    };

    /**
     * The labels are resolved once, through StringUtils.getString, when the class is initialized,
     * not on each buildBottomItems call.
     */
    private static final String[] BOTTOM_ITEM_TEXT = new String[]{
            StringUtils.getString(R.string.main_home),
            StringUtils.getString(R.string.main_chat),
            StringUtils.getString(R.string.main_user)
    };

    /**
     * MainViewModel.changeFragment and checkLogin switch on these tags: "1" home, "2" message, "3"
     * user.
     */
    private static final String[] BOTTOM_ITEM_TAG = new String[]{
            "1", "2", "3"
    };

    public void setText(CharSequence text) {
        this.mText = text;
    }

    public void setSelectIcon(int selectIcon) {
        this.mSelectIcon = selectIcon;
    }

    public void setUnSelectIcon(int unSelectIcon) {
        this.mUnSelectIcon = unSelectIcon;
    }

    public boolean isCheckLogin() {
        return mCheckLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.mCheckLogin = checkLogin;
    }

    public void setItemTag(String itemTag) {
        this.mItemTag = itemTag;
    }

    /**
     * Used only by buildBottomItems; it sets no image URLs, so built tabs return null from both
     * image URL getters.
     */
    private BottomItemEntity(CharSequence text, int selectIcon, int unSelectIcon, boolean checkLogin, boolean checkClick, String itemTag) {
        this.mText = text;
        this.mSelectIcon = selectIcon;
        this.mItemTag = itemTag;
        this.mUnSelectIcon = unSelectIcon;
        this.mCheckLogin = checkLogin;
        this.mCheckClick = checkClick;
    }

    /**
     * Leaves every field at its default (null, 0, false) for filling through setters; no setter
     * exists for mCheckClick, so it stays false on entities built this way.
     */
    public BottomItemEntity() {

    }

    public void setSelectImageUrl(String selectImageUrl) {
        this.mSelectImageUrl = selectImageUrl;
    }

    public void setUnSelectImageUrl(String unSelectImageUrl) {
        this.mUnSelectImageUrl = unSelectImageUrl;
    }

    /**
     * Returns a new list on each call, e.g. index 1 gives text main_chat, the message icons, tag
     * "2" and checkClick true.
     */
    public static List<OnBottomBarEntity> buildBottomItems() {
        List<OnBottomBarEntity> bottomItems = new ArrayList<>();
        for (int i = 0; i < SELECT_ICON.length; i++) {
            BottomItemEntity bottomItemEntity = new BottomItemEntity(BOTTOM_ITEM_TEXT[i],
                    SELECT_ICON[i], UN_SELECT_ICON[i],
                    false, i == 1, BOTTOM_ITEM_TAG[i]);

            bottomItems.add(bottomItemEntity);
        }
        return bottomItems;
    }

    @Override
    public CharSequence getText() {
        return mText;
    }

    @Override
    public int getSelectIcon() {
        return mSelectIcon;
    }

    @Override
    public int getUnSelectIcon() {
        return mUnSelectIcon;
    }

    @Override
    public String getSelectImageUrl() {
        return mSelectImageUrl;
    }

    @Override
    public String getUnSelectImageUrl() {
        return mUnSelectImageUrl;
    }

    @Override
    public boolean checkLogin() {
        return mCheckLogin;
    }

    @Override
    public boolean checkClick() {
        return mCheckClick;
    }

    @Override
    public String getItemTag() {
        return mItemTag;
    }
}
