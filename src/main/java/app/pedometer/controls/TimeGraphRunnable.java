/*
 * Switches the GraphFragment to its time graph for the current period. For "today" and "week" it
 * checks the time_graph radio button, makes the chart visible and clears it. It then loads the day
 * or week graph from the StepDatabase instance with TrackingMetric.TIME. Any other period does
 * nothing. The fragment's view and chart must be non-null when this runs, or the Intrinsics checks
 * throw.
 */
package app.pedometer.controls;

import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.location.TrackingMetric;
import app.widget.StepDatabase;

public final class TimeGraphRunnable implements Runnable {
    public final GraphFragment fragment;

    public TimeGraphRunnable(GraphFragment graphFragment) {
        this.fragment = graphFragment;
    }

    @Override
    public final void run() {
        TrackingMetric trackingMetric = TrackingMetric.TIME;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        String period = this.fragment.period;
        // areEqual accepts a null period, which matches neither branch; the two branches differ
        // only in the loader they call.
        if (kotlin.jvm.internal.Intrinsics.areEqual(period, "today")) {
            View rootView = this.fragment.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(rootView);
            ((MaterialRadioButton) rootView.findViewById(R.id.time_graph)).setChecked(true);
            ViewGroup viewGroup = this.fragment.chart;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewGroup);
            viewGroup.setVisibility(View.VISIBLE);
            BarChart chart = this.fragment.chart;
            kotlin.jvm.internal.Intrinsics.checkNotNull(chart);
            // The chart is cleared before loading, so the bars already on it are removed before
            // loadDayGraph runs.
            chart.clear();
            GraphFragment graphFragment = this.fragment;
            // view was already required non-null above, so the context comes from that view. The
            // returned instance must then be non-null, or the check throws.
            StepDatabase instance = StepDatabase.getInstance(graphFragment.view == null ? null : graphFragment.view.getContext());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(mView?.context)");
            GraphFragment graphFragment2 = this.fragment;
            View view = graphFragment2.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            // The loader gets the database, the root view and the TIME metric.
            graphFragment2.loadDayGraph(instance, view, trackingMetric);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(period, "week")) {
            View rootView2 = this.fragment.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(rootView2);
            ((MaterialRadioButton) rootView2.findViewById(R.id.time_graph)).setChecked(true);
            ViewGroup viewGroup2 = this.fragment.chart;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewGroup2);
            viewGroup2.setVisibility(View.VISIBLE);
            BarChart chart2 = this.fragment.chart;
            kotlin.jvm.internal.Intrinsics.checkNotNull(chart2);
            // Week branch: the same check, show and clear sequence runs before the week graph is
            // loaded.
            chart2.clear();
            GraphFragment graphFragment3 = this.fragment;
            StepDatabase instance2 = StepDatabase.getInstance(graphFragment3.view == null ? null : graphFragment3.view.getContext());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(mView?.context)");
            GraphFragment graphFragment4 = this.fragment;
            View view2 = graphFragment4.view;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
            // loadWeekGraph takes the same arguments as the day loader.
            graphFragment4.loadWeekGraph(instance2, view2, trackingMetric);
        }
    }
}
