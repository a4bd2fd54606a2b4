// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): XAxis, whose formatter
// labels the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
