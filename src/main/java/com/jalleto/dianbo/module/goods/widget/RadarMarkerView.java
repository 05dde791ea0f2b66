/*
 * Marker view for an MPAndroidChart radar chart that shows the highlighted entry's Y value as a
 * whole-number percentage in the layout's radar_marker_tv.
 */
package com.jalleto.dianbo.module.goods.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jalleto.dianbo.module.goods.R;

/**
 * 直播结束页雷达图上点中的那一项：显示它的百分比。
 */
public class RadarMarkerView extends MarkerView {

    private final TextView mContentTv;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContentTv = findViewById(R.id.radar_marker_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The int cast truncates, so a Y of 72.9 shows "72%", and %% prints the percent sign. The
        // text is set before super so that the base class works with the new content.
        mContentTv.setText(String.format("%d%%", (int) e.getY()));
        super.refreshContent(e, highlight);
    }
}
