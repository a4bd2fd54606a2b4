/*
 * Observes a Boolean and, when true, resets the map fragment's gauge and labels. It sets the
 * PointerSpeedometer's maximum to 240, animates the needle to 0, puts the km/h string in
 * digi_type_txt and "0.0" in digi_type_txt_value. False does nothing. Each step re-reads
 * mapFragment.mView and throws an uninitialized-property exception if it is null at that moment,
 * which stops the remaining steps.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.ui.helpers.ViewHelper;

public final class SpeedometerVisibilityObserver implements androidx.lifecycle.Observer {
    public final MapFragment fragment;

    public SpeedometerVisibilityObserver(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MapFragment mapFragment = this.fragment;
        Boolean reset = (Boolean) obj;
        // A null value throws here instead of counting as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reset, "it");
        if (reset.booleanValue()) {
            View view = mapFragment.mView;
            if (view != null) {
                ((PointerSpeedometer) view.findViewById(R.id.digi_speed_txt)).setMaxSpeed(240.0f);
                View view2 = mapFragment.mView;
                if (view2 != null) {
                    PointerSpeedometer pointerSpeedometer = view2.findViewById(R.id.digi_speed_txt);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mView.digi_speed_txt");
                    app.format.GaugeUtils.animateSpeed(pointerSpeedometer, 0.0f, 0L, 2, null);
                    View view3 = mapFragment.mView;
                    if (view3 != null) {
                        // ViewHelper.setStringResource fills the type label with the km/h string
                        // using the fragment for resource lookup.
                        ViewHelper.setStringResource(mapFragment, R.string.km_h_c, (TextView) view3.findViewById(R.id.digi_type_txt));
                        View view4 = mapFragment.mView;
                        if (view4 != null) {
                            ((TextView) view4.findViewById(R.id.digi_type_txt_value)).setText("0.0");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }
        }
    }
}
