// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): BarEntry, the x/y value of
// one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
