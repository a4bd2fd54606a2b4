/*
 * Switches MainSpeedometerActivity to its analog display. It recolors the bottom navigation
 * labels, sets the toolbar title, hides the digital meter layout, and shows the image speedometer
 * together with its meter and unit layouts.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class ShowAnalogSpeedometerListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public ShowAnalogSpeedometerListener(MainSpeedometerActivity mainSpeedometerActivity) {
        this.activity = mainSpeedometerActivity;
    }

    @Override
    final public void onClick(View view) {
        // The nested tintTextAndFindView calls run innermost first. The first takes analog_txt
        // with white and digi_txt. Its result goes in with main_bottom_nav_txt and map_txt, and
        // that result with main_bottom_nav_txt and title_toolbar. The outermost result receives
        // the fixed English title text, which is not a string resource.
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;
        // Switch the screen to the analog speedometer.
        ((TextView)app.ui.helpers.ViewHelper.tintTextAndFindView(
                mainSpeedometerActivity,
                R.color.main_bottom_nav_txt,
                (TextView)app.ui.helpers.ViewHelper.tintTextAndFindView(
                        mainSpeedometerActivity, R.color.main_bottom_nav_txt,
                        (TextView)app.ui.helpers.ViewHelper.tintTextAndFindView(
                                mainSpeedometerActivity,
                                R.color.white,
                                (TextView)mainSpeedometerActivity.getCachedView(R.id.analog_txt),
                                R.id.digi_txt), R.id.map_txt), R.id.title_toolbar)).setText("Speedometer (Analog)");
        ((ConstraintLayout)mainSpeedometerActivity.getCachedView(R.id.digi_speed_meter)).setVisibility(View.GONE);
        ((ImageSpeedometer)mainSpeedometerActivity.getCachedView(R.id.speedometer)).setVisibility(View.VISIBLE);
        ((ConstraintLayout)mainSpeedometerActivity.getCachedView(R.id.meter_layout)).setVisibility(View.VISIBLE);
        ((ConstraintLayout)mainSpeedometerActivity.getCachedView(R.id.unit_layout)).setVisibility(View.VISIBLE);
    }
}
