/*
 * Stand-in for MPAndroidChart (not served): one value on a radar chart's spoke.
 */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(value);
    }

    public float getValue() {
        return getY();
    }
}
