/*
 * Resets the analog gauge when the observed Boolean is true. The maximum is set to 240, the needle
 * animates to 0, and both the gauge unit and units_text show the km/h caption. A false value
 * changes nothing, and the fragment's unit and vehicleType fields are never touched.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedUnitObserver implements Observer {
    public final AnalogFragment fragment;
    public final View view;

    public SpeedUnitObserver(AnalogFragment analogFragment, View view) {
        this.fragment = analogFragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        AnalogFragment analogFragment = this.fragment;
        View view = this.view;
        Boolean reset = (Boolean) obj;
        // A null value throws here, so the observed source must not carry null.
        Intrinsics.checkNotNullExpressionValue(reset, "it");
        if (reset.booleanValue()) {
            ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(240.0f);
            PointerSpeedometer pointerSpeedometer = analogFragment.mView.findViewById(R.id.pointerSpeedometer);
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mView.pointerSpeedometer");
            app.format.GaugeUtils.animateSpeed(pointerSpeedometer, 0.0f, 0L, 2, null);
            PointerSpeedometer pointerSpeedometer2 = analogFragment.mView.findViewById(R.id.pointerSpeedometer);
            String string = analogFragment.getResources().getString(R.string.km_h_c);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.km_h_c)");
            // The gauge caption comes from the fragment's resources, while the units_text caption
            // comes from the observed view's resources.
            pointerSpeedometer2.setUnit(string);
            ((TextView) analogFragment.mView.findViewById(R.id.units_text)).setText(view.getResources().getString(R.string.km_h_c));
        }
    }
}
