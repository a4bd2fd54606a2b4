/*
 * Switches the bottom tabs to the map view: the map tab label turns white, the toolbar title
 * changes, the map layout is shown, and the meter and unit layouts are hidden.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewHelper;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class MapViewClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public MapViewClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read from the innermost call outward: analog_txt and digi_txt get main_bottom_nav_txt,
        // map_txt white, and the last call returns title_toolbar for the new title.
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        // Highlight the map tab and update the toolbar title
        ((TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.white, (TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.main_bottom_nav_txt, (TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.main_bottom_nav_txt, (TextView) mainSpeedometerActivity.getCachedView(R.id.analog_txt), R.id.digi_txt), R.id.map_txt), R.id.title_toolbar)).setText("Speedometer (Map)");
        ((ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.map_layout)).setVisibility(View.VISIBLE);
        ((ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.meter_layout)).setVisibility(View.GONE);
        ((ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.unit_layout)).setVisibility(View.GONE);
    }
}
