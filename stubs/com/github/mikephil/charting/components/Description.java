// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): Description, the chart's
// description text (the stand-in chart draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
