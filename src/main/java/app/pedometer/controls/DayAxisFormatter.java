/*
 * Labels bar-chart x positions with the date of the matching DistanceTotal record, formatted by
 * DateFormatter.
 */
package app.pedometer.controls;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

import app.location.DateFormatter;
import app.model.DistanceTotal;

public class DayAxisFormatter extends ValueFormatter {

    public List<DistanceTotal> records;
    public DayAxisFormatter(BarChart bargraph, List<DistanceTotal> mRecords) {
        this.records = mRecords;
    }

    @Override
    public String getFormattedValue(float axisValue) {
        try {
            // The axis value is rounded to an index and clamped to the last record. For example,
            // 2.6 becomes 3, which becomes 2 when there are three records.
            int value = Math.round(axisValue);
            if (value >= records.size()) {
                value = records.size() - 1;
            }
            return DateFormatter.formatDate(this.records.get(value).date);
        } catch (Exception e) {

            // A negative index, an empty list or a formatting failure yields an empty label.
            return "";
        }
    }
}
