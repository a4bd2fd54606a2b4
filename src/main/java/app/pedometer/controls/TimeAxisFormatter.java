/*
 * Chart axis formatter with two modes chosen by the constructor. When built from Distance entries,
 * type stays null and each x value shows that entry's start time as "hh:mm a". When built from day
 * counts and a label, type is set and each x value shows the short weekday name of the pair's
 * millisecond timestamp. In both modes, indexes past the end clamp to the last element and any
 * exception gives an empty label.
 */
package app.pedometer.controls;

import android.util.Pair;

import com.github.mikephil.charting.charts.BarChart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.Distance;

public class TimeAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    /**
     * Pairs whose first element is a timestamp in milliseconds; the Integer is not read by this
     * class.
     */
    public List<Pair<Long, Integer>> dayCounts;
    public List<Distance> entries;
    public String type = null;

    public TimeAxisFormatter(BarChart chart, List<Distance> list) {
        this.entries = list;
    }

    // labels entries by time of day, or day counts by weekday once a type is set
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        try {
            int round = Math.round(value);
            if (this.type == null) {
                // Example: 5.5 rounds to 6; with 4 entries it is cut to 3, the last start time.
                if (round >= this.entries.size()) {
                    round = this.entries.size() - 1;
                }
                long millis = this.entries.get(round).startTime;
                String dateType = "time";
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateType, "type");
                String label;
                if (kotlin.jvm.internal.Intrinsics.areEqual("time", dateType)) {
                    label = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "SimpleDateFormat(\"hh:mm \u2026t()).format(Date(millis))");
                } else {
                    label = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "SimpleDateFormat(\"yyyy-M\u2026ISH).format(Date(millis))");
                }
                return label;
            }
            // Weekday mode: any non-null type, even an empty string, leads here; with 2 pairs, 3.1
            // rounds to 3 and clamps to 1.
            if (round >= this.dayCounts.size()) {
                round = this.dayCounts.size() - 1;
            }
            long dayMillis = this.dayCounts.get(round).first.longValue();
            return new SimpleDateFormat("E", Locale.getDefault()).format(new Date(dayMillis)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A non-null label switches getFormattedValue to the weekday mode; entries is left null in
     * this form.
     */
    public TimeAxisFormatter(List<Pair<Long, Integer>> list, BarChart chart, String label) {
        this.dayCounts = list;
        this.type = label;
    }
}
