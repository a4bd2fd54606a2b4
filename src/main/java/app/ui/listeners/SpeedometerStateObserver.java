/*
 * Observes unit changes and copies each new unit both to the activity and to the static field read
 * by NumberRounding.
 */
package app.ui.listeners;

import app.location.NumberRounding;
import app.model.UnitLabel;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class SpeedometerStateObserver implements androidx.lifecycle.Observer {
    public final SpeedometerActivity activity;

    public SpeedometerStateObserver(SpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        SpeedometerActivity speedometerActivity = activity;
        // The cast requires every emitted value to be a UnitLabel; any other type throws
        // ClassCastException, and a null value fails when its unit is read.
        final UnitLabel unitLabel = (UnitLabel) t;

        speedometerActivity.unit = unitLabel.unit;
        // The floating widget shows its speed in this unit.
        NumberRounding.unit = unitLabel.unit;
    }
}
