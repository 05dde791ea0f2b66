/*
 * Stand-in for MPAndroidChart (not served): the value axis of a radar chart (centre to edge).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The lowest value shown: the set minimum, else 0 or the smallest value. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : Math.min(0f, dataMin);
    }

    /** The value at the chart's edge: the set maximum, else the largest value. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }
}
