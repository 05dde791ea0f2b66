/*
 * Stand-in for MPAndroidChart's RadarChart (not served): draws a web of rings and spokes, one
 * spoke per entry labelled by the x axis, each data set as a polygon scaled to the y axis range,
 * grows the polygons in when animated, and on a tap highlights the nearest spoke and draws the
 * marker there.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {

    /**
     * Callers can set the description and legend, but onDraw never draws either, unlike the
     * library's chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private MarkerView marker;
    private Highlight highlight;
    /**
     * Only stored, because nothing here reads it, so the web never turns on a drag, whereas the
     * library rotates the chart by touch when this is true.
     */
    private boolean rotationEnabled = true;
    private int skipWebLineCount;
    private float phase = 1f;

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.rgb(122, 122, 122));
        webPaint.setStrokeWidth(dp(0.75f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(RadarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public RadarData getData() {
        return data;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setSkipWebLineCount(int count) {
        skipWebLineCount = Math.max(0, count);
    }

    /** Grows the data in over the given time (ms), eased by the function. */
    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        // One phase drives both axes over the longer of the two durations, whereas the library
        // animates x and y separately, each for its own time.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    private float radius() {
        float labelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 2f : 0f;
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - labelRoom);
    }

    private float angleOf(int index, int count) {
        return (float) Math.toRadians(-90f + index * 360f / count);
    }

    private float[] range() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IRadarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getValue());
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        float low = yAxis.getAxisMinimum(min == Float.MAX_VALUE ? 0f : min);
        float high = yAxis.getAxisMaximum(max == -Float.MAX_VALUE ? 1f : max);
        return new float[]{low, high <= low ? low + 1f : high};
    }

    /** Where an entry's value lies on its spoke. */
    private float[] point(int index, int count, float value, float[] range) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float fraction = (Math.max(range[0], Math.min(value, range[1])) - range[0]) / (range[1] - range[0]);
        float r = radius() * fraction * phase;
        double angle = angleOf(index, count);
        return new float[]{cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas the library shows its no-data text.
        if (data == null) {
            return;
        }
        int count = data.getMaxEntryCount();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        for (int i = 0; i < count; i += skipWebLineCount + 1) {
            double angle = angleOf(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
        }
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        for (int ring = 1; ring <= rings; ring++) {
            float r = radius * ring / rings;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                double angle = angleOf(i, count);
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        float[] range = range();
        for (IRadarDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(i, count, set.getEntryForIndex(i).getValue(), range);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
                if (data.isDrawValuesEnabled()) {
                    textPaint.setColor(data.getValueTextColor());
                    textPaint.setTextSize(dp(data.getValueTextSize()));
                    // Values are printed raw with String.valueOf, whereas the library formats them
                    // with the data set's value formatter.
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getValue()), p[0], p[1], textPaint);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                dataPaint.setStyle(Paint.Style.FILL);
                dataPaint.setColor(set.getColor());
                dataPaint.setAlpha(85);
                canvas.drawPath(path, dataPaint);
            }
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setColor(set.getColor());
            dataPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, dataPaint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float labelRadius = radius + dp(xAxis.getTextSize());
            for (int i = 0; i < count; i++) {
                double angle = angleOf(i, count);
                canvas.drawText(xAxis.getFormattedLabel(i), cx + (float) (labelRadius * Math.cos(angle)),
                        cy + (float) (labelRadius * Math.sin(angle)) + dp(xAxis.getTextSize()) / 3f, textPaint);
            }
        }
        if (highlight != null && marker != null) {
            IRadarDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            int index = (int) highlight.getX();
            RadarEntry entry = set.getEntryForIndex(index);
            marker.refreshContent(entry, highlight);
            float[] p = point(index, count, entry.getValue(), range);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    /** A tap highlights the spoke nearest to it (of the first data set); a second tap clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSets().isEmpty() || data.getMaxEntryCount() < 3) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int count = data.getMaxEntryCount();
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90d;
            int index = (int) Math.round(((angle % 360d) + 360d) % 360d / (360d / count)) % count;
            IRadarDataSet set = data.getDataSets().get(0);
            if (index >= set.getEntryCount() || (highlight != null && (int) highlight.getX() == index)) {
                highlight = null;
            } else {
                highlight = new Highlight(index, set.getEntryForIndex(index).getValue(), 0);
            }
            invalidate();
        }
        return true;
    }
}
