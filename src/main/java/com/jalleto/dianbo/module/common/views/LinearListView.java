/*
 * Renders every adapter item as a direct child of a LinearLayout. A DataSetObserver registered on
 * the adapter, like setAdapter itself, rebuilds all children from scratch on each change or
 * invalidation. Clicks on enabled items reach OnItemClickListener with the position and the
 * adapter's item id.
 */
package com.jalleto.dianbo.module.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 用 ListAdapter 填充的 LinearLayout（不复用、不滚动），适合条目很少的列表
 */
public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so notices from a replaced
        // adapter no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    private void setupChildren() {
        // Children are dropped first, so a null adapter or a count of 0 leaves the layout empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            // Disabled items get no click listener; areAllItemsEnabled returning true skips the
            // per-position check.
            if (mAdapter.areAllItemsEnabled() || mAdapter.isEnabled(i)) {
                child.setOnClickListener(new InternalOnClickListener(i));
            }
            addView(child);
        }
    }

    private class InternalOnClickListener implements OnClickListener {
        private final int mPosition;

        InternalOnClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The id comes from the adapter current at click time, not necessarily the one that
            // built the child.
            if (mOnItemClickListener != null && mAdapter != null) {
                mOnItemClickListener.onItemClick(LinearListView.this, v, mPosition, mAdapter.getItemId(mPosition));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }
}
