// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): IBarDataSet, a set of bars
// with its label, colour and value labels.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    ValueFormatter getValueFormatter();

    int getValueTextColor();
}
