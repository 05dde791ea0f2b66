/*
 * Stand-in for MPAndroidChart (not served): the axis of a radar chart's spokes (one label each).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
