/*
 * Adapter over a list of BeautyData that builds one TextView per item, with the icon drawn above
 * the label. One chosen position, mSelected, decides which label gets mTextColor; all other labels
 * get mDefaultColor. A click sets mSelected, recolours the sibling TextViews directly and then
 * calls the listener. setSelected and addAll call notifyDataSetChanged instead, so an observing
 * view such as TCHorizontalScrollView rebuilds its items. Set the colours before the items are
 * shown, because getView reads them only at bind time.
 */
package com.calterel.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标+文字的列表: one TextView per item (icon above the label); the chosen item's label has the
 * text colour, the others the default colour.
 */
public class IconTextAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BeautyData> mData = new ArrayList<>();
    /**
     * 0 until setTextColor is called; as an ARGB colour, 0 is fully transparent.
     */
    private int mTextColor;
    private int mDefaultColor;
    /**
     * -1 means no item is chosen.
     */
    private int mSelected = -1;
    private BeautyPanel.OnItemClickListener mListener;

    public IconTextAdapter(Context context) {
        mContext = context;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setDefaultColor(int color) {
        mDefaultColor = color;
    }

    /** Shows the items given, in place of the ones before; null shows none. */
    public void addAll(ArrayList<BeautyData> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Positions referred to the old list, so the choice is cleared.
        mSelected = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BeautyPanel.OnItemClickListener listener) {
        mListener = listener;
    }

    /** Marks the item at position as the chosen one. */
    public void setSelected(int position) {
        mSelected = position;
        // No range check: a position outside the list simply matches no item when labels are
        // coloured.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BeautyData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A convertView is reused only when it is a TextView; anything else, or null, gets a new
        // view.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        final BeautyData data = mData.get(position);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(data.text);
        view.setTextColor(position == mSelected ? mTextColor : mDefaultColor);
        // An icon id of 0 means the item has no icon.
        Drawable icon = data.icon == 0 ? null : ContextCompat.getDrawable(mContext, data.icon);
        if (icon != null) {
            // setCompoundDrawables draws a drawable using its bounds, so the icon is sized here to
            // a 40dp square before it is attached.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics());
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
        // Recolours by child index and does not call notifyDataSetChanged, so the row is not
        // rebuilt; this relies on child i showing position i, as in TCHorizontalScrollView's row.
        view.setOnClickListener(v -> {
            mSelected = position;
            if (parent != null) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof TextView) {
                        ((TextView) parent.getChildAt(i)).setTextColor(i == position ? mTextColor : mDefaultColor);
                    }
                }
            }
            if (mListener != null) {
                // The listener runs after the labels are recoloured and receives the item bound at
                // this position.
                mListener.onItemClick(data, position);
            }
        });
        return view;
    }
}
