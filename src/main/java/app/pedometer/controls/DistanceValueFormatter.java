/*
 * Formats a chart value as the speed of the Distance at that index, rounded to two decimals and
 * followed by " km/h".
 */
package app.pedometer.controls;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import app.model.Distance;
import app.util.MathUtil;

public class DistanceValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public List<Distance> entries;

    public DistanceValueFormatter(BarChart chart, List<Distance> list) {
        this.entries = list;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        StringBuilder t = new StringBuilder();
        // The float is cast, so 2.9 truncates to index 2; this lookup is outside the try, so a bad
        // index throws out of the method.
        double scaled = this.entries.get((int) value).speed * 100.0d;
        double rounded = 0.0d;
        try {
            // rounds to two decimal places
            rounded = MathUtil.round(scaled) / 100.0d;
        } catch (Exception e) {
        }
        t.append(rounded).append(" km/h");
        return t.toString();
    }
}
