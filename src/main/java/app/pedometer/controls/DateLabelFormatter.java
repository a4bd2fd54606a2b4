/*
 * Chart axis formatter that maps an x value to the formatted date of the DistanceTotal at that
 * index, using DateFormatter.formatDate.
 */
package app.pedometer.controls;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import app.location.DateFormatter;
import app.model.DistanceTotal;

public class DateLabelFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public List<DistanceTotal> entries;

    public DateLabelFormatter(BarChart chart, List<DistanceTotal> list) {
        this.entries = list;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        try {
            int round = Math.round(value);
            // Indexes past the end clamp to the last entry: 7.6 rounds to 8, and with 5 entries
            // becomes 4. A negative index or an empty list throws inside the try and yields an
            // empty label.
            if (round >= this.entries.size()) {
                round = this.entries.size() - 1;
            }
            return DateFormatter.formatDate(this.entries.get(round).date);
        } catch (Exception e) {
            return "";
        }
    }
}
