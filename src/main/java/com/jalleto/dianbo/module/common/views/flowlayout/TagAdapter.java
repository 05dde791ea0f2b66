package com.jalleto.dianbo.module.common.views.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout, one per item of its list, and the positions that
 * start out selected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes empty. A given list is kept as is, so later edits show after
        // notifyDataChanged().
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The positions shown selected when the views are (re)built. */
    public void setSelectedList(Set<Integer> set) {
        // Replaces the previous set rather than adding to it. Positions beyond getCount() are
        // ignored.
        mCheckedPositions.clear();
        if (set != null) {
            mCheckedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set. TagFlowLayout reads it on every rebuild.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    /** Rebuilds every tag view from the list. */
    public void notifyDataChanged() {
        // Does nothing until a TagFlowLayout has registered itself as the listener.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
