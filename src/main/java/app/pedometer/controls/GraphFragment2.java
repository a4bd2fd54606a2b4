/*
 * Shows the last seven days of steps as bars, with a total and a daily average, in one of three
 * metrics. onCreateView wires the radio group to GraphTypeCheckListener and posts
 * ShowStepRunnable. showMetric checks the chosen button so that the listener draws, and showGraph
 * builds the bars. Past days come from stored step rows, while today's bar comes from the running
 * step total. value converts steps into the metric's unit, and format turns that number into text,
 * both for bar labels and for the summary fields.
 */
package app.pedometer.controls;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.location.DateFormatter;
import app.location.DateProvider;
import app.location.TrackingMetric;
import app.widget.StepDatabase;

/**
 * The step history of the last seven days as bars: steps, the distance they cover (one step is
 * UnitConstants.conversionFactor long) or the walking time they take (at STEPS_PER_MINUTE), with
 * the total and the daily average below.
 */
public class GraphFragment2 extends Fragment {
    private static final int DAYS = 7;
    /** Walking cadence the time graph assumes. */
    private static final int STEPS_PER_MINUTE = 100;
    public ViewGroup container;
    public View mView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        mView = inflater.inflate(R.layout.fragment_graph2, container, false);
        ((RadioGroup) mView.findViewById(R.id.graph_radio_group)).setOnCheckedChangeListener(new GraphTypeCheckListener(this, mView));
        mView.post(new ShowStepRunnable(this));
        return mView;
    }

    public View findCachedViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    /** Draws the metric's bars and its total and average. */
    public void showGraph(StepDatabase database, View view, TrackingMetric metric) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(DateProvider.getToday());
        // 1 - DAYS is -6, so the window starts six days before today's midnight and the loop below
        // ends on today.
        day.add(Calendar.DATE, 1 - DAYS);
        // Rows are returned from that date onward, today's included. The running-count row has key
        // -1, which falls below the bound, so it is never returned.
        List<Pair<Long, Integer>> stored = database.getDays(day.getTimeInMillis());
        // Uses the live count from SensorListener when it is positive, and otherwise the count
        // saved in the database.
        int total = SensorListener.steps > 0 ? SensorListener.steps : database.getCurrentSteps();
        List<Pair<Long, Integer>> days = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        float sum = 0f;
        for (int i = 0; i < DAYS; i++) {
            long date = day.getTimeInMillis();
            int steps = 0;
            // Today's row holds only the negative start offset, so today's steps come from
            // getTodaySteps with the running total rather than from stored.
            if (i == DAYS - 1) {
                steps = database.getTodaySteps(total);
            } else {
                for (Pair<Long, Integer> row : stored) {
                    // A row stays negative until the next day closes it, so negatives are clamped
                    // to 0. A day with no matching row keeps 0.
                    if (row.first == date) steps = Math.max(0, row.second);
                }
            }
            days.add(new Pair<>(date, steps));
            // sum adds the converted values, so the total and the average are in the metric's
            // unit, not in steps.
            float value = value(steps, metric);
            entries.add(new BarEntry(i, value));
            sum += value;
            day.add(Calendar.DATE, 1);
        }
        BarChart chart = view.findViewById(R.id.chart);
        // The data set is labelled with the metric's enum name, but the legend that would show it
        // is switched off below.
        BarDataSet set = new BarDataSet(entries, metric.name());
        set.setColor(Color.rgb(140, 234, 255));
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return format(value, metric);
            }
        });
        // days is built in step with entries, one pair per bar index, and is handed to the axis
        // formatter in "day" mode.
        chart.getXAxis().setValueFormatter(new TimeAxisFormatter(days, chart, "day"));
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setData(new BarData(set));
        // After the redraw, the summary fields get sum and sum / DAYS. The average counts all
        // seven days, including empty ones, so 7,000 steps in the week shows 1,000 a day.
        chart.invalidate();
        ((TextView) view.findViewById(R.id.total_value)).setText(format(sum, metric));
        ((TextView) view.findViewById(R.id.average_value)).setText(format(sum / DAYS, metric));
    }

    /** Selects the metric's button, whose listener draws it; an already selected one is redrawn. */
    public void showMetric(StepDatabase database, View view, TrackingMetric metric) {
        // Any metric other than TIME or DISTANCE selects the step button.
        int id = metric == TrackingMetric.TIME ? R.id.time_graph
                : metric == TrackingMetric.DISTANCE ? R.id.distance_graph : R.id.step_graph;
        RadioButton button = (RadioButton) findCachedViewById(id);
        // Checking a RadioButton that is already checked fires no change event, so that case draws
        // directly. Otherwise the group's listener does the drawing.
        if (button.isChecked()) {
            showGraph(database, view, metric);
        } else {
            button.setChecked(true);
        }
    }

    /** Steps as shown: minutes for TIME, km (or miles with feet steps) for DISTANCE, else steps. */
    private static float value(int steps, TrackingMetric metric) {
        // At 100 steps a minute, 1,500 steps is 15 minutes. The float division keeps fractions, so
        // 150 steps is 1.5.
        if (metric == TrackingMetric.TIME) return steps / (float) STEPS_PER_MINUTE;
        if (metric == TrackingMetric.DISTANCE) {
            // With "ft", the step length is divided by 5280 to give miles. Otherwise it is divided
            // by 100,000, treating it as centimetres, to give km. For example, 2,000 steps at 75
            // is 150,000, which gives 1.5 km.
            return steps * UnitConstants.conversionFactor / ("ft".equals(UnitConstants.unitLabel) ? 5280f : 100000f);
        }
        return steps;
    }

    private static String format(float value, TrackingMetric metric) {
        // Minutes go back to milliseconds for formatDuration: 15.5 becomes 930,000 ms, which shows
        // as 00:15:30.
        if (metric == TrackingMetric.TIME) return DateFormatter.formatDuration((long) (value * 60000));
        if (metric == TrackingMetric.DISTANCE) {
            // Two decimals in the device locale, so the separator may be a comma. The unit follows
            // the same unitLabel test as value.
            return String.format(Locale.getDefault(), "%.2f %s", value, "ft".equals(UnitConstants.unitLabel) ? "mi" : "km");
        }
        // Steps are rounded to the nearest whole number, so an average of 1,428.6 shows as 1429.
        return String.valueOf(Math.round(value));
    }
}
