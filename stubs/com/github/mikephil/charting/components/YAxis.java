// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): YAxis, the value axis on
// the left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
