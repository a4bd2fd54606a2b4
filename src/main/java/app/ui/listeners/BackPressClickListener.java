/*
 * Click handler that makes a view act like the system back key on the speedometer screen. It calls
 * the activity's own onBackPressed, so any override there still runs.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final SpeedometerActivity activity;

    public BackPressClickListener(SpeedometerActivity speedometerActivity) {
        this.activity = speedometerActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedometerActivity speedometerActivity = this.activity;
        speedometerActivity.onBackPressed();
    }
}
