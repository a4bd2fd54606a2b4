/*
 * On click, sets the fragment's vehicle type to "train" and posts a UnitLabel through
 * LiveDataStore.postSpeedo. The label carries that type, the current unit and the units_text
 * label.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

public final class TrainModeClickListener2 implements View.OnClickListener {
    public final DigitalFragment fragment;

    public TrainModeClickListener2(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onClick(View view) {
        DigitalFragment digitalFragment = this.fragment;
        // Assigned before the label is built, so the posted type is "train" and matches the
        // fragment field.
        digitalFragment.vehicleType = "train";
        UnitLabel unitLabel = new UnitLabel(digitalFragment.vehicleType, digitalFragment.unit, ((TextView) digitalFragment.findViewCached(R.id.units_text)).getText().toString(), "");
        LiveDataStore.INSTANCE.postSpeedo(unitLabel);
    }
}
