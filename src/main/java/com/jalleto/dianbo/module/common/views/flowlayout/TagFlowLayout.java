/*
 * Selection lives in mSelectedView, apart from the adapter's preset list. setAdapter registers
 * this view as the adapter's listener, so notifyDataChanged and setSelectedList lead to onChanged.
 * Both clear the current selection and rebuild every child through changeAdapter, reseeding it
 * from the adapter's preset positions. Selections made by tapping are therefore lost on each
 * rebuild.
 */
package com.jalleto.dianbo.module.common.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose children come from a TagAdapter. Tapping a tag toggles its selected state
 * (View.setSelected) and tells the OnTagClickListener; getSelectedList() gives the selected
 * positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Positions that are selected right now; changed by taps and rebuilt from the adapter's
     * presets.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null, since it is used at once.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal set.
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        // 5dp in pixels; at density 3 this is 15px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            ViewGroup.LayoutParams params = tagView.getLayoutParams();
            MarginLayoutParams lp;
            // Views without layout params get wrap-content size and 5dp on each side. Views that
            // have params keep them, converted to MarginLayoutParams.
            if (params == null) {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            } else {
                lp = (MarginLayoutParams) generateLayoutParams(params);
            }
            addView(tagView, lp);
            // Preset positions are marked both in the set and on the view, so getSelectedList and
            // the drawn state agree.
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            final int position = i;
            // Replaces any click listener getView may have set on the tag view.
            tagView.setOnClickListener(v -> {
                // Toggles: an unselected tag becomes selected and a selected one is cleared. The
                // set is updated before the listener hears of it.
                boolean selected = !mSelectedView.contains(position);
                if (selected) {
                    mSelectedView.add(position);
                } else {
                    mSelectedView.remove(position);
                }
                v.setSelected(selected);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }
}
