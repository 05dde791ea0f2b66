/*
 * Stand-in for MPAndroidChart (not served): the data sets of a radar chart and how their values are
 * written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarData {

    private final List<IRadarDataSet> dataSets;
    private float valueTextSize = 10f;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    /** The most entries of any data set: the number of spokes. */
    public int getMaxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : dataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    /**
     * Only stored here; the library sets it on every data set.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
