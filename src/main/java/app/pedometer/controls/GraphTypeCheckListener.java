package app.pedometer.controls;

import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.widget.StepDatabase;
import app.location.TrackingMetric;
import kotlin.jvm.internal.Intrinsics;

/**
 * `GraphTypeCheckListener` is responsible for handling the user's interaction with the radio group that selects
 * the type of graph (Time, Distance, or Step). It updates the graph display based on the selected metric.
 *
 * @param graphFragment The `GraphFragment2` to which this listener is attached.
 * @param view          The view in which the radio group and graph are displayed.
 */
public final class GraphTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final GraphFragment2 graphFragment;
    public final View view;

    /**
     * Handles the checked change event for the radio group.
     * Updates the graph display based on the selected radio button.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button is matched against the cached views. A checkedId that matches none of
        // the three changes neither the colours nor the graph.
        GraphFragment2 graphFragment = this.graphFragment;
        View view = this.view;

        // Get the selected radio button using its ID
        MaterialRadioButton selectedRadioButton = radioGroup.findViewById(checkedId);

        // Update UI and graph based on which radio button is selected
        if (Intrinsics.areEqual(selectedRadioButton, (MaterialRadioButton) graphFragment.findCachedViewById(R.id.time_graph))) {
            // Highlight the "Time" graph and dim the others
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.white));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.step_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));

            // Get database instance and display the graph for Time
            StepDatabase stepDatabase = StepDatabase.getInstance(view.getContext());
            // Each branch sets exactly one label white and the other two black. A new graph type
            // needs a colour line in every branch as well as its own branch.
            graphFragment.showGraph(stepDatabase, view, TrackingMetric.TIME);

        } else if (Intrinsics.areEqual(selectedRadioButton, (MaterialRadioButton) graphFragment.findCachedViewById(R.id.distance_graph))) {
            // Highlight the "Distance" graph and dim the others
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.white));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.step_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));

            // Get database instance and display the graph for Distance
            StepDatabase stepDatabase = StepDatabase.getInstance(view.getContext());
            // view supplies the context for the database lookup and is handed on to showGraph.
            // Only the metric differs between branches.
            graphFragment.showGraph(stepDatabase, view, TrackingMetric.DISTANCE);

        } else if (Intrinsics.areEqual(selectedRadioButton, (MaterialRadioButton) graphFragment.findCachedViewById(R.id.step_graph))) {
            // Highlight the "Step" graph and dim the others
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.time_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.distance_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.black));
            ((MaterialRadioButton) graphFragment.findCachedViewById(R.id.step_graph))
                    .setTextColor(ContextCompat.getColor(graphFragment.requireContext(), R.color.white));

            // Get database instance and display the graph for Step count
            StepDatabase stepDatabase = StepDatabase.getInstance(view.getContext());
            // The selected button and the metric must stay paired. Swapping them plots the wrong
            // series under the highlighted label.
            graphFragment.showGraph(stepDatabase, view, TrackingMetric.STEP);
        }
    }

    /**
     * Both references are kept for the listener's lifetime and read again on every change.
     */
    public GraphTypeCheckListener(GraphFragment2 graphFragment, View view) {
        this.graphFragment = graphFragment;
        this.view = view;
    }
}
