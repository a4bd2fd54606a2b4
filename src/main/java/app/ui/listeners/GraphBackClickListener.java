/*
 * Back control for the graph screen. It calls finish directly rather than onBackPressed, so any
 * back-press override on that activity is bypassed.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedoGraphActivity;

public final class GraphBackClickListener implements View.OnClickListener {
    public final SpeedoGraphActivity activity;

    public GraphBackClickListener(SpeedoGraphActivity speedoGraphActivity) {
        this.activity = speedoGraphActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedoGraphActivity speedoGraphActivity = this.activity;
        speedoGraphActivity.finish();
    }
}
