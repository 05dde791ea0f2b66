/*
 * Binds BaseFilterModel rows for the popup lists, showing each item's name in the select color
 * with the check image visible when it is marked selected, and in the unselected color with the
 * image hidden otherwise. Selection is kept in the models themselves.
 */
package com.jalleto.dianbo.module.common.views.filterview.adapter;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.views.filterview.BaseFilterModel;

import java.util.List;

public class PopupSingleAdapter extends BaseQuickAdapter<BaseFilterModel, BaseViewHolder> {

    private List<BaseFilterModel> mFilterList;

    private int mSelectColor;
    private int mUnSelectColor;

    public PopupSingleAdapter(List<BaseFilterModel> list, int selectColor, int unSelectColor) {
        super(R.layout.common_item_popup_single, list);
        mFilterList = list;
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFilterModel item) {
        helper.setText(R.id.tv_content, item.getItemName());
        helper.setTextColor(R.id.tv_content, item.isSelecte()?mSelectColor:mUnSelectColor);
        if (item.isSelecte()) {
            helper.setVisible(R.id.select_img, true);
        } else {
            helper.setVisible(R.id.select_img, false);
        }
    }

    /**
     * Leaves at most one item selected: with 4 items and position 2, only index 2 becomes
     * selected, while a position of -1 or past the end leaves none selected. The whole list is
     * then redrawn, since any row may have changed.
     */
    public void updateSelectStatus(int position) {
        for (int i = 0; i < mFilterList.size(); i++) {
            mFilterList.get(i).setSelecteStatus(i == position);
        }
        notifyDataSetChanged();
    }
}
