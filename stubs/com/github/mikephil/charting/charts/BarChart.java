// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): BarChart. A plain chart
// view (a ViewGroup, as the library's charts are) that keeps its data, axes, description and legend
// and draws plain bars: one rectangle per entry, its height scaled to the largest y, the value over
// it from its data set's formatter and, when the x axis is enabled, a label under it from the x
// axis's formatter. With no data it draws the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends ViewGroup {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        barPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /** Drops the data and redraws (the no-data text). */
    public void clear() {
        this.data = null;
        invalidate();
    }

    /**
     * Lays out no children. MPAndroidChart's charts give every child the chart's whole bounds
     * here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Draws only bars and their labels. The y axes, grid lines, legend and description are kept
     * but never drawn, unlike the library, which draws them by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float textSize = textPaint.getTextSize();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textSize * 1.5f : 0f);
        float unit = (right - left) / (maxX - minX + 1f);
        float halfBar = data.getBarWidth() / 2f * unit;
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            ValueFormatter valueFormatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float centre = left + (e.getX() - minX + 0.5f) * unit;
                // A negative y gives a zero-height bar here. The library draws such a bar downward
                // from zero.
                float height = maxY > 0f ? Math.max(0f, e.getY()) / maxY * (bottom - top) : 0f;
                canvas.drawRect(centre - halfBar, bottom - height, centre + halfBar, bottom, barPaint);
                textPaint.setColor(set.getValueTextColor());
                String value = valueFormatter != null ? valueFormatter.getFormattedValue(e.getY()) : plain(e.getY());
                canvas.drawText(value, centre, bottom - height - textSize * 0.4f, textPaint);
                // Labels are drawn one per entry here, while the library places x labels by the
                // axis's own label count and granularity.
                if (xAxis.isEnabled()) {
                    textPaint.setColor(Color.BLACK);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), centre, bottom + textSize * 1.2f, textPaint);
                }
            }
        }
    }

    private static String plain(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
