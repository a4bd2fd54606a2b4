package app.pedometer.controls;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;

import app.location.TrackingMetric;
import app.widget.StepDatabase;

public class GraphFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public String period = "today";
    public View view;
    public BarChart chart;

    public View findViewCached(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public void updateGraph(StepDatabase database, View view, TrackingMetric metric) {
    }

    public void loadDayGraph(StepDatabase database, View view, TrackingMetric metric) {
    }

    public void loadWeekGraph(StepDatabase database, View view, TrackingMetric metric) {
    }
}
