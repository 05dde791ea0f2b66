/*
 * A horizontally scrolling single row whose children are rebuilt from an Adapter. setAdapter
 * registers mObserver, and every change or invalidation calls fill(). fill() removes all children
 * and creates a fresh view for each item, with no recycling. setClicked selects an item through
 * IconTextAdapter and scrolls to the child at the same index, so it relies on child index matching
 * adapter position.
 */
package com.calterel.beauty;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滑动列表: one row (a LinearLayout, the only child) holding a view per adapter item, rebuilt
 * when the adapter's data changes.
 */
public class TCHorizontalScrollView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private Adapter mAdapter;
    /**
     * One observer instance, registered with at most one adapter at a time.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public TCHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroll view's only child and grows with its items.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    /** Marks the item at position as chosen (an IconTextAdapter colours its label) and scrolls to it. */
    public void setClicked(int position) {
        // setSelected notifies the observers synchronously, so fill() has already rebuilt the row
        // when this call returns.
        if (mAdapter instanceof IconTextAdapter) {
            ((IconTextAdapter) mAdapter).setSelected(position);
        }
        // Read after the rebuild, so this is the new child view; a position with no child skips
        // the scroll.
        final View item = mRow.getChildAt(position);
        if (item != null) {
            // Posted so the rebuilt row is laid out first and getLeft() holds a real offset.
            post(() -> smoothScrollTo(item.getLeft(), 0));
        }
    }

    private void fill() {
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView forces each item view to be built anew.
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
