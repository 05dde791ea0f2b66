/*
 * A focusable drop-down popup holding one RecyclerView list. A tap updates the adapter's
 * selection, builds a FilterResultModel for that row and hands it to the listener, then closes.
 * The data list, tab index and popup type are fixed at construction, and every result carries
 * them. resetFilterData reuses the same reporting path but marks the result as not from the user.
 */
package com.jalleto.dianbo.module.common.views.filterview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.filterview.adapter.PopupSingleAdapter;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.List;

/**
 * 筛选栏下拉弹窗：单选列表，选中后把结果交给筛选栏并关闭
 */
public class BasePopupWindow extends android.widget.PopupWindow {
    private final List<BaseFilterModel> mData;
    private final int mType;
    private final int mIndex;
    private final OnFilterToViewListener mListener;
    private final PopupSingleAdapter mAdapter;

    public BasePopupWindow(Context context, List<BaseFilterModel> data, int type, int index, OnFilterToViewListener listener,
                           int textSelectColor, int textUnSelectColor, int backgroundColor) {
        // The content is inflated with no parent. The popup spans the full width, wraps its
        // content height, and is focusable, so it takes key and touch focus while shown.
        super(LayoutInflater.from(context).inflate(R.layout.common_popup_single_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mData = data;
        mType = type;
        mIndex = index;
        mListener = listener;
        // Taps outside the popup dismiss it.
        setOutsideTouchable(true);
        // The given color fills the window behind the list.
        setBackgroundDrawable(new ColorDrawable(backgroundColor));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PopupSingleAdapter(data, textSelectColor, textUnSelectColor);
        // Order on tap: mark the row in the adapter, report it with isFromUser true, then dismiss.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.updateSelectStatus(position);
            report(position, true);
            dismiss();
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void report(int position, boolean isFromUser) {
        // Returns quietly if there is no listener or data, or the position is out of range. An
        // empty list therefore reports nothing.
        if (mListener == null || mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        BaseFilterModel item = mData.get(position);
        // Packs the fixed tab index and type with the tapped item's id, name and list position.
        mListener.onFilterToView(new FilterResultModel(mIndex, mType, item.getItemId(), item.getItemName(), position), isFromUser);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * 回到第一个条件（不通知页面）
     */
    public void resetFilterData() {
        // Selects row 0 and reports it with isFromUser false, so listeners can refresh the tab
        // title without treating it as a user choice.
        mAdapter.updateSelectStatus(0);
        report(0, false);
    }
}
