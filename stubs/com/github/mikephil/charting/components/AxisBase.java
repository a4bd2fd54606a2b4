// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): AxisBase, what an axis
// keeps: its label formatter, granularity and minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // Whole values print with no decimals and others in full float form in this stub,
            // unlike MPAndroidChart, whose default axis formatter rounds to a computed number of
            // decimals.
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }
    };

    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private float axisMinimum;

    /** The formatter set, or a plain number formatter when none is. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }
}
