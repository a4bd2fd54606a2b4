/*
 * Switches the bottom tabs to the digital view: the digital tab label is highlighted, the image
 * speedometer is hidden, and the digital meter, meter layout and unit layout are shown under a
 * matching toolbar title.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewHelper;
import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class DigitalViewClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public DigitalViewClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read from the innermost call outward: analog_txt gets main_bottom_nav_txt, digi_txt
        // white, and map_txt main_bottom_nav_txt. The last call returns digi_speed_meter as a
        // ConstraintLayout, which is then made visible. Unlike the map handler, this one does not
        // change map_layout's visibility.
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        // Highlight the digital tab and show the digital meter
        ((ConstraintLayout) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.main_bottom_nav_txt, (TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.white, (TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.main_bottom_nav_txt, (TextView) mainSpeedometerActivity.getCachedView(R.id.analog_txt), R.id.digi_txt), R.id.map_txt), R.id.digi_speed_meter)).setVisibility(View.VISIBLE);
        ((TextView) mainSpeedometerActivity.getCachedView(R.id.title_toolbar)).setText("Speedometer (Digital)");
        ((ImageSpeedometer) mainSpeedometerActivity.getCachedView(R.id.speedometer)).setVisibility(View.GONE);
        ((ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.meter_layout)).setVisibility(View.VISIBLE);
        ((ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.unit_layout)).setVisibility(View.VISIBLE);
    }
}
