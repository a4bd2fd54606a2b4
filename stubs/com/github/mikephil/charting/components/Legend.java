// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): Legend, the chart's
// legend (the stand-in chart draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
