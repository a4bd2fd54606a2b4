/*
 * Draws a bar chart of recorded trips, for today or for the last seven days, with bar heights
 * chosen by a TrackingMetric. onCreate reads the period from the fragment arguments, and
 * onCreateView finds the chart. onViewCreated wires the radio group to GraphModeChangeListener and
 * posts TimeGraphRunnable, and both paths end in updateGraph. updateGraph clears the chart and
 * passes control to a loader by period. Each loader reads StepDatabase, builds one BarEntry per
 * bar plus an x-axis formatter over the same list, and hands both to showBars.
 */
package app.pedometer.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.DateFormatter;
import app.location.DateProvider;
import app.location.TrackingMetric;
import app.model.Distance;
import app.model.DistanceTotal;
import app.widget.StepDatabase;

/**
 * The trips of one period ("today" from the "period" argument, or "week") as a bar chart by time,
 * distance or speed, with today's total and average under it.
 */
public class GraphFragment extends Fragment {
    /**
     * Any value other than "today" or "week" makes updateGraph leave the chart cleared and empty.
     */
    public String period = "today";
    public View view;
    public BarChart chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default argument keeps "today" when the bundle has no "period" entry.
            period = getArguments().getString("period", period);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_graph, container, false);
        chart = view.findViewById(R.id.chart);
        return view;
    }

    /**
     * The radio group's listener writes the totals and redraws; TimeGraphRunnable checks the time
     * button (firing it) and draws the first graph.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RadioGroup) view.findViewById(R.id.graph_radio_group)).setOnCheckedChangeListener(
                new GraphModeChangeListener(this, view, StepDatabase.getInstance(requireContext())));
        // Posted rather than run now, so it runs after this method returns. The listener is set on
        // the line above first, so the button check that TimeGraphRunnable makes reaches it.
        view.post(new TimeGraphRunnable(this));
    }

    /**
     * Returns null before onCreateView has run, or when the id is not in the inflated layout.
     */
    public View findViewCached(int id) {
        return view == null ? null : view.findViewById(id);
    }

    /**
     * Redraws the graph of the current period with the metric's bars.
     */
    public void updateGraph(StepDatabase database, View view, TrackingMetric metric) {
        // Clearing first matters because showBars returns early on an empty list. Without it, a
        // day with no trips, or an unknown period, would keep the old bars on screen.
        chart.clear();
        if ("today".equals(period)) {
            loadDayGraph(database, view, metric);
        } else if ("week".equals(period)) {
            loadWeekGraph(database, view, metric);
        }
    }

    /**
     * One bar per trip today, in start order: its time in minutes, its distance or its speed. The
     * x axis labels each bar by its start time, or by its distance in km or its speed in km/h.
     */
    public void loadDayGraph(StepDatabase database, View view, TrackingMetric metric) {
        // Trips are looked up by the "yyyy-MM-dd" text of today's midnight. DateFormatter gives
        // that form for any type other than "time".
        List<Distance> trips = database.getTrips(DateFormatter.format(DateProvider.getToday(), "date"));
        List<BarEntry> entries = new ArrayList<>();
        for (Distance trip : trips) {
            // totalTime is in milliseconds, so dividing by 60000 gives minutes: a 90,000 ms trip
            // is a bar of 1.5. Any metric other than DISTANCE or SPEED gets minutes.
            float value = metric == TrackingMetric.DISTANCE ? (float) trip.distance
                    : metric == TrackingMetric.SPEED ? (float) trip.speed : trip.totalTime / 60000f;
            // The x value is the bar's position 0, 1, 2 and so on, which equals the trip's index
            // in trips. That same list goes to the axis formatter.
            entries.add(new BarEntry(entries.size(), value));
        }
        // Each formatter gets the chart and the same trips list, so its labels line up with the
        // entries built above.
        ValueFormatter labels = metric == TrackingMetric.DISTANCE ? new DistanceAxisFormatter(chart, trips)
                : metric == TrackingMetric.SPEED ? new DistanceValueFormatter(chart, trips) : new TimeAxisFormatter(chart, trips);
        showBars(entries, labels);
    }

    /**
     * One bar per day of the last seven, ending today: the day's time in minutes, its distance or
     * its average speed (0 on a day without trips). The x axis labels each bar by its weekday.
     */
    public void loadWeekGraph(StepDatabase database, View view, TrackingMetric metric) {
        // Stepping six days back from today's midnight gives a seven-day window that ends on
        // today: with today on the 10th, the loop covers the 4th to the 10th.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(DateProvider.getToday());
        day.add(Calendar.DAY_OF_YEAR, -6);
        Map<String, DistanceTotal> byDate = new HashMap<>();
        // One query fetches the totals for the whole window. The map keys them by date string, so
        // the loop below can find days that have no trips.
        for (DistanceTotal total : database.getDayTotals(DateFormatter.format(day.getTimeInMillis(), "date"),
                DateFormatter.format(DateProvider.getToday(), "date"))) {
            byDate.put(total.date, total);
        }
        List<DistanceTotal> days = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        // The calendar advances in the loop header, so day moves forward one day per bar and the
        // entry x values run from 0 to 6.
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_YEAR, 1)) {
            String date = DateFormatter.format(day.getTimeInMillis(), "date");
            // A day with no trips gets a zero-filled DistanceTotal carrying that day's time and
            // date. All seven bars therefore exist, and days stays parallel to entries.
            DistanceTotal total = byDate.containsKey(date) ? byDate.get(date)
                    : new DistanceTotal(day.getTimeInMillis(), day.getTimeInMillis(), 0, 0, date, 0, 0, 0, 0, 0, 0, 0);
            days.add(total);
            // sumTime is divided by 60000 to give minutes, as in the day graph. SPEED uses the
            // day's average speed, not the sum.
            float value = metric == TrackingMetric.DISTANCE ? (float) total.sumDistance
                    : metric == TrackingMetric.SPEED ? (float) total.avgSpeed : total.sumTime / 60000f;
            entries.add(new BarEntry(i, value));
        }
        ValueFormatter labels = metric == TrackingMetric.DISTANCE ? new DayLabelFormatter(chart, days)
                : metric == TrackingMetric.SPEED ? new DateLabelFormatter(chart, days) : new DayAxisFormatter(chart, days);
        showBars(entries, labels);
    }

    private void showBars(List<BarEntry> entries, ValueFormatter labels) {
        // loadWeekGraph always adds seven entries, so only a day graph with no trips today reaches
        // this early return.
        if (entries.isEmpty()) {
            return;
        }
        BarDataSet dataSet = new BarDataSet(entries, getString(R.string.text_graphs));
        dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        chart.getXAxis().setValueFormatter(labels);
        chart.setData(new BarData(dataSet));
        // invalidate asks the chart to redraw with the new data set and the new axis labels.
        chart.invalidate();
    }
}
