/*
 * Holds one sort option's label, an id, a selected flag and, when built with three image
 * resources, an arrow direction that switches between up and down. Options without the empty-arrow
 * image behave fixedly: resetSort does nothing and getSortType returns the id given at
 * construction. buildGoodsSort returns a ready three-option list, with the first option selected
 * and the second carrying arrows.
 */
package com.jalleto.dianbo.module.common.views.sort.model;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MultipleSortModel extends BaseModel {
    private static final int SORT_UP = 1;
    private static final int SORT_DOWN = 2;

    private boolean mSelect;
    private int mSortImsRes;
    private String mSortName;
    private int mSortType;
    /**
     * Starts up, but the view's first draw of an unselected arrow option flips it down.
     */
    private int mSortState = SORT_UP;
    private int mSortUpImgRes;
    private int mSortDownImgRes;

    public MultipleSortModel(int sortId, String sortName) {
        this.mSortType = sortId;
        this.mSortName = sortName;
    }

    public MultipleSortModel(int sortId, String sortName, int emptyImgRes, int upImgRes, int downImgRes) {
        this.mSortType = sortId;
        this.mSortName = sortName;
        this.mSortImsRes = emptyImgRes;
        mSortUpImgRes = upImgRes;
        mSortDownImgRes = downImgRes;
    }

    public MultipleSortModel(int sortId, String sortName, boolean select) {
        this.mSortType = sortId;
        this.mSortName = sortName;
        mSelect = select;
    }

    // 切换排序状态
    public void resetSort() {
        // Options without arrows never change direction.
        if (getSortImsRes() == 0) return;
        // Any state other than the two constants, which setSortState allows, is left unchanged.
        if (getSortState() == SORT_UP) {
            setSortState(SORT_DOWN);
        } else if (getSortState() == SORT_DOWN) {
            setSortState(SORT_UP);
        }
    }

    public boolean isSortDown() {
        return getSortState() == SORT_DOWN;
    }

    public int getSortUpImgRes() {
        return mSortUpImgRes;
    }

    public int getSortDownImgRes() {
        return mSortDownImgRes;
    }

    public int getSortState() {
        return mSortState;
    }

    public void setSortState(int mSortState) {
        this.mSortState = mSortState;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public int getSortType() {
        // Arrow options ignore the stored id and report 5 when sorting down and 2 otherwise; for
        // example, the price option reports 2 after its first tap and 5 after a second tap.
        if (getSortImsRes() == 0) {
            return mSortType;
        } else {
            if (isSortDown()) {
                return 5;
            } else {
                return 2;
            }
        }
    }

    public String getSortName() {
        // This never returns null, so the view's name matching can call equals directly.
        return mSortName == null ? "" : mSortName;
    }

    public int getSortImsRes() {
        return mSortImsRes;
    }

    public static List<MultipleSortModel> buildGoodsSort() {
        List<MultipleSortModel> list = new ArrayList<>();
        list.add(new MultipleSortModel(1, "推荐", true));
        list.add(new MultipleSortModel(2, "价格", R.drawable.goods_search_no, R.drawable.goods_search_up, R.drawable.goods_search_down));
        list.add(new MultipleSortModel(6, "销量"));
        return list;
    }

}
