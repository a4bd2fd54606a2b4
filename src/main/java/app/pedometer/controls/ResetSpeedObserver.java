/*
 * Observes a Boolean reset flag. When true, it shows "00" in the speed view and puts the km/h
 * string into both the type and unit labels. False leaves every view untouched.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class ResetSpeedObserver implements androidx.lifecycle.Observer {
    public final View rootView;
    public final DigitalFragment fragment;

    public ResetSpeedObserver(View view, DigitalFragment digitalFragment) {
        this.rootView = view;
        this.fragment = digitalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.rootView;
        DigitalFragment digitalFragment = this.fragment;
        Boolean reset = (Boolean) obj;
        // A null value throws here rather than being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reset, "it");
        // Only the displayed texts are reset. The fragment's unit field is not changed here, so it
        // may still hold mph or knot.
        if (reset.booleanValue()) {
            ((TextView) view.findViewById(R.id.digi_speed_txt)).setText("00");
            ((TextView) digitalFragment.findViewCached(R.id.digi_type_txt)).setText(view.getResources().getString(R.string.km_h_c));
            ((TextView) digitalFragment.findViewCached(R.id.units_text)).setText(view.getResources().getString(R.string.km_h_c));
        }
    }
}
