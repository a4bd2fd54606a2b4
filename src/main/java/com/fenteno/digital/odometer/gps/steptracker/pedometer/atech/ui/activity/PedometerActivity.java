/*
 * Hosts the step-count fragment above the history graph, adding both only on first creation.
 * refreshState links them by queuing a ShowStepRunnable on the graph's view when counting changes.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.os.Bundle;


import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.pedometer.controls.GraphFragment2;
import app.pedometer.controls.PedometerFragment;
import app.pedometer.controls.ShowStepRunnable;
import app.ui.listeners.BackPressListener;
import app.ui.listeners.ShareAppListener;

/**
 * The step counter: today's count with the start / stop button above the step history.
 */
public class PedometerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer);
        findViewById(R.id.back_btn).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.remove_ads_btn).setOnClickListener(new ShareAppListener(this));
        // After recreation the fragment manager restores both fragments itself; adding them again
        // would stack duplicates.
        if (savedInstanceState == null) {
            // commitNow attaches both before onCreate returns, so refreshState's findFragmentById
            // can find the graph from then on.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pedometer_container, new PedometerFragment())
                    .add(R.id.graph_container, new GraphFragment2())
                    .commitNow();
        }
    }

    /** Counting was started or paused: the history is shown again from its steps graph. */
    public void refreshState() {
        GraphFragment2 graph = (GraphFragment2) getSupportFragmentManager().findFragmentById(R.id.graph_container);
        // mView is null while the graph has no view. post runs the refresh later on the main
        // thread, after the current work.
        if (graph != null && graph.mView != null) {
            graph.mView.post(new ShowStepRunnable(graph));
        }
    }
}
