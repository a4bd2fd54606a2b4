/*
 * Labels bar-chart positions with the distance of the matching Distance entry, cut to two decimals
 * and followed by " km".
 */
package app.pedometer.controls;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

import app.model.Distance;
import app.util.MathUtil;

public class DistanceAxisFormatter extends ValueFormatter {

    public List<Distance> values;
    public DistanceAxisFormatter(BarChart bargraph, List<Distance> mValues) {
        this.values = mValues;
    }

    @Override
    public String getFormattedValue(float axisValue) {
        StringBuilder stringBuilder = new StringBuilder();
        // The index is the axis value truncated toward zero, so 2.9 reads entry 2. The distance is
        // scaled by 100 before rounding.
        double distance = this.values.get((int) axisValue).distance * 100.0;


        double value;
        try {
            int out = MathUtil.round( distance);
            // MathUtil.round yields an integer, so 1.2345 becomes 123.45, then 123, then 1.23,
            // giving "1.23 km". If rounding throws, the label is "0.0 km".
            value = ((double) out)/ +100;
        } catch (Exception ignored) {
            value = 0;
        }

        stringBuilder.append(value);
        stringBuilder.append(" km");

        return String.valueOf(stringBuilder);

    }
}
