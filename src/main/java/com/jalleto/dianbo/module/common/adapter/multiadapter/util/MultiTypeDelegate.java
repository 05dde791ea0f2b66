/*
 * Maps items to view types through a subclass's getItemType, and view types to layout ids
 * registered with registerItemType. BaseQuickAdapter asks it for a row's type, then for that
 * type's layout.
 */
package com.jalleto.dianbo.module.common.adapter.multiadapter.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * 多布局：按条目数据给出类型，按类型找到布局
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    /**
     * 条目的类型
     */
    protected abstract int getItemType(T item);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        // Null items get type 0.
        return item != null ? getItemType(item) : 0;
    }

    public final int getLayoutId(int viewType) {
        // A type that was never registered gives layout id 0.
        return mLayouts.get(viewType, 0);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
        return this;
    }
}
