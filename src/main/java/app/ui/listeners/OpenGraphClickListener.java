/*
 * Speedometer-screen click handler that opens the graph screen as a new activity on top, leaving
 * the speedometer activity in the back stack.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedoGraphActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class OpenGraphClickListener implements View.OnClickListener {
    public final SpeedometerActivity activity;

    public OpenGraphClickListener(SpeedometerActivity speedometerActivity) {
        this.activity = speedometerActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedometerActivity speedometerActivity = this.activity;
        speedometerActivity.startActivity(new Intent(speedometerActivity, SpeedoGraphActivity.class));
    }
}
