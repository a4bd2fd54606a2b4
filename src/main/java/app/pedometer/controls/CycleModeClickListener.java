/*
 * On click, switches the fragment's vehicle type to "cycle" and posts a UnitLabel through
 * LiveDataStore.postSpeedo. The label holds the new type, the current unit and the units_text
 * label.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

public final class CycleModeClickListener implements View.OnClickListener {
    public final DigitalFragment fragment;

    public CycleModeClickListener(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onClick(View view) {
        DigitalFragment digitalFragment = this.fragment;
        // The field is updated first so the posted label and the fragment agree on "cycle".
        digitalFragment.vehicleType = "cycle";
        UnitLabel unitLabel = new UnitLabel(digitalFragment.vehicleType, digitalFragment.unit, ((TextView) digitalFragment.findViewCached(R.id.units_text)).getText().toString(), "");
        LiveDataStore.INSTANCE.postSpeedo(unitLabel);
    }
}
