/*
 * On click, sets the fragment's vehicle type to "car" and posts a UnitLabel through
 * LiveDataStore.postSpeedo. The label holds that type, the fragment's current unit and the text
 * shown in units_text.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

public final class CarModeClickListener2 implements View.OnClickListener {
    public final DigitalFragment fragment;

    public CarModeClickListener2(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onClick(View view) {
        DigitalFragment digitalFragment = this.fragment;
        // vehicleType is assigned before the UnitLabel is built, so the label carries "car" and
        // not the previous type.
        digitalFragment.vehicleType = "car";
        UnitLabel unitLabel = new UnitLabel(digitalFragment.vehicleType, digitalFragment.unit, ((TextView) digitalFragment.findViewCached(R.id.units_text)).getText().toString(), "");
        LiveDataStore.INSTANCE.postSpeedo(unitLabel);
    }
}
