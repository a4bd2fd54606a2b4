/*
 * Switches the analog gauge to car mode. A click sets the fragment's vehicleType to "car" and
 * posts a UnitLabel through LiveDataStore.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

public final class CarModeClickListener implements View.OnClickListener {
    public final AnalogFragment fragment;

    public CarModeClickListener(AnalogFragment analogFragment) {
        this.fragment = analogFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalogFragment analogFragment = this.fragment;
        analogFragment.vehicleType = "car";
        // The label carries the fragment's current unit and the caption now shown in units_text,
        // so only the vehicle part changes.
        LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("car", analogFragment.unit, ((TextView) analogFragment.findViewCached(R.id.units_text)).getText().toString(), ""));
    }
}
