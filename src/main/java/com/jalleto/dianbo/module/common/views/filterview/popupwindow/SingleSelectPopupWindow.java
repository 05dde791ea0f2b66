package com.jalleto.dianbo.module.common.views.filterview.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.filterview.BaseFilterModel;
import com.jalleto.dianbo.module.common.views.filterview.BasePopupWindow;
import com.jalleto.dianbo.module.common.views.filterview.FilterResultModel;
import com.jalleto.dianbo.module.common.views.filterview.adapter.PopupSingleAdapter;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表弹窗（深色底）：点一项即选中、回传结果并关闭
 */
public class SingleSelectPopupWindow extends BasePopupWindow {

    protected final List<BaseFilterModel> mData;
    protected final int mPopupType;
    protected final int mTabIndex;
    protected final OnFilterToViewListener mViewListener;
    protected final PopupSingleAdapter mAdapter;
    protected final RecyclerView mRecyclerView;

    public SingleSelectPopupWindow(Context context, List conditions, int type, int index, OnFilterToViewListener viewListener,
                                   int textSelectColor, int textUnSelectColor) {
        this(context, conditions, type, index, viewListener, textSelectColor, textUnSelectColor,
                ContextCompat.getColor(context, R.color.app_bg_black));
    }

    @SuppressWarnings("unchecked")
    protected SingleSelectPopupWindow(Context context, List conditions, int type, int index, OnFilterToViewListener viewListener,
                                      int textSelectColor, int textUnSelectColor, int backgroundColor) {
        super(context);
        mData = conditions == null ? new ArrayList<>() : (List<BaseFilterModel>) conditions;
        mPopupType = type;
        mTabIndex = index;
        mViewListener = viewListener;

        View root = LayoutInflater.from(context).inflate(R.layout.common_popup_single_select, null);
        mRecyclerView = root.findViewById(R.id.popup_rv);
        mRecyclerView.setBackgroundColor(backgroundColor);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 没有已选项时默认选中第一项（即 tab 上显示的那一项）
        if (selectedPosition() < 0 && !mData.isEmpty()) {
            mData.get(0).setSelecteStatus(true);
        }
        mAdapter = new PopupSingleAdapter(mData, textSelectColor, textUnSelectColor);
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(position, true));
        mRecyclerView.setAdapter(mAdapter);
        setContentView(root);
        // 点列表下方的遮罩关闭
        root.findViewById(R.id.popup_shadow).setOnClickListener(v -> dismiss());
    }

    private int selectedPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelecte()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选中 position 并通知 tab；isFromUser 为 true 时 tab 再通知页面
     */
    protected void select(int position, boolean isFromUser) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mAdapter.updateSelectStatus(position);
        BaseFilterModel item = mData.get(position);
        if (mViewListener != null) {
            mViewListener.onFilterToView(new FilterResultModel(mTabIndex, mPopupType, item.getItemId(), item.getItemName(), position), isFromUser);
        }
        dismiss();
    }

    @Override
    public void resetFilterData() {
        select(0, false);
    }
}
