/*
 * Opens the speed graph screen from the main speedometer screen, passing no extras, and leaves the
 * current screen on the back stack.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedoGraphActivity;

public final class GraphClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public GraphClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        mainSpeedometerActivity.startActivity(new Intent(mainSpeedometerActivity, SpeedoGraphActivity.class));
    }
}
