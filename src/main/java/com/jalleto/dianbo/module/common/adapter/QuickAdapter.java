/*
 * Base class for single-layout list adapters. getView gets a new or recycled row holder from
 * BaseAdapterHelper and passes it, with the row's item, to the subclass's convert. It then returns
 * the row's view.
 */
package com.jalleto.dianbo.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 ListAdapter：每行由 layoutResId 生成，子类在 convert 中填充
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final int mLayoutResId;
    protected final List<T> mData;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, mLayoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
