/*
 * Each tab tap builds a new GraphFragment with the period in its arguments and swaps it into
 * graph_container. It then recolours the two tabs so that only the chosen one is white. The
 * "today" tab is shown on first creation.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.pedometer.controls.GraphFragment;
import app.ui.listeners.GraphAdClickListener;
import app.ui.listeners.GraphBackClickListener;

/**
 * The trip graphs: a "today" and a "week" tab, each showing a GraphFragment of that period.
 */
public class SpeedoGraphActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedo_graph);
        findViewById(R.id.back_btn).setOnClickListener(new GraphBackClickListener(this));
        findViewById(R.id.remove_ads_btn).setOnClickListener(new GraphAdClickListener(this));
        findViewById(R.id.tab_today).setOnClickListener(v -> showPeriod("today"));
        findViewById(R.id.tab_week).setOnClickListener(v -> showPeriod("week"));
        // After recreation the fragment manager restores the last graph itself.
        if (savedInstanceState == null) {
            showPeriod("today");
        }
    }

    /**
     * Puts a GraphFragment of the period in the container and marks its tab.
     */
    private void showPeriod(String period) {
        Bundle arguments = new Bundle();
        // Fragment arguments are saved with the fragment, so the period survives recreation.
        arguments.putString("period", period);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(arguments);
        // replace swaps in a fresh fragment on every tap, even on the tab already shown; commit
        // applies it later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.graph_container, fragment).commit();
        ((TextView) findViewById(R.id.tab_today)).setTextColor(ContextCompat.getColor(this,
                "today".equals(period) ? R.color.white : R.color.main_bottom_nav_txt));
        ((TextView) findViewById(R.id.tab_week)).setTextColor(ContextCompat.getColor(this,
                "week".equals(period) ? R.color.white : R.color.main_bottom_nav_txt));
    }
}
