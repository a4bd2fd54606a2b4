package app.pedometer.controls;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.location.TrackingMetric;
import app.widget.StepDatabase;

public class GraphFragment2 extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ViewGroup container;
    public View mView;

    public View findCachedViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    public void showGraph(StepDatabase database, View view, TrackingMetric metric) {
    }

    public void showMetric(StepDatabase database, View view, TrackingMetric metric) {
    }
}
