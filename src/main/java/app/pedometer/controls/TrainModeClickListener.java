/*
 * Switches the analog gauge to train mode. A click sets the fragment's vehicleType to "train" and
 * posts a UnitLabel through LiveDataStore.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

public final class TrainModeClickListener implements View.OnClickListener {
    public final AnalogFragment fragment;

    public TrainModeClickListener(AnalogFragment analogFragment) {
        this.fragment = analogFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalogFragment analogFragment = this.fragment;
        analogFragment.vehicleType = "train";
        // The label keeps the current unit and the caption now in units_text, so only the vehicle
        // changes.
        LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("train", analogFragment.unit, ((TextView) analogFragment.findViewCached(R.id.units_text)).getText().toString(), ""));
    }
}
