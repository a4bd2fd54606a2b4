/*
 * Click handler that routes a click on any view it is attached to into
 * PedometerActivity.onBackPressed, so it behaves like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.PedometerActivity;

public final class BackPressListener implements View.OnClickListener {
    public final PedometerActivity activity;

    public BackPressListener(PedometerActivity pedometerActivity) {
        this.activity = pedometerActivity;
    }

    @Override
    final public void onClick(View view) {
        PedometerActivity pedometerActivity = this.activity;
        pedometerActivity.onBackPressed();
    }
}
