package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import app.live.LiveDataStore;
import app.model.UnitLabel;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

/**
 * Click handler that switches the given fragment into cycle mode.
 */
public final class CycleUnitClickListener implements View.OnClickListener {


    /**
     * The Fragment object to fetch details from.
     */
    public final AnalogFragment fragment;

    /**
     * Primary constructor of this class.
     *
     * @param fragment the {@link AnalogFragment} whose selection is updated.
     */
    public CycleUnitClickListener(final AnalogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selects the cycle mode and publishes it together with the shown unit text.
     */
    @Override
    public final void onClick(final View view) {
        this.fragment.vehicleType = "cycle";
        // The unit text is read from the view at click time, so it carries whatever the fragment
        // last displayed. The last argument is always empty.
        LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("cycle", this.fragment.unit,
                ((TextView) this.fragment.findViewCached(R.id.units_text)).getText().toString(), ""));
    }
}
